/*
 * Shows two typeset pages side by side as one drawable. The constructor starts typesetting the
 * wrapped page source; its completion callback builds the two page drawables, sets ready, releases
 * any thread blocked in awaitReady, then, inside runOnUi, links page invalidations to this spread.
 * Queries such as hit points, range rectangles and text lists wait for or require readiness,
 * delegate to whichever page's cache holds the range, and shift results by that page's half of the
 * bounds. Most methods assert they run on the main thread.
 */
package app.epub.render;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evlerio.reader.domain.document.epub.EpubTypesettingContext;

import com.evlerio.core.diagnostic.Logger;

import app.image.render.BitmapCache;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.DrawableListener;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.PageSpread;
import app.image.render.RangeRequest;
import app.util2.UiThreads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SpreadDrawable extends EpubDrawable implements PageSpread {
    public final EpubTypesettingContext context;
    public final PageSource pageSource;
    public PageOptions pageOptions = null;
    public final BitmapCache layoutHelper;
    public final DrawableListener listener;
    /**
     * Forwards invalidation from either page to this spread so a page redraw repaints the whole
     * spread; scheduling requests are dropped.
     */
    public final Callback drawableCallback = new Callback() {
        @Override
        public void invalidateDrawable(final Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
        }

        @Override
        public void unscheduleDrawable(final Drawable who, final Runnable what) {
        }
    };

    public TypesetTask typesetTask = null;

    /**
     * Both pages stay null until typesetting completes; volatile, so assignments made in
     * onComplete are visible to main-thread readers that check ready first.
     */
    public volatile EpubPageDrawable leftPage = null;
    public volatile EpubPageDrawable rightPage = null;
    /**
     * Aliases of leftPage and rightPage chosen by writing mode: swapPage is the right page in mode
     * 1 and the left page otherwise, and the bounds getters compare leftPage with it.
     */
    public EpubPageDrawable firstPage;
    public EpubPageDrawable swapPage = null;

    /**
     * Screen halves computed in onBoundsChange; which page draws in which half depends on the
     * writing mode.
     */
    public Rect leftBounds = new Rect();
    public Rect rightBounds = new Rect();

    /**
     * Set once typesetting finishes and never cleared here; readyLatch is created lazily by
     * awaitReady under this object's monitor.
     */
    public volatile boolean ready = false;
    public CountDownLatch readyLatch = null;

    /**
     * Must be called on the main thread. Acquires the context for the main thread, released again
     * in cancelTypeset, and starts typesetting at once, so the pages exist only after onComplete
     * runs.
     */
    public SpreadDrawable(final EpubTypesettingContext context, final PageSource pageSource,
                          final PageOptions pageOptions, final BitmapCache bitmapCache,
                          final DrawableListener listener) {
        Logger.getInstance().assertTrue(isOnMainThread());

        this.context = context;
        this.context.acquire(UiThreads.getMainThread());
        // Wraps the caller's source in a new PageSource bound to this context, which the spread
        // then uses everywhere.
        this.pageSource = new PageSource(this.context, pageSource, 0L);

        this.pageOptions = pageOptions;

        this.layoutHelper = bitmapCache;
        this.listener = listener;

        typesetTask = this.context.typeset(this.pageSource, new TypesetListener() {
            @Override
            public void onComplete(final TypesetTask typesetTask) {
                // Reports attach to the outer listener once, on the first page attach, and reports
                // detach only after both the left and the right page have detached.
                final DrawableListener pageDrawableListener = new DrawableListener() {
                    boolean left = false, right = false,
                            notified = false;

                    @Override
                    public void onAttach(final Document2 document, final ImageDrawable imageDrawable) {
                        if (!notified && listener != null) {
                            notified = true;
                            listener.onAttach(null, SpreadDrawable.this);
                        }
                    }

                    @Override
                    public void onDetach(final Document2 document, final ImageDrawable imageDrawable) {
                        if (imageDrawable == leftPage) {
                            left = true;
                        } else if (imageDrawable == rightPage) {
                            right = true;
                        }

                        if (left && right) {
                            if (listener != null) {
                                listener.onDetach(null, SpreadDrawable.this);
                            }
                        }
                    }
                };

                // Each page gets a copy of the spread options with the other side's flags cleared
                // and single-page mode off; the right copy keeps rightExtraFlag.
                final PageOptions leftPageOptions = new PageOptions(SpreadDrawable.this.pageOptions);
                leftPageOptions.rightFlag = false;
                leftPageOptions.rightExtraFlag = false;
                leftPageOptions.singlePageFlag = false;

                final PageOptions rightPageOptions = new PageOptions(SpreadDrawable.this.pageOptions);
                rightPageOptions.leftFlag = false;
                rightPageOptions.singlePageFlag = false;

                // In writing mode 1 the right-anchored page takes the left-side options and the
                // left-anchored page the right-side options; since swapPage is then rightPage,
                // getLeftBounds returns the right half, so the left-anchored page draws on the
                // right of the screen.
                if (SpreadDrawable.this.context.getSettings().getLayoutParams().getWritingMode() == 1) {
                    swapPage = rightPage = new EpubPageDrawable(SpreadDrawable.this.context,
                        SpreadDrawable.this.pageSource.getRightAnchor(), leftPageOptions,
                        SpreadDrawable.this.layoutHelper, pageDrawableListener);

                    firstPage = leftPage = new EpubPageDrawable(SpreadDrawable.this.context,
                        SpreadDrawable.this.pageSource.getLeftAnchor(), rightPageOptions,
                        SpreadDrawable.this.layoutHelper, pageDrawableListener);
                } else {
                    firstPage = rightPage = new EpubPageDrawable(SpreadDrawable.this.context,
                        SpreadDrawable.this.pageSource.getRightAnchor(), rightPageOptions,
                        SpreadDrawable.this.layoutHelper, pageDrawableListener);

                    swapPage = leftPage = new EpubPageDrawable(SpreadDrawable.this.context,
                        SpreadDrawable.this.pageSource.getLeftAnchor(), leftPageOptions,
                        SpreadDrawable.this.layoutHelper, pageDrawableListener);
                }

                // Set before taking the monitor, so awaitReady, which rechecks it under the same
                // monitor, cannot miss this completion.
                ready = true;

                synchronized (SpreadDrawable.this) {
                    if (readyLatch != null) {
                        readyLatch.countDown();
                    }
                }

                // If the spread was cancelled while typesetting, the new pages are cancelled
                // instead of linked, because cancelTypeset only cancels pages that already existed
                // at that time.
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (SpreadDrawable.this.typesetTask.isCancelled()) {
                            leftPage.cancelTypeset();
                            rightPage.cancelTypeset();
                        } else {
                            leftPage.setCallback(drawableCallback);
                            rightPage.setCallback(drawableCallback);

                            invalidateSelf();
                        }
                    }
                });
            }

            @Override
            public void onStart(final TypesetTask typesetTask) {

            }

            @Override
            public void onCancel(final TypesetTask typesetTask) {

            }
        });
    }

    @Override
    public LayoutConfig getLayoutInfo() {
        Logger.getInstance().assertTrue(isOnMainThread());

        return this.context.getLayoutConfig();
    }

    /**
     * Blocks the calling thread until typesetting completes, the task is cancelled, or the context
     * is inactive or closed, and returns whether the spread became ready. Interrupts are
     * swallowed, so waiting resumes on the next pass.
     */
    public boolean awaitReady() {
        Logger.getInstance().assertTrue(isOnMainThread());
        if (isReady()) {
            return true;
        }

        // The latch is created only once and shared by any later call that also has to wait.
        synchronized (this) {
            if (ready) {
                return true;
            }
            if (readyLatch == null) {
                readyLatch = new CountDownLatch(1);
            }
        }

        while (!ready) {

            if (typesetTask.isCancelled()) {
                break;
            }

            if (!context.active || context.isClosed()) {
                break;
            }

            try {
                // Wait in one-second slices so that cancellation and closing are noticed.
                readyLatch.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }

        return isReady();
    }

    /**
     * Stronger than isPageReady: when the pages are not ready it waits for typesetting and asks
     * each page to render, returning false as soon as either step fails.
     */
    public boolean isFullyReady() {
        Logger.getInstance().assertTrue(isOnMainThread());
        if (isPageReady()) {
            return true;
        }

        if (!awaitReady()) {
            return false;
        }

        if (!leftPage.ensureRendered()) {
            return false;
        }

        if (!rightPage.ensureRendered()) {
            return false;
        }

        return isPageReady();
    }

    @Override
    public ContentSource getContentSource() {
        Logger.getInstance().assertTrue(isOnMainThread());
        return this.pageSource;
    }

    @Override
    public PageLayoutInfo getOptions() {
        Logger.getInstance().assertTrue(isOnMainThread());
        return this.pageOptions;
    }

    /**
     * True when at least one page reports content; false until both pages are ready.
     */
    @Override
    public boolean hasContent() {
        Logger.getInstance().assertTrue(isOnMainThread());
        if (!isPageReady()) {
            return false;
        }

        return leftPage.hasContent() || rightPage.hasContent();
    }

    /**
     * Returns the whole half-bounds of the first page, left before right, whose own visible rect
     * is non-empty, not that page's visible rect itself; an empty Rect otherwise.
     */
    @Override
    public Rect getVisibleRect() {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isPageReady()) {
            return new Rect();
        }

        if (!leftPage.getVisibleRect().isEmpty()) {
            return getLeftBounds();
        }

        if (!rightPage.getVisibleRect().isEmpty()) {
            return getRightBounds();
        }

        return new Rect();
    }

    /**
     * Covers the whole spread from the source's start to end anchor; an empty PageRange when the
     * spread cannot become fully ready.
     */
    @Override
    public RangeRequest getCurrentRange() {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isFullyReady()) {
            return new PageRange();
        }

        return new PageRange(pageSource.getStartAnchor(), pageSource.getEndAnchor());
    }

    /**
     * When both page caches contain the range the right page wins here, while locatePointNear
     * checks the left page first. The point is moved from page to spread coordinates.
     */
    @Override
    public Point locatePoint(final RangeRequest range) {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isPageReady()) {
            return new Point();
        }

        if (getRightPageCache().contains(range)) {
            return offsetPointRight(rightPage.locatePoint(range));
        } else if (getLeftPageCache().contains(range)) {
            return offsetPointLeft(leftPage.locatePoint(range));
        } else {
            return new Point();
        }
    }

    @Override
    public Rect[] getRectsForRange(final RangeRequest range) {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isPageReady()) {
            return new Rect[0];
        }

        if (range == null || range.isEmpty()) {
            return new Rect[0];
        }

        // A range spanning both pages must be a PageRange; it is clipped to each page's anchors,
        // measured on each page, shifted into that page's half and joined left then right, so 3
        // left and 2 right rects give 5, with the right ones at indexes 3 and 4.
        if (getLeftPageCache().contains(range) && getRightPageCache().contains(range)) {
            final PageRange left = (PageRange) range;
            final PageRange leftLimiter = new PageRange(getLeftPageCache().getStartAnchor(), getLeftPageCache().getEndAnchor());
            final PageRange leftPageRange = PageRange.intersect(left, leftLimiter);
            final PageRange rightLimiter = new PageRange(getRightPageCache().getStartAnchor(), getRightPageCache().getEndAnchor());
            final PageRange rightPageRange = PageRange.intersect(left, rightLimiter);
            final Rect[] leftRects = leftPage.getRectsForRange(leftPageRange);
            final Rect[] rightRects = rightPage.getRectsForRange(rightPageRange);

            offsetByLeftBounds(leftRects);
            offsetByRightBounds(rightRects);

            final Rect[] rects = new Rect[leftRects.length + rightRects.length];
            System.arraycopy(leftRects, 0, rects, 0, leftRects.length);
            System.arraycopy(rightRects, 0, rects, leftRects.length, rightRects.length);

            return rects;
        }

        if (getLeftPageCache().contains(range)) {
            final Rect[] rects = leftPage.getRectsForRange(range);
            offsetByLeftBounds(rects);
            return rects;
        }

        if (getRightPageCache().contains(range)) {
            final Rect[] rects = rightPage.getRectsForRange(range);
            offsetByRightBounds(rects);
            return rects;
        }

        return new Rect[0];
    }

    @Override
    public Point locatePointNear(RangeRequest range) {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isPageReady()) {
            return new Point();
        }

        if (getLeftPageCache().contains(range)) {
            return offsetPointLeft(leftPage.locatePointNear(range));
        } else if (getRightPageCache().contains(range)) {
            return offsetPointRight(rightPage.locatePointNear(range));
        } else {
            return new Point();
        }
    }

    @Override
    public boolean isFinished() {
        Logger.getInstance().assertTrue(isOnMainThread());

        return typesetTask.isCancelled();
    }

    /**
     * The page checks run only after ready is true, since leftPage and rightPage are null before
     * typesetting completes.
     */
    @Override
    public boolean isPageReady() {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (typesetTask.isCancelled()) {
            return false;
        }

        if (!isReady()) {
            return false;
        }

        return leftPage.isPageReady() && rightPage.isPageReady();
    }

    /**
     * Dropped, not queued, when the spread cannot become fully ready.
     */
    @Override
    public void applyOptions(final PageLayoutInfo pageOptions) {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isFullyReady()) {
            return;
        }

        this.pageOptions = (PageOptions) pageOptions;

        // Each page keeps its own side flags from its current options while taking every other
        // setting from the new spread options, so a change cannot move a page to the other side.
        final PageOptions leftOption = new PageOptions(this.pageOptions);
        leftOption.leftFlag = leftPage.getOptions().leftFlag;
        leftOption.rightFlag = leftPage.getOptions().rightFlag;
        leftOption.rightExtraFlag = ((PageOptions) leftPage.getOptions()).rightExtraFlag;

        final PageOptions rightOption = new PageOptions(this.pageOptions);
        rightOption.leftFlag = rightPage.getOptions().leftFlag;
        rightOption.rightFlag = rightPage.getOptions().rightFlag;
        rightOption.rightExtraFlag = ((PageOptions) rightPage.getOptions()).rightExtraFlag;

        leftPage.applyOptions(leftOption);
        rightPage.applyOptions(rightOption);
    }

    /**
     * Both sides return a fresh copy of the given rect with no change.
     */
    @Override
    public Rect copyBoundsLeft(final Rect r) {
        Logger.getInstance().assertTrue(isOnMainThread());

        return new Rect(r);
    }

    @Override
    public Rect copyBoundsRight(final Rect r) {
        Logger.getInstance().assertTrue(isOnMainThread());

        return new Rect(r);
    }

    /**
     * Left page's items first, then the right page's; an empty list when not fully ready.
     */
    @Override
    public List<ChapterState> getAllTexts() {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isFullyReady()) {
            return Collections.emptyList();
        }

        final List<ChapterState> leftArray = leftPage.getAllTexts();
        final List<ChapterState> rightArray = rightPage.getAllTexts();
        final List<ChapterState> list = new ArrayList<ChapterState>(leftArray.size() + rightArray.size());
        list.addAll(leftArray);
        list.addAll(rightArray);
        return list;
    }

    @Override
    public boolean isReady() {
        Logger.getInstance().assertTrue(isOnMainThread());

        return ready;
    }

    /**
     * Same order and empty case as getAllTexts.
     */
    @Override
    public List<ChapterState> getAllBoxes() {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isFullyReady()) {
            return Collections.emptyList();
        }

        final List<ChapterState> leftArray = leftPage.getAllBoxes();
        final List<ChapterState> rightArray = rightPage.getAllBoxes();
        final List<ChapterState> list = new ArrayList<ChapterState>(leftArray.size() + rightArray.size());
        list.addAll(leftArray);
        list.addAll(rightArray);
        return list;
    }

    /**
     * Before the pages exist this is the left half; afterwards it stays the left half unless
     * leftPage is not swapPage, which happens in writing mode 1, where it is the right half.
     */
    @Override
    public Rect getLeftBounds() {
        if (!isReady()) {
            return leftBounds;
        }

        if (leftPage == swapPage) {
            return leftBounds;
        } else {
            return rightBounds;
        }
    }

    @Override
    public int getIntrinsicHeight() {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (!isPageReady()) {
            return super.getIntrinsicHeight();
        }

        return Math.max(leftPage.getIntrinsicHeight(), rightPage.getIntrinsicHeight());
    }

    /**
     * Twice the base width, since the spread holds two pages side by side.
     */
    @Override
    public int getIntrinsicWidth() {
        Logger.getInstance().assertTrue(isOnMainThread());

        return 2 * super.getIntrinsicWidth();
    }

    /**
     * Mirror of getLeftBounds: the right half, unless writing mode 1 put rightPage in the left
     * half.
     */
    @Override
    public Rect getRightBounds() {
        if (!isReady()) {
            return rightBounds;
        }

        if (leftPage == swapPage) {
            return rightBounds;
        } else {
            return leftBounds;
        }
    }

    /**
     * Splits at Rect.centerX, which rounds down, so bounds from 0 to 1001 give a left half 0 to
     * 500 and a right half 500 to 1001.
     */
    @Override
    public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        leftBounds = new Rect(bounds.left, bounds.top, bounds.centerX(), bounds.bottom);
        rightBounds = new Rect(bounds.centerX(), bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Returns at once if already cancelled, so this method releases the context acquired in the
     * constructor at most once.
     */
    @Override
    public void cancelTypeset() {
        Logger.getInstance().assertTrue(isOnMainThread());

        if (typesetTask.isCancelled()) {
            return;
        }

        typesetTask.cancel();

        if (isReady()) {
            leftPage.cancelTypeset();
            rightPage.cancelTypeset();
        }

        context.release(UiThreads.getMainThread());
    }

    /**
     * Draws each page in its half once it is ready, otherwise the options' placeholder in that
     * half; a half without a ready page contributes status 2, and the two statuses are combined
     * with bitwise OR.
     */
    @Override
    public int drawPages(final Canvas canvas, final long ms) {
        int leftStatus = 2;
        if (leftPage != null && leftPage.isPageReady()) {
            leftPage.setBounds(getLeftBounds());
            leftPage.drawFrame(canvas, ms);

            leftStatus = leftPage.getFrameStatus();
        } else {
            pageOptions.placeholder.setBounds(getLeftBounds());
            pageOptions.placeholder.draw(canvas);
        }

        int rightStatus = 2;
        if (rightPage != null && rightPage.isPageReady()) {
            rightPage.setBounds(getRightBounds());
            rightPage.drawFrame(canvas, ms);

            rightStatus = rightPage.getFrameStatus();
        } else {
            pageOptions.placeholder.setBounds(getRightBounds());
            pageOptions.placeholder.draw(canvas);
        }


        return leftStatus | rightStatus;
    }

    /**
     * Assumes the page's content source is a HitTester; in this class it is called only after
     * isPageReady has passed, when the page exists.
     */
    public final HitTester getLeftPageCache() {
        return (HitTester) leftPage.getContentSource();
    }

    @Override
    public EpubPageDrawable getLeftPageView() {
        Logger.getInstance().assertTrue(isOnMainThread());

        return leftPage;
    }

    public final HitTester getRightPageCache() {
        return (HitTester) rightPage.getContentSource();
    }

    @Override
    public EpubPageDrawable getRightPageView() {
        Logger.getInstance().assertTrue(isOnMainThread());

        return rightPage;
    }

    /**
     * Shifts the rects in place from page to spread coordinates by the half's top-left corner, so
     * a rect at 10,20 with bounds starting at 500,0 moves to 510,20.
     */
    public final void offsetByLeftBounds(final Rect... rects) {
        final Rect bounds = getLeftBounds();
        for (final Rect rect : rects) {
            rect.offset(bounds.left, bounds.top);
        }
    }

    public final void offsetByRightBounds(final Rect... rects) {
        final Rect bounds = getRightBounds();
        for (final Rect rect : rects) {
            rect.offset(bounds.left, bounds.top);
        }
    }

    /**
     * Returns a new point rather than changing the argument, shifted by the same corner.
     */
    public final Point offsetPointLeft(final Point p) {
        final Rect bounds = getLeftBounds();
        return new Point(p.x + bounds.left, p.y + bounds.top);
    }

    public final Point offsetPointRight(final Point p) {
        final Rect bounds = getRightBounds();
        return new Point(p.x + bounds.left, p.y + bounds.top);
    }

    /**
     * Ignored until the pages exist; unlike most methods here it does not assert the main thread.
     */
    @Override
    public void setPageHighlight(final boolean highlight) {
        if (!isReady()) {
            return;
        }

        leftPage.setPageHighlight(highlight);
        rightPage.setPageHighlight(highlight);
    }
}
