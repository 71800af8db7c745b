/*
 * A drawable that shows two text pages side by side. It is built on the UI thread, creates a
 * DoublePageFlow from the parent spread and submits it to the host. When the load completes, the
 * listener builds a TxtPageDrawable for each side and marks the spread loaded. Then, on the main
 * thread, it either attaches those pages or releases them if the spread was released in the
 * meantime. The bounds are split at the horizontal centre, and rects from each page are shifted by
 * that half's origin into spread coordinates. Most methods assert the UI thread, and several block
 * it until loading is done.
 */
package reader.txt.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evlerio.core.diagnostic.Logger;
import app.image.render.BitmapCache;
import app.image.render.ContentSource;
import app.image.render.DrawableListener;
import app.image.render.Document2;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.PageSpread;
import app.image.render.RangeRequest;

import app.util2.UiThreads;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TwoPageDrawable extends ReaderPageBase implements PageSpread {
    public LoadTask task = null;
    public TxtReaderStyle style = null;
    public TxtPageDrawable leftFlow = null;
    public TxtPageDrawable rightFlow = null;
    public Rect leftBounds = new Rect();
    public Rect rightBounds = new Rect();
    public final DoublePageFlow flow;
    public final TxtRenderEngine host;
    public final BitmapCache source;
    public final DrawableListener listener;

    /**
     * This is volatile and is written only after both pages are assigned, so a thread that sees
     * true also sees leftFlow and rightFlow set.
     */
    public volatile boolean loaded = false;
    /**
     * waitForLoad creates this lazily under this object's lock, and the load listener counts it
     * down under the same lock.
     */
    public CountDownLatch loadLatch = null;
    /**
     * Forwards invalidation from either page to the whole spread; scheduling requests are ignored.
     */
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {

        }

        @Override
        public void unscheduleDrawable(Drawable drawable, Runnable runnable) {

        }

        @Override
        public void invalidateDrawable(Drawable drawable) {
            TwoPageDrawable.this.invalidateSelf();
        }
    };

    public Paint textPaint = new Paint();

    public TwoPageDrawable(TxtRenderEngine host, DoublePageFlow parent, TxtReaderStyle style, BitmapCache source, DrawableListener listener) {
        Logger.get().assertTrue(this.isOnUiThread());
        this.host = host;
        // Acquired here on the main thread; release hands it back through releaseOwner.
        this.host.acquireHandler(UiThreads.getMainThread());

        // Zero extra pairs: a ready parent lends its left page as the origin with span 0,
        // otherwise the parent's origin and span carry over.
        this.flow = new DoublePageFlow(this.host, parent, 0);

        this.style = style;
        this.source = source;
        this.listener = listener;

        this.task = this.host.submitTask(this.flow, new LoadListener(){
            @Override
            public void onLoaded(LoadTask task) {
                // Attach and detach events from either page are reported as coming from the spread
                // itself, with a null document.
                DrawableListener listener = new DrawableListener() {
                    @Override
                    public void onAttach(Document2 document, ImageDrawable image) {
                        if (TwoPageDrawable.this.listener != null)
                            TwoPageDrawable.this.listener.onAttach(null, TwoPageDrawable.this);
                    }
                    @Override
                    public void onDetach(Document2 document, ImageDrawable image) {
                        if (TwoPageDrawable.this.listener != null)
                            TwoPageDrawable.this.listener.onDetach(null, TwoPageDrawable.this);
                    }
                };
                // Each side gets its own style copy: the left one clears flagM and flagN, and the
                // right one clears flagL and flagN.
                TxtReaderStyle leftStyle = new TxtReaderStyle(TwoPageDrawable.this.style);
                leftStyle.flagM = false;
                leftStyle.flagN = false;
                TxtReaderStyle rightStyle = new TxtReaderStyle(TwoPageDrawable.this.style);
                rightStyle.flagL = false;
                rightStyle.flagN = false;
                // getRight and getLeft block until the flow has been initialized.
                TwoPageDrawable.this.rightFlow = new TxtPageDrawable(TwoPageDrawable.this.host, TwoPageDrawable.this.flow.getRight(), rightStyle, TwoPageDrawable.this.source, listener);
                TwoPageDrawable.this.leftFlow = new TxtPageDrawable(TwoPageDrawable.this.host, TwoPageDrawable.this.flow.getLeft(), leftStyle, TwoPageDrawable.this.source, listener);
                // The latch is counted down under the lock that waitForLoad uses to create it. A
                // waiter therefore either sees loaded already set or holds a latch that is counted
                // down here.
                TwoPageDrawable.this.loaded = true;

                synchronized (TwoPageDrawable.this) {
                    if (TwoPageDrawable.this.loadLatch != null)
                        TwoPageDrawable.this.loadLatch.countDown();
                }

                // Attaching or releasing the pages happens on the main thread, where release also
                // runs. If release cancelled the task first, the new pages are released here
                // instead of attached.
                TwoPageDrawable.this.postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (TwoPageDrawable.this.task.isCancelled()) {
                            TwoPageDrawable.this.leftFlow.release();
                            TwoPageDrawable.this.rightFlow.release();
                        } else {
                            TwoPageDrawable.this.leftFlow.setCallback(TwoPageDrawable.this.callback);
                            TwoPageDrawable.this.rightFlow.setCallback(TwoPageDrawable.this.callback);
                            TwoPageDrawable.this.invalidateSelf();
                        }
                    }
                });
            }

            // Neither of these outcomes sets loaded or counts down the latch.
            @Override
            public void onCancelled(LoadTask task) {}
            @Override
            public void onError(LoadTask task) {}
        });
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        Logger.get().assertTrue(this.isOnUiThread());
        return this.host.getLayoutOptions();
    }

    @Override
    public ContentSource getSource() {
        // Return the double-page text flow as a whole.
        Logger.get().assertTrue(this.isOnUiThread());
        return this.flow;
    }

    @Override
    public PageLayoutInfo getOptions() {
        Logger.get().assertTrue(this.isOnUiThread());
        return this.style;
    }

    @Override
    public boolean isCancelled() {
        Logger.get().assertTrue(this.isOnUiThread());
        return false;
    }

    @Override
    public Rect getPadding() {
        Logger.get().assertTrue(this.isOnUiThread());
        return new Rect();
    }

    @Override
    public RangeRequest getImageKey() {
        // Blocks until both pages are laid out. If that fails, the key is an empty range;
        // otherwise it runs from the left page's start to the right page's end.
        if (!this.ensureLoaded())
            return new TextRangeImpl();
        return new TextRangeImpl(this.flow.getStart(), this.flow.getEnd());
    }

    @Override
    public Point getPointAt(RangeRequest range) {
        Logger.get().assertTrue(this.isOnUiThread());
        Point point = new Point();
        Rect[] rects = this.getRectsFor(range);
        if (rects.length < 1) {
            return point;
        }
        // Top-left corner of the first rect; (0, 0) when the range has no rects.
        point.x = rects[0].left;
        point.y = rects[0].top;
        return point;
    }

    @Override
    public Point getPointFor(RangeRequest range) {
        Logger.get().assertTrue(this.isOnUiThread());
        Point point = new Point();
        Rect[] rects = this.getRectsFor(range);
        if (rects.length < 1) {
            return point;
        }
        // Bottom-right corner of the last rect, so together with getPointAt it spans the whole
        // range.
        point.x = rects[rects.length - 1].right;
        point.y = rects[rects.length - 1].bottom;
        return point;
    }

    @Override
    public Rect[] getRectsFor(RangeRequest request) {
        Logger.get().assertTrue(this.isOnUiThread());

        // If the text flow hasn't been initialized, return an empty array.
        if (!this.isReady())
            return new Rect[0];
        if (request == null || request.isEmpty())
            return new Rect[0];

        // If the range falls across two partitions, we need to handle it specially.
        if (this.leftSide().covers(request) && this.rightSide().covers(request)) {
            // The request is clipped to each side's start and end, and left rects come before
            // right rects in the result. The casts assume the request is a TextRangeImpl.
            TextRangeImpl range = (TextRangeImpl)request;
            range = TextRangeImpl.intersect(range, new TextRangeImpl(this.leftSide().getStart(), this.leftSide().getEnd()));
            TextRangeImpl range2 = (TextRangeImpl)request;
            range2 = TextRangeImpl.intersect(range2, new TextRangeImpl(this.rightSide().getStart(), this.rightSide().getEnd()));
            Rect[] left = this.leftFlow.getRectsFor(range);
            Rect[] right = this.rightFlow.getRectsFor(range2);
            // Rects from the pages are taken as relative to their half and are shifted by that
            // half's top-left corner. With the right half at (500, 0), a rect at x 10 ends up at x
            // 510.
            this.offsetLeft(left);
            this.offsetRight(right);
            Rect[] rects = new Rect[left.length + right.length];
            System.arraycopy(left, 0, rects, 0, left.length);
            System.arraycopy(right, 0, rects, left.length, right.length);
            return rects;
        }
        // Otherwise, the range falls into one partition, we can return directly.
        if (this.leftSide().covers(request)) {
            Rect[] rects = this.leftFlow.getRectsFor(request);
            this.offsetLeft(rects);
            return rects;
        }
        if (this.rightSide().covers(request)) {
            Rect[] rects = this.rightFlow.getRectsFor(request);
            this.offsetRight(rects);
            return rects;
        }
        // A request that neither page covers gives no rects.
        return new Rect[0];
    }

    @Override
    public boolean isRecycled() {
        Logger.get().assertTrue(this.isOnUiThread());
        // A released spread is one whose task was cancelled.
        return this.task.isCancelled();
    }

    @Override
    public boolean isReady() {
        Logger.get().assertTrue(this.isOnUiThread());
        // loaded is checked before the pages are touched, since leftFlow and rightFlow stay null
        // until loading completes.
        if (this.task.isCancelled())
            return false;
        if (!this.isLoaded())
            return false;
        if (!this.leftFlow.isReady() || !this.rightFlow.isReady())
            return false;
        return true;
    }

    @Override
    public void setOptions(PageLayoutInfo style) {
        Logger.get().assertTrue(this.isOnUiThread());
        if (!this.ensureLoaded())
            return;
        // Each side keeps its current flagL and flagM, while flagN and everything else come from
        // the new style.
        this.style = (TxtReaderStyle)style;
        TxtReaderStyle left = new TxtReaderStyle(this.style);
        left.flagL = this.leftFlow.getOptions().flagL;
        left.flagM = this.leftFlow.getOptions().flagM;
        TxtReaderStyle right = new TxtReaderStyle(this.style);
        right.flagL = this.rightFlow.getOptions().flagL;
        right.flagM = this.rightFlow.getOptions().flagM;

        this.leftFlow.setOptions(left);
        this.rightFlow.setOptions(right);
    }

    @Override
    public Rect scaleRect(Rect rect) {
        Logger.get().assertTrue(this.isOnUiThread());
        return new Rect(rect);
    }

    @Override
    public Rect clipRect(Rect rect) {
        Logger.get().assertTrue(this.isOnUiThread());
        return new Rect(rect);
    }

    @Override
    public boolean isLoaded() {
        Logger.get().assertTrue(this.isOnUiThread());
        return this.loaded;
    }

    @Override
    public Rect getLeftBounds() {
        Logger.get().assertTrue(this.isOnUiThread());
        return this.leftBounds;
    }

    @Override
    public Rect getRightBounds() {
        Logger.get().assertTrue(this.isOnUiThread());
        return this.rightBounds;
    }

    @Override
    public TxtPageDrawable getLeftFlow() {
        Logger.get().assertTrue(this.isOnUiThread());
        return this.leftFlow;
    }

    @Override
    public TxtPageDrawable getRightFlow() {
        Logger.get().assertTrue(this.isOnUiThread());
        return this.rightFlow;
    }

    @Override
    public int getIntrinsicWidth() {
        Logger.get().assertTrue(this.isOnUiThread());
        // Twice the base width, one page per half.
        return 2 * super.getIntrinsicWidth();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Override to split bounds for the two text flows.
        super.onBoundsChange(bounds);
        // centerX rounds down, so bounds (0, 0, 1001, 800) give a left half 500 wide and a right
        // half 501 wide.
        this.leftBounds  = new Rect(bounds.left,    bounds.top, bounds.centerX(), bounds.bottom);
        this.rightBounds = new Rect(bounds.centerX(), bounds.top, bounds.right,   bounds.bottom);
    }

    @Override
    public int drawImage(Canvas canvas, long index) {
        // A text colour of 0 selects grey 0x666666 instead, so fully transparent black cannot be
        // chosen.
        this.textPaint.setColor(0 == this.style.textColor ? Color.rgb(0x66, 0x66, 0x66) : this.style.textColor);
        this.textPaint.setSubpixelText(true);
        this.textPaint.setAntiAlias(true);
        int l, r;
        // A half whose page is missing or not ready gets the placeholder and state 2, and the
        // result ORs the states of both halves.
        if (this.leftFlow == null || !this.leftFlow.isReady()) {
            this.style.placeholder.setBounds(this.leftBounds);
            this.style.placeholder.draw(canvas);
            l = 2;
        } else {
            this.leftFlow.setBounds(this.leftBounds);
            this.leftFlow.drawWithState(canvas, index);
            l = this.leftFlow.getDrawState();
        }
        if (this.rightFlow == null || !this.rightFlow.isReady()) {
            this.style.placeholder.setBounds(this.rightBounds);
            this.style.placeholder.draw(canvas);
            r = 2;
        } else {
            this.rightFlow.setBounds(this.rightBounds);
            this.rightFlow.drawWithState(canvas, index);
            r = this.rightFlow.getDrawState();
        }
        return l | r;
    }

    /**
     * Called on the UI thread, this blocks it until loading completes, the task is cancelled or
     * the host stops. It waits in one-second slices and ignores interrupts.
     */
    public boolean waitForLoad() {
        Logger.get().assertTrue(this.isOnUiThread());
        if (this.isLoaded()) return true;
        synchronized (this) {
            if (this.loaded)
                return true;
            if (this.loadLatch == null)
                this.loadLatch = new CountDownLatch(1);
        }
        while (!this.loaded && !this.task.isCancelled() && this.host.running && !this.host.isStopping()) {
            try {
                this.loadLatch.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                // Do nothing.
            }
        }
        return this.isLoaded();
    }

    public boolean ensureLoaded() {
        Logger.get().assertTrue(this.isOnUiThread());
        // Ready already implies loaded and laid out, so no waiting is needed.
        if (this.isReady()) return true;
        // Firstly wait until the initial page load has finished.
        if (!this.waitForLoad()) return false;
        // Then wait for the two text flows to finish layout.
        if (!this.leftFlow.waitUntilReady())
            return false;
        if (!this.rightFlow.waitUntilReady())
            return false;

        return this.isReady();
    }

    @Override
    public void setLoading(boolean loading) {
        Logger.get().assertTrue(this.isOnUiThread());
        // Before loading there are no pages to pass the flag to, so the call is ignored.
        if (!this.isLoaded()) return;
        this.leftFlow.setLoading(loading);
        this.rightFlow.setLoading(loading);
    }

    @Override
    public void release() {
        Logger.get().assertTrue(this.isOnUiThread());
        // A cancelled task marks the spread as released, so a second call returns at once.
        if (this.task.isCancelled()) return;
        // Cancelling before touching the pages lets the posted load step release any pages that
        // arrive after this point.
        this.task.cancel();
        if (this.isLoaded()) {
            this.leftFlow.release();
            this.rightFlow.release();
        }
        // Ends the hold taken on the main thread in the constructor.
        this.host.releaseOwner(UiThreads.getMainThread());
    }

    public final PageLoadTask leftSide() {
        // Both side accessors read the page's source, so they need the spread to be loaded.
        return (PageLoadTask)this.leftFlow.getSource();
    }

    public final PageLoadTask rightSide() {
        return (PageLoadTask)this.rightFlow.getSource();
    }

    public final void offsetLeft(Rect... rects) {
        for (Rect rect : rects)
            rect.offset(this.leftBounds.left, this.leftBounds.top);
    }

    public final void offsetRight(Rect... rects) {
        for (Rect rect : rects)
            rect.offset(this.rightBounds.left, this.rightBounds.top);
    }
}
