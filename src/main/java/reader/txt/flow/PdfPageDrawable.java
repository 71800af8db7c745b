/*
 * On each draw the drawable works out where the page goes from the layout padding and the kernel's
 * page box. It keeps one bitmap of that size, recreating it when the size changes. The kernel
 * renders the page into the bitmap, which is then copied onto the canvas over the background. Text
 * queries (rects, points, keys) return empty results. The document and its kernelBook are shared
 * with every page drawable. release frees this drawable's bitmap.
 */
package reader.txt.flow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkRenderInfo;

import app.core.view.BitmapUtils;
import app.image.render.ContentSource;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.PageView;
import app.image.render.RangeRequest;
import app.image.render.RenderEngine;

/**
 * A page of a PdfDocument: the page background, then the whole page, scaled to fit inside the
 * margins and centred there, as the kernel renders it into the page bitmap.
 */
public class PdfPageDrawable extends ImageDrawable implements PageView {
    public final PdfDocument document;
    public final PdfDocument.Page page;
    public PageLayoutInfo options;
    /**
     * Reused across draws while the page rect keeps its size. It is owned here and recycled on a
     * resize or by release.
     */
    public Bitmap pageBitmap = null;
    public boolean recycled = false;

    public PdfPageDrawable(PdfDocument document, PdfDocument.Page page) {
        this.document = document;
        this.page = page;
        this.options = document.getPageLayoutInfo();
    }

    /** Where the page lies in the drawable: fitted inside the margins, centred. */
    public Rect getPageRect() {
        Rect padding = document.getLayoutConfig().getPadding();
        // The content area is the drawable's bounds less the layout padding.
        Rect content = new Rect(padding.left, padding.top, getBounds().width() - padding.right, getBounds().height() - padding.bottom);
        DkBox box = document.kernelBook.getPageBox(page.index);
        float width = box.mX1 - box.mX0;
        float height = box.mY1 - box.mY0;
        // An empty rect signals no room or a degenerate page box. drawImage then draws only the
        // background.
        if (content.isEmpty() || width <= 0 || height <= 0) {
            return new Rect();
        }
        // The smaller scale makes the page fit both ways. For example, a 1000x1600 area with a
        // 600x800 page gives min(1.667, 2) = 1.667, so the page is 1000x1333 and is placed (1600 -
        // 1333) / 2 = 133 px lower.
        float scale = Math.min(content.width() / width, content.height() / height);
        int pageWidth = Math.round(width * scale);
        int pageHeight = Math.round(height * scale);
        int left = content.left + (content.width() - pageWidth) / 2;
        int top = content.top + (content.height() - pageHeight) / 2;
        return new Rect(left, top, left + pageWidth, top + pageHeight);
    }

    @Override
    public int drawImage(Canvas canvas, long timeInSeconds) {
        // The background is drawn first, also for the empty page with index -1.
        drawContent(canvas);
        if (page.index < 0) {
            return DRAW_STATE_IMAGE;
        }
        Rect rect = getPageRect();
        if (rect.isEmpty()) {
            return DRAW_STATE_IMAGE;
        }
        // A new bitmap is made only when the size changes, and the old one is recycled first.
        if (pageBitmap == null || pageBitmap.getWidth() != rect.width() || pageBitmap.getHeight() != rect.height()) {
            if (pageBitmap != null) {
                pageBitmap.recycle();
            }
            pageBitmap = BitmapUtils.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            if (pageBitmap == null) {
                // When no bitmap can be made, only the background has been drawn.
                return DRAW_STATE_NONE;
            }
        }
        DkBox box = document.kernelBook.getPageBox(page.index);
        DkRenderInfo renderInfo = new DkRenderInfo();
        renderInfo.mBitmap = pageBitmap;
        // Scales page units to bitmap pixels by width. The height matches too because the rect
        // keeps the page's aspect ratio, up to rounding.
        renderInfo.mScale = rect.width() / (box.mX1 - box.mX0);
        // The kernel is given the one-based page number, so index 0 is sent as 1.
        renderInfo.mPageNum = page.index + 1;
        // The rect to render is the whole page in page units, starting at 0,0.
        renderInfo.mPageRect = new DkBox(0, 0, box.mX1 - box.mX0, box.mY1 - box.mY0);
        document.kernelBook.renderFixedPage(renderInfo);
        canvas.drawBitmap(pageBitmap, rect.left, rect.top, null);
        return DRAW_STATE_IMAGE;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public Rect getPadding() {
        return new Rect();
    }

    /** The page holds no text the reader can select. */
    @Override
    public RangeRequest getImageKey() {
        return null;
    }

    @Override
    public ContentSource getSource() {
        return page;
    }

    @Override
    public void release() {
        // Marks the drawable recycled. Dropping the bitmap means a later draw would allocate a new
        // one.
        recycled = true;
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
    }

    @Override
    public Rect scaleRect(Rect rect) {
        return new Rect(rect);
    }

    @Override
    public Rect clipRect(Rect rect) {
        Rect clipped = new Rect(rect);
        // Intersect shrinks the copy to the bounds. When there is no overlap, an empty Rect is
        // returned.
        return clipped.intersect(0, 0, getBounds().width(), getBounds().height()) ? clipped : new Rect();
    }

    @Override
    public PageLayoutInfo getOptions() {
        return options;
    }

    @Override
    public LayoutConfig getSizeInfo() {
        return document.getLayoutConfig();
    }

    @Override
    public Rect[] getRectsFor(RangeRequest request) {
        return new Rect[0];
    }

    @Override
    public Point getPointAt(RangeRequest request) {
        return new Point();
    }

    @Override
    public Point getPointFor(RangeRequest request) {
        return new Point();
    }

    @Override
    public void setOptions(PageLayoutInfo options) {
        this.options = options;
        // Redraws so the new options take effect.
        invalidateSelf();
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean isFrozen() {
        return false;
    }

    /** The document knows all its pages at once, so there is nothing more to learn. */
    @Override
    public void onRangeChanged(RenderEngine engine, long totalLength, long pageIndex) {
    }
}
