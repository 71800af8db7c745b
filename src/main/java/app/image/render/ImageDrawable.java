/*
 * Abstract page drawable whose subclasses draw the image itself in drawImage. draw goes through
 * drawWithState, which resets the draw state and the invalidation flag and skips recycled or
 * failed pages. Placeholders get only the background content. Otherwise it clips and translates to
 * the bounds, sets the paint's background color and stores the state drawImage returns. A
 * background bitmap rendered from the options' drawable lives in static fields shared by every
 * instance, and refreshCache rebuilds it on the main thread.
 */
package app.image.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.evlerio.core.diagnostic.Logger;
import app.core.view.BitmapUtils;
import app.epub.render.ChapterState;
import app.core.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ImageDrawable extends Drawable {

    /**
     * One handler on the main looper, shared by all instances; postOnMain queues work through it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint();
    /**
     * Held weakly so the cache does not keep the drawable alive. Once the drawable is collected,
     * get returns null and refreshCache renders again.
     */
    public static WeakReference<Drawable> lastDrawable = new WeakReference<>(null);
    /**
     * Static, so one cached background bitmap serves all instances of every subclass.
     */
    public static Bitmap cachedBitmap = null;
    public int width = 0;
    public int height = 0;
    public Rect cachedBounds = new Rect();
    /**
     * Holds one of the DRAW_STATE constants. It is reset to NONE when each draw starts and then
     * set from that draw's outcome.
     */
    public int drawState = DRAW_STATE_NONE;
    /**
     * Set by invalidateSelf and cleared when a draw starts, so isInvalidated reports a request
     * made since the last draw began.
     */
    public boolean invalidated = false;

    public static final int DRAW_STATE_NONE = 0;
    public static final int DRAW_STATE_IMAGE = 1;
    public static final int DRAW_STATE_ERROR = 2;

    /**
     * Gets the current drawState. Currently only returns error, image, or none.
     */
    public int getDrawState() {

        return drawState;
    }

    public abstract boolean isReady();

    public abstract boolean isRecycled();

    public abstract void setLoading(boolean loading);

    public void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public abstract boolean isCancelled();

    public int getHeight() {

        return height;
    }

    public void setHeight(int height) {

        this.height = height;
    }

    public int getWidth() {

        return width;
    }

    public void setWidth(int width) {

        this.width = width;
    }

    public abstract Rect getPadding();

    public Rect getCachedBounds() {

        return cachedBounds;
    }

    /**
     * Copies the values into the existing rect instead of keeping the caller's rect, then passes
     * the stored copy to onBoundsChanged.
     */
    public void setCachedBounds(Rect rect) {

        this.cachedBounds.set(rect);

        onBoundsChanged(cachedBounds);
    }

    public List<String> getDebugInfo() {
        return Collections.emptyList();
    }

    /**
     * The resources (a chapter's text, its images and fonts) that must be on the device before the
     * page can be drawn in full. A page read from a local file needs none; an EPUB page names its
     * own.
     */
    public List<ChapterState> getRequiredResources() {
        return Collections.emptyList();
    }

    /** Those of the required resources that the page is still waiting for. */
    public List<ChapterState> getLoadingResources() {
        // Builds a new list on each call. It is empty when nothing is required or when everything
        // required is ready.
        List<ChapterState> loading = new ArrayList<>();
        for (ChapterState resource : getRequiredResources()) {
            if (!resource.isReady()) {
                loading.add(resource);
            }
        }
        return loading;
    }

    public abstract RangeRequest getImageKey();

    public abstract ContentSource getSource();

    /**
     * Returns true when the shared bitmap was dropped or rebuilt, and false when nothing changed.
     * White-background and alpha pages only drop any cached bitmap. Other pages render again when
     * the drawable object or the size differs.
     */
    public boolean refreshCache() {

        Logger.getInstance().assertMainThread(isOnMainThread());

        var drawable = lastDrawable.get();

        // Handle white background as separate case
        if (getSizeInfo().isWhiteBackground()) {
            if (drawable == null && null == cachedBitmap) {
                return false;
            }
            if (cachedBitmap != null) {
                // Takes the lock on the old bitmap instance, because cachedBitmap itself changes
                // inside the block.
                synchronized (cachedBitmap) {
                    recycleCachedBitmap();
                }
            } else {
                recycleCachedBitmap();
            }
            return true;
        }

        // Need to recreate cached bitmap
        if (getOptions().alpha) {
            if (drawable == null && null == cachedBitmap) {
                return false;
            }
            if (cachedBitmap != null) {
                synchronized (cachedBitmap) {
                    recycleCachedBitmap();
                }
            } else {
                recycleCachedBitmap();
            }

            return true;
        }

        var width = getSizeInfo().width;
        var height = getSizeInfo().height;

        // Nothing to render and nothing cached to drop
        if (getOptions().drawable == null && cachedBitmap == null) {
            return false;
        }

        // Check if the cached bitmap is the correct size
        if (drawable == getOptions().drawable &&
                cachedBitmap != null && cachedBitmap.getWidth() == width && cachedBitmap.getHeight() == height) {
            return false;
        }

        if (cachedBitmap != null) {
            synchronized (cachedBitmap) {
                // Regenerate the cached drawable
                renderCachedBitmap();
            }
        } else {
            // Regenerate the cached drawable
            renderCachedBitmap();
        }
        return true;
    }

    public final void renderCachedBitmap() {

        recycleCachedBitmap();

        var width = getSizeInfo().width;
        var height = getSizeInfo().height;
        var drawable = getOptions().drawable;
        if (drawable == null) {
            return;
        }

        // RGB_565 has no alpha channel; refreshCache never sends alpha pages down this path. If
        // creation returns null, no cache is left.
        var bitmap = BitmapUtils.createBitmap(width, height, Bitmap.Config.RGB_565);
        if (bitmap == null) {
            return;
        }

        var canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        // Remembered weakly so a later refresh can tell whether the options' drawable has changed.
        lastDrawable = new WeakReference<>(drawable);
        cachedBitmap = bitmap;
    }

    public final void recycleCachedBitmap() {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        // Cleared even when no bitmap existed, so the next refresh never treats a drawable as
        // already rendered.
        lastDrawable = new WeakReference<>(null);
    }

    @Override
    public final void draw(Canvas canvas) {
        drawWithState(canvas, 0);
    }

    public abstract void release();

    public void onBoundsChanged(Rect bounds) {
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {

        // Always reports opaque, and setAlpha and setColorFilter above ignore their arguments.
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        return getSizeInfo().width;
    }

    @Override
    public int getIntrinsicHeight() {
        return getSizeInfo().height;
    }

    public abstract Rect scaleRect(Rect rect);

    public abstract Rect clipRect(Rect rect);

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();

        invalidated = true;
    }

    /**
     * timeInSeconds passes unchanged to drawImage; draw supplies 0.
     */
    public final void drawWithState(Canvas canvas, long timeInSeconds) {

        this.drawState = DRAW_STATE_NONE;
        invalidated = false;

        // Recycled or failed pages draw nothing and stay at DRAW_STATE_NONE.
        if (isRecycled() || getOptions().failed) {
            return;
        }

        // If we are waiting for download
        // we will draw some indicator while waiting.
        if (getOptions().placeholder) {
            // Placeholders draw only the background content, without clipping to the bounds, and
            // count as an image.
            drawContent(canvas);
            this.drawState = DRAW_STATE_IMAGE;
            return;
        }

        canvas.save();
        // Clipping and translating let drawImage work in coordinates relative to the top-left of
        // the bounds.
        canvas.clipRect(getBounds());
        canvas.translate(getBounds().left, getBounds().top);

        var backgroundColor = getOptions().backgroundColor;
        // A value of 0 counts as unset and becomes opaque mid grey, 0x66 in each channel.
        if (backgroundColor == 0) {
            backgroundColor = Color.rgb(0x66, 0x66, 0x66);
        }
        paint.setColor(backgroundColor);

        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        // drawImage returns the DRAW_STATE value to keep.
        this.drawState = drawImage(canvas, timeInSeconds);

        canvas.restore();
    }

    public abstract int drawImage(Canvas canvas, long timeInSeconds);

    /**
     * Fills the canvas with white, with transparent, or with the options' drawable stretched to
     * the page size, checking in that order. It reports whether it runs on the main thread through
     * Logger's assertMainThread.
     */
    public void drawContent(Canvas canvas) {

        // Must be called on the main thread
        Logger.getInstance()
                .assertMainThread(isOnMainThread());
        var width = getSizeInfo().width;
        var height = getSizeInfo().height;
        var drawable = getOptions().drawable;

        if (getSizeInfo().isWhiteBackground()) {
            canvas.drawColor(Color.WHITE);
        } else if (getSizeInfo().transparent) {
            canvas.drawColor(Color.TRANSPARENT);
        } else if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    public boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Draws centered text in a footer band that starts at the bottom padding edge and is
     * footerHeight tall, between the side paddings. For bounds of 600 by 800, bottom padding 40
     * and footerHeight 30, the band spans y 760 to 790. The Rect is borrowed from a pool and
     * returned afterwards.
     */
    public void drawTextBottom(Canvas canvas, String text, int align, Paint paint) {

        var layoutInfo = getSizeInfo();
        var options = getOptions();
        var rect = ViewUtils.RECT_POOL.acquire();
        rect.set(layoutInfo.padding.left,
                getBounds().height() - layoutInfo.padding.bottom,
                getBounds().width() - layoutInfo.padding.right,
                getBounds().height() - layoutInfo.padding.bottom + options.footerHeight
        );

        ViewUtils.drawTextInRect(canvas,
                text, rect,
                align | Gravity.CENTER_VERTICAL, paint);

        ViewUtils.RECT_POOL.release(rect);
    }

    /**
     * Draws text at the bottom of the top padding band, at most width wide. With bounds 600 wide,
     * side paddings of 20 and width 100, LEFT gives x 20 to 120 and any other gravity gives x 480
     * to 580. Each side is clamped to stay inside the paddings.
     */
    public void drawTextInRect(Canvas canvas, String text, int gravity, int width, Paint paint) {
        var textRect = ViewUtils.RECTF_POOL.acquire();
        var layoutInfo = getSizeInfo();

        if (gravity == Gravity.LEFT) {
            textRect.set(layoutInfo.padding.left,
                    0,
                    Math.min(getBounds().width() -
                            layoutInfo.padding.right, layoutInfo.padding.left + width
                    ),
                    layoutInfo.padding.top);
        } else {
            textRect.set(Math.max(getBounds().width() -
                            layoutInfo.padding.right -
                            width, layoutInfo.padding.left),
                    0,
                    getBounds().width() - layoutInfo.padding.right,
                    layoutInfo.padding.top);
        }

        ViewUtils.drawTextAligned(canvas, text, textRect,
                gravity | Gravity.BOTTOM, paint);

        ViewUtils.RECTF_POOL.release(textRect);
    }

    /**
     * Draws the background content, marks the error state and requests a redraw.
     */
    public void drawError(Canvas canvas) {
        drawContent(canvas);

        drawState = DRAW_STATE_ERROR;
        invalidateSelf();
    }

    public final boolean isInvalidated() {
        return invalidated;
    }

    public abstract PageLayoutInfo getOptions();

    public abstract LayoutConfig getSizeInfo();

    public abstract Rect[] getRectsFor(RangeRequest request);

    public abstract Point getPointAt(RangeRequest request);

    public abstract Point getPointFor(RangeRequest request);

    public abstract void setOptions(PageLayoutInfo options);

    public Bitmap getCachedBitmap() {

        return cachedBitmap;
    }
}
