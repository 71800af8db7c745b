package app.epub.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.evlerio.kernel.DkArgbColor;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;
import com.evlerio.kernel.DkFlowRenderOption;
import com.evlerio.kernel.epublib.DkePage;

import app.core.view.BitmapUtils;
import app.image.render.ContentSource;
import app.image.render.DrawableListener;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.PageView;
import app.image.render.RangeRequest;
import app.image.render.RenderEngine;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A page of a FictionDocument: the page background, then the page's lines as the kernel renders
 * them into the page bitmap. A page of a chapter whose text is not on the device names that text
 * as the resource it waits for.
 */
public class FictionPageDrawable extends ImageDrawable implements PageView {
    public final FictionDocument document;
    public final FictionDocument.Page page;
    public final DrawableListener listener;
    public PageLayoutInfo options;
    public Bitmap pageBitmap = null;
    public boolean recycled = false;

    public FictionPageDrawable(FictionDocument document, FictionDocument.Page page, DrawableListener listener) {
        this.document = document;
        this.page = page;
        this.listener = listener;
        this.options = document.getPageLayoutInfo();
        if (listener != null) {
            listener.onAttach(document, this);
        }
    }

    public DkePage getKernelPage() {
        return document.getKernelBook().getPageOfChapterEx(page.chapterIndex, page.pageIndex);
    }

    /** The chapter's text, while the page is of a chapter. */
    @Override
    public List<ChapterState> getRequiredResources() {
        ChapterState chapter = document.getChapterResource(page.chapterIndex);
        return chapter == null ? Collections.<ChapterState>emptyList() : Collections.singletonList(chapter);
    }

    /** The chapter's text while the page was laid out without it (not on the device then). */
    @Override
    public List<ChapterState> getLoadingResources() {
        if (page.chapterIndex < 0 || document.getKernelBook().hasChapterContent(page.chapterIndex)) {
            return Collections.emptyList();
        }
        return getRequiredResources();
    }

    @Override
    public int drawImage(Canvas canvas, long timeInSeconds) {
        drawContent(canvas);
        Rect bounds = getBounds();
        if (bounds.isEmpty() || page.chapterIndex < 0 || isEndOfChapter()) {
            return DRAW_STATE_IMAGE;
        }
        if (pageBitmap == null || pageBitmap.getWidth() != bounds.width() || pageBitmap.getHeight() != bounds.height()) {
            if (pageBitmap != null) {
                pageBitmap.recycle();
            }
            pageBitmap = BitmapUtils.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            if (pageBitmap == null) {
                return DRAW_STATE_NONE;
            }
        }
        pageBitmap.eraseColor(Color.TRANSPARENT);
        DkFlowRenderOption option = new DkFlowRenderOption();
        option.mWidth = pageBitmap.getWidth();
        option.mHeight = pageBitmap.getHeight();
        option.mBitmap = pageBitmap;
        option.mTextColor = new DkArgbColor(options.textColor);
        option.mNightColor = new DkArgbColor(options.nightColor);
        option.mOptimizeForNight = options.optimizeForNight;
        option.mOptimizeForDarkBackground = options.optimizeForDarkBackground;
        EpubEngine engine = EpubEngine.getInstance();
        if (engine != null) {
            engine.getKernel().setChsToCht(options.chsToCht);
        }
        DkePage kernelPage = getKernelPage();
        kernelPage.render(option);
        canvas.drawBitmap(pageBitmap, 0, 0, null);
        return kernelPage.checkRenderStatus() == 0 ? DRAW_STATE_IMAGE : DRAW_STATE_ERROR;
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

    @Override
    public RangeRequest getImageKey() {
        return new PageRange((EpubPosition) page.getStart(), (EpubPosition) page.getEnd());
    }

    @Override
    public ContentSource getSource() {
        return page;
    }

    @Override
    public void release() {
        recycled = true;
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        if (listener != null) {
            listener.onDetach(document, this);
        }
    }

    @Override
    public Rect scaleRect(Rect rect) {
        return new Rect(rect);
    }

    @Override
    public Rect clipRect(Rect rect) {
        Rect clipped = new Rect(rect);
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

    /** The boxes of the range's text on this page, top to bottom. */
    @Override
    public Rect[] getRectsFor(RangeRequest request) {
        if (request == null || page.chapterIndex < 0 || isEndOfChapter()) {
            return new Rect[0];
        }
        RangeRequest onPage = request.intersectWith(getImageKey());
        if (onPage == null || onPage.isEmpty()) {
            return new Rect[0];
        }
        EpubPosition start = (EpubPosition) onPage.getStart();
        EpubPosition end = (EpubPosition) onPage.getEnd();
        DkBox[] boxes = getKernelPage().getTextRects(
                new DkFlowPosition(start.chapterIndex, start.paraIndex, start.atomIndex),
                new DkFlowPosition(end.chapterIndex, end.paraIndex, end.atomIndex));
        Rect[] rects = new Rect[boxes.length];
        for (int i = 0; i < rects.length; i++) {
            rects[i] = boxes[i].toRect();
        }
        Arrays.sort(rects, (first, second) -> first.top != second.top ? Integer.compare(first.top, second.top) : Integer.compare(first.left, second.left));
        return rects;
    }

    /** The top left of the range's first box. */
    @Override
    public Point getPointAt(RangeRequest request) {
        Rect[] rects = getRectsFor(request);
        return rects.length == 0 ? new Point() : new Point(rects[0].left, rects[0].top);
    }

    /** The bottom right of the range's last box. */
    @Override
    public Point getPointFor(RangeRequest request) {
        Rect[] rects = getRectsFor(request);
        return rects.length == 0 ? new Point() : new Point(rects[rects.length - 1].right, rects[rects.length - 1].bottom);
    }

    @Override
    public void setOptions(PageLayoutInfo options) {
        this.options = options;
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

    /** The page stands for a serial's chapter whose text is not on the device (yet, or not bought). */
    @Override
    public boolean isSerialPage() {
        return page.chapterIndex >= 0 && !document.getKernelBook().hasChapterContent(page.chapterIndex);
    }

    /** No page: before the first chapter or after the last. */
    @Override
    public boolean isBlank() {
        return page.chapterIndex < 0;
    }

    /** The chapter's text file is on the device, but no text could be read from it. */
    @Override
    public boolean isPlaceholder() {
        ChapterState chapter = document.getChapterResource(page.chapterIndex);
        return chapter != null && chapter.file.exists() && !document.getKernelBook().hasChapterContent(page.chapterIndex);
    }

    /** The index of the page's chapter (the pay page keys its chapter-end state by it). */
    public long getChapterIndex() {
        return page.chapterIndex;
    }

    /** The index of the page within its chapter. */
    public long getChapterOffset() {
        return page.pageIndex;
    }

    /** The page after the chapter's text, laid out for the chapter-end recommendations. */
    public boolean isEndOfChapter() {
        return page.chapterIndex >= 0 && page.pageIndex >= document.getKernelBook().getPageCountOfChapter(page.chapterIndex);
    }

    /** The chapter's text is laid out on the page. */
    public boolean isPageLoaded() {
        return page.chapterIndex >= 0 && document.getKernelBook().hasChapterContent(page.chapterIndex);
    }

    public boolean isRenderable() {
        return isPageLoaded();
    }

    /** A serial's chapter text is not encrypted on the device. */
    public boolean isDrmProtected() {
        return false;
    }

    /** The resources the page is made of. */
    public List<ChapterState> getAnnotations() {
        return getRequiredResources();
    }

    /** The document lays out all at once, so there is nothing more to learn. */
    @Override
    public void onRangeChanged(RenderEngine engine, long totalLength, long pageIndex) {
    }
}
