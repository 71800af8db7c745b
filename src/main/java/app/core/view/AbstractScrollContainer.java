/*
 * Abstract scroll engine that a host ViewGroup delegates to for scroll position, content bounds,
 * over-scroll, touch gestures, animated scrolling and scrollbar thumbs. Every position change,
 * whether from a drag, thumb seek, fling, smooth scroll, jump or relayout, ends in
 * setScrollPosition. That method keeps a float scrollRect and a rounded viewportRect, passes the
 * origin to the subclass through scrollContentTo, recomputes thumb bounds, invalidates registered
 * views and notifies listeners. Touches go to ScrollTouchHandler through touchDispatcher, and it
 * moves scrollState among IDLE, DRAG, SEEK, FLING and SMOOTH. Animations are Runnables posted to
 * the host view that read the shared Scroller frame by frame. Ancestors that listen for scroll
 * state are only notified after collectParentScrollables has run, and reset forgets them.
 */
package app.core.view;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import app.util2.UiThreads;

import com.evlerio.core.R;
import com.evlerio.core.ui.Scrollable;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Subclasses supply drawContent and scrollContentTo; listeners are told about changes with owner
 * as the source, not this container.
 */
public abstract class AbstractScrollContainer implements Scrollable {
    /**
     * Passed to the state listener and to ancestor listeners as the scrollable that changed.
     */
    private final Scrollable owner;
    /**
     * Produces animated positions; FlingAnimation reads its current coordinates on every posted
     * frame.
     */
    private final Scroller scroller;

    /**
     * Host view: its size sets the scrollRect size, and it runs the posted animation frames and
     * gets invalidated.
     */
    private final ViewGroup parentView;
    /**
     * Holds only ScrollTouchHandler and receives both intercepted and direct touch events.
     */
    private final TouchDispatcher touchDispatcher = new TouchDispatcher();
    /**
     * Tap and fling tracking; onTouchEvent feeds it only while the state is IDLE and cancels it
     * otherwise.
     */
    private final TouchDispatcher scrollTouchDispatcher = new TouchDispatcher();
    private final TapDetector dragDetector = new TapDetector();
    private final FlingTracker flingTracker = new FlingTracker();
    private final ScrollTouchHandler touchHandler;
    /**
     * Float scroll position; left/top is the origin and its size is the host view size after the
     * first setScrollPosition (the display size before that).
     */
    private final RectF scrollRect = new RectF();
    /**
     * scrollRect rounded, with edges pinned to the scroll range in STRETCH mode; its origin is
     * what scrollContentTo receives.
     */
    private final Rect viewportRect = new Rect();
    /**
     * Viewport after the previous setScrollPosition, used to detect an offset change or a height
     * change and to decide STRETCH pinning.
     */
    private final Rect previousViewportRect = new Rect();
    /**
     * Views invalidated on every scroll; updateInvalidatedViews adds and removes them and drops
     * cleared references.
     */
    private final LinkedList<WeakReference<View>> viewRefs = new LinkedList<WeakReference<View>>();
    /**
     * Ancestors found by collectParentScrollables; they get every state and boundary change after
     * the direct listener.
     */
    private final LinkedList<FullScrollStateListener> parentScrollables = new LinkedList<FullScrollStateListener>();
    /**
     * Content bounds in scroll coordinates; they define the scroll and over-scroll limits and the
     * thumb sizes.
     */
    private final Rect contentRect = new Rect();
    private final Rect previousContentRect = new Rect();

    /**
     * AUTO and STRETCH allow over-scroll only when content is larger than the view; ALWAYS allows
     * it regardless; STRETCH also pins viewport edges in setScrollPosition.
     */
    private OverScrollMode horizontalOverScrollMode = OverScrollMode.AUTO;
    private OverScrollMode verticalOverScrollMode = OverScrollMode.AUTO;
    /**
     * Extra pixels allowed beyond each end of the scroll range when the mode permits.
     */
    private int horizontalOverScrollSize = 0;
    private int verticalOverScrollSize = 0;

    private ScrollState scrollState = ScrollState.IDLE;
    /**
     * Set on a touch-down that lands on a seek-style thumb; chooses which axis a SEEK drag
     * controls.
     */
    private boolean horizontalSeeking = false;
    private boolean verticalSeeking = false;
    /**
     * Axes chosen when a drag starts; only these axes move during the drag and the fling that
     * follows. Entering IDLE or SMOOTH clears these and the seeking flags.
     */
    private boolean horizontalOverScrolling = false;
    private boolean verticalOverScrolling = false;

    /**
     * Gates catching a moving scroll: a touch-down while the state is neither IDLE nor SMOOTH
     * turns into a drag only when this is true.
     */
    private boolean flingEnabled = true;
    /**
     * Per-axis switches checked before an axis may be chosen for a drag.
     */
    private boolean verticalFlingEnabled = true;
    private boolean horizontalFlingEnabled = true;

    /**
     * The one animation allowed to move the position; a posted FlingAnimation that finds another
     * value here stops and posts its cancel action.
     */
    private FlingAnimation animation = null;
    /**
     * Moment the state last became IDLE, starting at construction; drives getIdleDuration and the
     * thumb fade.
     */
    private long lastIdleTime = SystemClock.elapsedRealtime();
    /**
     * Moment the state last changed to any non-IDLE state, including a change between two non-IDLE
     * states.
     */
    private long lastSmoothTime = 0;
    /**
     * Non-null while a pre-draw re-clamp from onLayoutChanged is queued, so at most one is queued
     * at a time.
     */
    private Runnable pendingRunnable = null;
    private ViewportListener contentRectListener = null;
    private ScrollStateListener scrollStateListener = null;

    /**
     * Enabled allows thumb seeking and seek thumbs; visible controls whether drawScrollbars draws
     * at all.
     */
    private boolean thumbsEnabled = false;
    private boolean thumbsVisible = false;
    /**
     * Thumb bounds are relative to the viewport origin; drawScrollbars translates by that origin
     * before drawing.
     */
    private final Rect verticalThumbBounds = new Rect();
    private final Rect verticalThumbPadding = new Rect();
    /**
     * Index 0 is the default thumb and index 1 the seek thumb; the index is the value of the
     * matching thumb-state method.
     */
    private final Drawable[] verticalThumbs = new Drawable[2];
    private final Rect horizontalThumbBounds = new Rect();
    private final Rect horizontalThumbPadding = new Rect();
    private final Drawable[] horizontalThumbs = new Drawable[2];

    protected AbstractScrollContainer(Scrollable owner, ViewGroup parentView) {
        this.owner = owner;
        this.parentView = parentView;
        this.scroller = new Scroller(this.parentView.getContext());

        // The handler is kept in a field as well so the touch logic can reach it.
        this.touchDispatcher.addHandler(touchHandler = new ScrollTouchHandler());
        DisplayMetrics metrics = this.parentView.getResources().getDisplayMetrics();
        // Until the first setScrollPosition uses the host view size, the scroll rect spans the
        // display.
        this.scrollRect.set(0, 0, metrics.widthPixels, metrics.heightPixels);
        this.scrollRect.round(this.viewportRect);
        // Keeping the previous viewport equal to the current one means the first real move is
        // compared with this starting rect.
        this.previousViewportRect.set(this.viewportRect);

        // Vertical thumb insets: 2dp top, 2dp right, 6dp bottom, none on the left.
        this.verticalThumbPadding.set(0,
                ViewUtils.dpToPx(this.parentView.getContext(), 2.0f),
                ViewUtils.dpToPx(this.parentView.getContext(), 2.0f),
                ViewUtils.dpToPx(this.parentView.getContext(), 6.0f));
        this.verticalThumbs[0] = this.parentView.getResources().getDrawable(R.drawable.general__shared__thumb_default_vert);
        this.verticalThumbs[1] = this.parentView.getResources().getDrawable(R.drawable.general__shared__thumb_seek_vert);

        // Horizontal thumb insets: 2dp left, 6dp right, 2dp bottom, none on top.
        this.horizontalThumbPadding.set(ViewUtils.dpToPx(this.parentView.getContext(), 2.0f), 0,
                ViewUtils.dpToPx(this.parentView.getContext(), 6.0f),
                ViewUtils.dpToPx(this.parentView.getContext(), 2.0f));
        // No horizontal seek thumb is loaded, so the horizontal thumb state stays 0 until
        // setHorizontalSeekThumb supplies one.
        this.horizontalThumbs[0] = this.parentView.getResources().getDrawable(R.drawable.general__shared__thumb_default_horz);

        this.scrollTouchDispatcher.addHandler(this.dragDetector);
        this.scrollTouchDispatcher.addHandler(this.flingTracker);
        // One callback object serves both the tap detector and the fling tracker and forwards to
        // the overridable hooks.
        this.scrollTouchDispatcher.setGestureCallbacks(new GestureCallbacks());
    }

    // Horizontal distance needed to bring the target rect into the visible rect.
    public static int horizontalOffset(Rect visibleRect, Rect targetRect) {
        // Target already fully inside the visible rect, so no move.
        if (visibleRect.left <= targetRect.left && visibleRect.right >= targetRect.right) {
            return 0;
        }

        // Target overhangs both visible edges and cannot fit, so no move.
        if (visibleRect.left > targetRect.left && visibleRect.right < targetRect.right) {
            return 0;
        }

        // Otherwise move by the smaller edge gap. Visible 0..100 with target 80..150 gives min(80,
        // 50) = 50 and aligns the right edges; target 80..300 gives min(80, 200) = 80 and aligns
        // the left edges; visible 100..200 with target 50..120 gives -min(50, 80) = -50.
        int visibleLeft = visibleRect.left;
        int targetLeft = targetRect.left;
        return visibleLeft < targetLeft ? Math.min(targetLeft - visibleLeft, targetRect.right - visibleRect.right)
                : -Math.min(visibleLeft - targetLeft, visibleRect.right - targetRect.right);
    }

    // Vertical distance needed to bring the target rect into the visible rect.
    public static int verticalOffset(Rect visibleRect, Rect targetRect) {
        if (visibleRect.top <= targetRect.top && visibleRect.bottom >= targetRect.bottom) {
            return 0;
        }

        if (visibleRect.top > targetRect.top && visibleRect.bottom < targetRect.bottom) {
            return 0;
        }

        // Same rule as the horizontal case: move by the smaller edge gap, signed toward the
        // target.
        int visibleTop = visibleRect.top;
        int targetTop = targetRect.top;
        return visibleTop < targetTop ? Math.min(targetTop - visibleTop, targetRect.bottom - visibleRect.bottom)
                : -Math.min(visibleTop - targetTop, visibleRect.bottom - targetRect.bottom);
    }

    /**
     * Walks every ancestor of the host view and keeps those that listen for full scroll state. It
     * appends without clearing, so a second call without reset adds each ancestor again and it is
     * then notified twice.
     */
    protected void collectParentScrollables() {
        ViewParent next = this.parentView.getParent();

        while (next != null) {
            if (next instanceof FullScrollStateListener) {
                this.parentScrollables.add((FullScrollStateListener) next);
            }

            next = next.getParent();
        }
    }

    /**
     * The forced IDLE transition is sent before the ancestor list is cleared, so the ancestors
     * still hear it.
     */
    protected void reset() {
        cancelFling();
        updateScrollState(ScrollState.IDLE);
        this.parentScrollables.clear();
    }

    /**
     * Draws the content in scroll coordinates; draw wraps it in a scale when STRETCH has narrowed
     * the viewport.
     */
    public abstract void drawContent(Canvas canvas);

    /**
     * The finger delta is negated into a scroll delta and scaled by resistance for that direction,
     * then clamped by scrollTo. With min 0 and an over-scroll of 100, a position of -50 gives
     * resistance 0.5, so a further 20 px pull moves 10 px.
     */
    public void scrollByWithResistance(float dx, float dy) {
        dx = -dx;
        dx *= getHorizontalResistance(dx);
        dy = -dy;
        dy *= getVerticalResistance(dy);
        scrollTo(this.scrollRect.left + dx, this.scrollRect.top + dy);
    }

    /**
     * Linear map from fractions to positions: with min 0 and max 1000, 0.25 gives 250. Fractions
     * outside 0..1 are not rejected here; scrollTo clamps the result to the over-scroll range.
     */
    public void scrollToFraction(float xFraction, float yFraction) {
        float floatScrollX = getHorizontalScrollMin() + ((getHorizontalScrollMax() - getHorizontalScrollMin()) * xFraction);
        float floatScrollY = getVerticalScrollMin() + ((getVerticalScrollMax() - getVerticalScrollMin()) * yFraction);
        scrollTo(floatScrollX, floatScrollY);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.scroller.setInterpolator(interpolator);
    }

    /**
     * Clamps the viewport origin into the plain scroll range, excluding over-scroll, and jumps
     * only when the origin is out of range.
     */
    public void snapToBounds() {
        int xMin = getHorizontalScrollMin();
        int xMax = getHorizontalScrollMax();
        int yMin = getVerticalScrollMin();
        int yMax = getVerticalScrollMax();
        int scrollX = Math.max(xMin, Math.min(this.viewportRect.left, xMax));
        int scrollY = Math.max(yMin, Math.min(this.viewportRect.top, yMax));

        if (this.viewportRect.left != scrollX || this.viewportRect.top != scrollY) {
            jumpTo(scrollX, scrollY);
        }
    }

    /**
     * Returns an out-of-range position by animation: a zero-velocity fling limited to the scroll
     * range, after which the end action sets IDLE. A cancelled run leaves the state to whatever
     * cancelled it.
     */
    public void snapToBoundsSmooth() {
        int xMin = getHorizontalScrollMin();
        int xMax = getHorizontalScrollMax();
        int yMin = getVerticalScrollMin();
        int yMax = getVerticalScrollMax();
        int scrollX = Math.max(xMin, Math.min(this.viewportRect.left, xMax));
        int scrollY = Math.max(yMin, Math.min(this.viewportRect.top, yMax));

        if (this.viewportRect.left != scrollX || this.viewportRect.top != scrollY) {
            cancelFling();
            updateScrollState(ScrollState.SMOOTH);
            flingWithinBounds(0, 0, new Runnable() {
                @Override
                public void run() {
                    updateScrollState(ScrollState.IDLE);
                }
            }, null);
        }
    }

    /**
     * Only a true flag cancels the gesture in progress on the host view.
     */
    public void onTouchIntercept(boolean cancel) {
        if (cancel) {
            this.touchDispatcher.cancel(this.parentView);
        }
    }

    /**
     * A disabled host view never intercepts; onPreTouch sees each event before the dispatcher.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.parentView.isEnabled()) {
            return false;
        }
        onPreTouch(ev);
        return this.touchDispatcher.onIntercept(this.parentView, ev);
    }

    /**
     * Consumes every event while enabled. Taps and tracked flings are reported only from IDLE; in
     * any other state that tracking is cancelled, so a touch that stops a scroll does not also
     * count as a click.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.parentView.isEnabled()) {
            return false;
        }
        onPreTouch(ev);
        this.touchDispatcher.onTouch(this.parentView, ev);

        if (this.scrollState == ScrollState.IDLE) {
            this.scrollTouchDispatcher.onTouch(this.parentView, ev);
        } else {
            this.scrollTouchDispatcher.cancel(this.parentView);
        }

        return true;
    }

    public void draw(Canvas canvas) {
        // The view size is an integer, so rounding alone keeps these at zero; a positive overflow
        // comes from STRETCH pinning a viewport edge.
        int horizontalOverflow = getHorizontalOverflow();
        int verticalOverflow = getVerticalOverflow();

        if (horizontalOverflow > 0 || verticalOverflow > 0) {
            // Scales the narrowed viewport up to the full view: a 400 px view with a 320 px
            // viewport gives 1.25, so content at the pinned edge looks stretched.
            float xScale = this.scrollRect.width() / this.viewportRect.width();
            float yScale = this.scrollRect.height() / this.viewportRect.height();
            canvas.save();

            // On a hardware canvas the scale is applied around the viewport origin; on a software
            // canvas it is applied around the canvas origin.
            if (canvas.isHardwareAccelerated()) {
                canvas.translate(this.viewportRect.left, this.viewportRect.top);
                canvas.scale(xScale, yScale);
                canvas.translate(-this.viewportRect.left, -this.viewportRect.top);
            } else {
                canvas.scale(xScale, yScale);
            }

            drawContent(canvas);
            canvas.restore();
        } else {
            drawContent(canvas);
        }
    }

    /**
     * Relative move clamped to the over-scroll range. A running animation is not cancelled and
     * will overwrite the position on its next frame.
     */
    public void scrollBy(float dx, float dy) {
        scrollToClamped(this.scrollRect.left + dx, this.scrollRect.top + dy);
    }

    /**
     * Re-applies a position without clamping; onLayoutChanged uses it with zero deltas to pick up
     * a new host size.
     */
    private void moveBy(float dx, float dy) {
        setScrollPosition(this.scrollRect.left + dx, this.scrollRect.top + dy);
    }

    private void scrollByImmediate(float dx, float dy) {
        cancelFling();
        scrollBy(dx, dy);
    }

    /**
     * Cancels any animation, then clamps to the over-scroll range; the scroll state is left
     * unchanged.
     */
    public void scrollTo(float x, float y) {
        cancelFling();
        scrollToClamped(x, y);
    }

    /**
     * Unlike scrollTo, also forces IDLE, so listeners see the programmatic move end any drag,
     * fling or smooth scroll.
     */
    public void jumpTo(int x, int y) {
        cancelFling();
        updateScrollState(ScrollState.IDLE);
        scrollTo(x, y);
    }

    public void jumpBy(int dx, int dy) {
        cancelFling();
        updateScrollState(ScrollState.IDLE);
        scrollByImmediate(dx, dy);
    }

    /**
     * Turns the target into a delta from the float origin, e.g. x 500 from 200 gives 300, and the
     * delta is clamped so the end lies in the over-scroll range. Ending resets IDLE and posts
     * onEndAction to the host view; cancelling only posts onCancelAction, and the new state is
     * whatever replaced this animation.
     */
    public void smoothScrollTo(int x, int y, int durationMillis, Runnable onEndAction, Runnable onCancelAction) {
        cancelFling();
        this.scroller.stop(true);
        updateScrollState(ScrollState.SMOOTH);
        startScrollAnimation(x - this.scrollRect.left, y - this.scrollRect.top, durationMillis, false, new Runnable() {
            @Override
            public void run() {
                updateScrollState(ScrollState.IDLE);

                if (onEndAction != null) {
                    parentView.post(onEndAction);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (onCancelAction != null) {
                    parentView.post(onCancelAction);
                }
            }
        });
    }

    /**
     * Same as smoothScrollTo but takes the delta directly; it is still clamped to the over-scroll
     * range.
     */
    public void smoothScrollBy(int dx, int dy, int durationMillis, Runnable onEndAction, Runnable onCancelAction) {
        cancelFling();
        this.scroller.stop(true);
        updateScrollState(ScrollState.SMOOTH);
        startScrollAnimation(dx, dy, durationMillis, false, new Runnable() {
            @Override
            public void run() {
                updateScrollState(ScrollState.IDLE);

                if (onEndAction != null) {
                    parentView.post(onEndAction);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (onCancelAction != null) {
                    parentView.post(onCancelAction);
                }
            }
        });
    }

    /**
     * Depends only on the over-scroll allowance, not on content size. A true value lets a drag
     * start on this axis even at an edge.
     */
    public boolean canScrollHorizontally() {
        return getHorizontalOverScrollAmount() > 0;
    }

    public boolean canScrollVertically() {
        return getVerticalOverScrollAmount() > 0;
    }

    /**
     * True when the content is wider than the view, or in ALWAYS mode with a positive over-scroll
     * size even for short content.
     */
    public boolean isHorizontalScrollable() {
        if (this.contentRect.width() > (int) this.scrollRect.width()) {
            return true;
        }

        switch (this.horizontalOverScrollMode) {
            case ALWAYS:
                return this.horizontalOverScrollSize > 0;
            default:
                return false;
        }
    }

    public boolean isVerticalScrollable() {
        if (this.contentRect.height() > (int) this.scrollRect.height()) {
            return true;
        }

        switch (this.verticalOverScrollMode) {
            case ALWAYS:
                return this.verticalOverScrollSize > 0;
            default:
                return false;
        }
    }

    public void setThumbsEnabled(boolean enabled) {
        this.thumbsEnabled = enabled;
    }

    public boolean areThumbsEnabled() {
        return this.thumbsEnabled;
    }

    /**
     * Based on the faded alpha, so it becomes false once the idle fade completes even while the
     * visible flag is true.
     */
    public boolean isThumbVisible() {
        return getThumbAlpha() > 0;
    }

    public boolean areThumbsVisible() {
        return this.thumbsVisible;
    }

    public void setThumbsVisible(boolean visible) {
        this.thumbsVisible = visible;
        // Invalidation makes the host redraw so drawScrollbars picks up the new flag.
        this.parentView.invalidate();
    }

    /**
     * New padding affects thumb bounds from the next setScrollPosition onward.
     */
    public void setVerticalThumbPadding(int left, int top, int right, int bottom) {
        this.verticalThumbPadding.set(left, top, right, bottom);
    }

    public int getVerticalThumbPaddingLeft() {
        return this.verticalThumbPadding.left;
    }

    public int getVerticalThumbPaddingTop() {
        return this.verticalThumbPadding.top;
    }

    public int getVerticalThumbPaddingRight() {
        return this.verticalThumbPadding.right;
    }

    public int getVerticalThumbPaddingBottom() {
        return this.verticalThumbPadding.bottom;
    }

    public int getHorizontalThumbPaddingLeft() {
        return this.horizontalThumbPadding.left;
    }

    public int getHorizontalThumbPaddingTop() {
        return this.horizontalThumbPadding.top;
    }

    public int getHorizontalThumbPaddingRight() {
        return this.horizontalThumbPadding.right;
    }

    public int getHorizontalThumbPaddingBottom() {
        return this.horizontalThumbPadding.bottom;
    }

    /**
     * Slot 0; a null default thumb makes updateVerticalThumb leave the bounds empty, so nothing is
     * drawn.
     */
    public void setVerticalThumb(Drawable thumb) {
        this.verticalThumbs[0] = thumb;
    }

    public Drawable getVerticalThumb() {
        return this.verticalThumbs[0];
    }

    /**
     * Slot 1; a null seek thumb keeps the thumb state at 0, so seeking never starts on this axis.
     */
    public void setVerticalSeekThumb(Drawable thumb) {
        this.verticalThumbs[1] = thumb;
    }

    public Drawable getVerticalSeekThumb() {
        return this.verticalThumbs[1];
    }

    public void setHorizontalThumb(Drawable thumb) {
        this.horizontalThumbs[0] = thumb;
    }

    public Drawable getHorizontalThumb() {
        return this.horizontalThumbs[0];
    }

    public void setHorizontalSeekThumb(Drawable thumb) {
        this.horizontalThumbs[1] = thumb;
    }

    public Drawable getHorizontalSeekThumb() {
        return this.horizontalThumbs[1];
    }

    /**
     * Reads the host view's own scroll offset rather than scrollRect, so it matches the engine
     * only when scrollContentTo applies the position to the view's scroll.
     */
    public boolean isScrolledToLeft() {
        return this.parentView.getScrollX() <= getHorizontalScrollMin();
    }

    public boolean isScrolledToRight() {
        return this.parentView.getScrollX() >= getHorizontalScrollMax();
    }

    public boolean isScrolledToTop() {
        return this.parentView.getScrollY() <= getVerticalScrollMin();
    }

    public boolean isScrolledToBottom() {
        return this.parentView.getScrollY() >= getVerticalScrollMax();
    }

    public ScrollState getCurrentScrollState() {
        return this.scrollState;
    }

    /**
     * Milliseconds since entering IDLE, or 0 in any other state.
     */
    public int getIdleDuration() {
        if (this.scrollState == ScrollState.IDLE) {
            return (int) (SystemClock.elapsedRealtime() - this.lastIdleTime);
        }

        return 0;
    }

    /**
     * Milliseconds since the last change into a non-IDLE state, or 0 while IDLE.
     */
    public int getScrollDuration() {
        if (this.scrollState != ScrollState.IDLE) {
            return (int) (SystemClock.elapsedRealtime() - this.lastSmoothTime);
        }

        return 0;
    }

    public boolean isScrollEnabled() {
        return true;
    }

    public TouchDispatcher getTouchDispatcher() {
        return this.touchDispatcher;
    }

    /**
     * End position of the scroller's current or most recent run, not the position on screen.
     */
    public int getScrollerX() {
        return this.scroller.getFinalX();
    }

    public int getScrollerY() {
        return this.scroller.getFinalY();
    }

    /**
     * Changes and returns the given point: view coordinates plus the viewport origin give content
     * coordinates.
     */
    public Point mapPointToContent(Point point) {
        point.x += this.viewportRect.left;
        point.y += this.viewportRect.top;
        return point;
    }

    /**
     * Offsets the given rect in place by the viewport origin and returns it.
     */
    public Rect mapRectToContent(Rect rect) {
        rect.offset(this.viewportRect.left, this.viewportRect.top);
        return rect;
    }

    /**
     * An index out of range or a GONE child is never visible. The intersects test is strict, so a
     * child that only touches the viewport edge counts as hidden.
     */
    public boolean isChildVisible(int index) {
        if (index >= 0 && index < this.parentView.getChildCount()) {
            View child = this.parentView.getChildAt(index);

            if (child.getVisibility() == View.GONE) {
                return false;
            }

            return this.viewportRect.intersects(child.getLeft(), child.getTop(),
                    child.getRight(), child.getBottom());
        }

        return false;
    }

    /**
     * Root bounds mapped into this view's coordinates, then cut to the viewport. Rect.intersect
     * leaves the rect unchanged when there is no overlap.
     */
    public Rect getVisibleRectInRoot() {
        Rect rect = new Rect();
        ViewUtils.mapRootBoundsToView(rect, this.parentView.getRootView(), this.parentView);
        rect.intersect(getViewportBounds());
        return rect;
    }

    /**
     * Returns false when nothing of this view is visible in the root, after using the whole
     * viewport as the visible rect. Returns true with no scroll when even the viewport is empty.
     */
    public boolean scrollRectToVisible(View child, Rect containingRect, boolean immediate) {
        Rect visibleRect = getVisibleRectInRoot();
        boolean isEmpty = false;

        if (visibleRect.isEmpty()) {
            visibleRect.set(getViewportBounds());
            isEmpty = true;
        }

        if (visibleRect.isEmpty()) {
            return true;
        }

        // Works on a copy so the caller's rect is not changed by the mapping and clipping below.
        containingRect = new Rect(containingRect);
        ViewUtils.mapRectBetweenViews(containingRect, child, this.parentView);
        int dx = 0;
        int dy = 0;

        // Only the part of the target inside the content counts; a target outside the content
        // gives no scroll because dx and dy stay 0.
        if (containingRect.intersect(this.contentRect)) {
            dx = horizontalOffset(visibleRect, containingRect);
            dy = verticalOffset(visibleRect, containingRect);
        }

        if (dx != 0 || dy != 0) {
            // An immediate request jumps and forces IDLE; otherwise a smooth scroll runs with the
            // duration from ViewUtils.getScaledDuration(0).
            if (immediate) {
                jumpBy(dx, dy);
            } else {
                smoothScrollBy(dx, dy, ViewUtils.getScaledDuration(0), null, null);
            }
        }

        return !isEmpty;
    }

    @Override
    public Rect getViewportBounds() {
        return this.viewportRect;
    }

    /**
     * No-op when the bounds are unchanged; otherwise the old bounds are saved and the listener
     * gets both. The scroll position is not re-clamped here.
     */
    public void setContentBounds(int left, int top, int right, int bottom) {
        if (this.contentRect.left != left || this.contentRect.top != top
                || this.contentRect.right != right || this.contentRect.bottom != bottom) {
            this.previousContentRect.set(this.contentRect);
            this.contentRect.set(left, top, right, bottom);

            if (this.contentRectListener != null) {
                this.contentRectListener.onViewportChanged(this, this.previousContentRect, this.contentRect);
            }
        }
    }

    /**
     * Keeps the left and top edges and moves only the right and bottom edges.
     */
    public void setContentSize(int width, int height) {
        setContentBounds(this.contentRect.left, this.contentRect.top,
                this.contentRect.left + width, this.contentRect.top + height);
    }

    public void setContentWidth(int width) {
        setContentBounds(this.contentRect.left, this.contentRect.top,
                this.contentRect.left + width, this.contentRect.bottom);
    }

    public void setContentHeight(int height) {
        setContentBounds(this.contentRect.left, this.contentRect.top,
                this.contentRect.right, this.contentRect.top + height);
    }

    public int getContentWidth() {
        return this.contentRect.width();
    }

    public int getContentHeight() {
        return this.contentRect.height();
    }

    public int getScrollableContentWidth() {
        return this.contentRect.width();
    }

    public int getScrollableContentHeight() {
        return this.contentRect.height();
    }

    /**
     * Returns the live rect; changing it directly bypasses the content-bounds listener.
     */
    public Rect getContentRect() {
        return this.contentRect;
    }

    public void setHorizontalOverScrollMode(OverScrollMode mode) {
        this.horizontalOverScrollMode = mode;
    }

    public OverScrollMode getHorizontalOverScrollMode() {
        return this.horizontalOverScrollMode;
    }

    public void setVerticalOverScrollMode(OverScrollMode mode) {
        this.verticalOverScrollMode = mode;
    }

    public OverScrollMode getVerticalOverScrollMode() {
        return this.verticalOverScrollMode;
    }

    public void setHorizontalOverScrollSize(int size) {
        this.horizontalOverScrollSize = size;
    }

    public int getHorizontalOverScrollSize() {
        return this.horizontalOverScrollSize;
    }

    public void setVerticalOverScrollSize(int size) {
        this.verticalOverScrollSize = size;
    }

    public int getVerticalOverScrollSize() {
        return this.verticalOverScrollSize;
    }

    public void setContentRectListener(ViewportListener listener) {
        this.contentRectListener = listener;
    }

    public void setScrollStateListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public void setHorizontalFlingEnabled(boolean enabled) {
        this.horizontalFlingEnabled = enabled;
    }

    /**
     * Finger velocities are negated into scroll velocities and damped by the same resistance used
     * for drags, then passed to the fling. The dx and dy arguments take no part in the result.
     */
    public void flingBy(float dx, float dy, float velocityX, float velocityY, Runnable onEndAction, Runnable onCancelAction) {
        velocityX = -velocityX;
        velocityX *= getHorizontalResistance(velocityX);
        velocityY = -velocityY;
        velocityY *= getVerticalResistance(velocityY);
        flingWithinBounds(velocityX, velocityY, onEndAction, onCancelAction);
    }

    /**
     * The scroller gets the plain scroll range as fling limits, and startFlingAnimation adds the
     * over-scroll allowances.
     */
    public void flingWithinBounds(float velocityX, float velocityY, Runnable onEndAction, Runnable onCancelAction) {
        startFlingAnimation(velocityX, velocityY, getHorizontalScrollMin(),
                getHorizontalScrollMax(), getVerticalScrollMin(),
                getVerticalScrollMax(), onEndAction, onCancelAction
        );
    }

    /**
     * Registers or unregisters a view for invalidation on each scroll. Each call prunes cleared
     * references up to the point where the view is found; a found view is kept or removed and the
     * call returns, so duplicates are never added.
     */
    public void updateInvalidatedViews(View view, boolean shouldInvalidate) {
        ListIterator<WeakReference<View>> iter = this.viewRefs.listIterator();

        while (iter.hasNext()) {
            View candidate = iter.next().get();

            if (candidate == null) {
                iter.remove();
            } else if (candidate == view) {
                if (!shouldInvalidate) {
                    iter.remove();
                }

                return;
            }
        }

        if (shouldInvalidate) {
            this.viewRefs.add(new WeakReference(view));
        }
    }

    /**
     * Called after every setScrollPosition, even when the viewport did not change, in which case
     * the flag is false.
     */
    protected void onScrolled(boolean contentChanged) {}

    protected void onScrollStateChanged(ScrollState previousState, ScrollState newState) {}

    protected void onScrollChanged(ScrollState state, RectF scrollRect) {}

    protected void onDragStarted(ScrollState previousState, float pointX, float pointY) {}

    protected void onFlingStarted(ScrollState previousState, float velocityX, float velocityY) {}

    /**
     * Receives scrollRect before it changes, so it still holds the old position.
     */
    protected void beforeScrollPositionChange(RectF oldRect) {}

    protected void onVerticalResize() {}

    protected boolean allowsOverScroll() {
        return false;
    }

    protected int getContentOffset() {
        return 0;
    }

    /**
     * Receives the rounded viewport origin after every position change; this is where the subclass
     * moves its content.
     */
    protected abstract void scrollContentTo(int x, int y);

    protected int getTouchSlop() {
        return ViewUtils.getTouchSlop(this.parentView.getContext());
    }

    protected boolean allowsFling() {
        return false;
    }

    protected boolean isBouncing() {
        return false;
    }

    protected boolean isInteractive() {
        return false;
    }

    protected void onSeekStart() {}

    protected void onSeekEnd() {}

    protected void onPreTouch(MotionEvent event) {}

    protected void onGestureStart(PointF point) {}

    protected void onGestureMove(PointF point) {}

    protected void onGestureEnd(PointF point) {}

    /**
     * Default long-press and tap behaviour is the host view's standard long-click and click.
     */
    protected void onLongPress(PointF point) {
        this.parentView.performLongClick();
    }

    protected void onClick(PointF point) {
        this.parentView.performClick();
    }

    /**
     * Never above 0, so position 0 is always reachable: content starting at -200 gives -200,
     * content starting at 50 gives 0.
     */
    protected int getHorizontalScrollMin() {
        return Math.min(0, this.contentRect.left);
    }

    /**
     * Viewport left edge measured from the content start, clamped to 0..content width; this places
     * the horizontal thumb.
     */
    protected int getHorizontalScrollOffset() {
        return Math.max(0, Math.min(this.viewportRect.left - this.contentRect.left, this.contentRect.width()));
    }

    protected int getHorizontalOverScrollMin() {
        return getHorizontalScrollMin() - getHorizontalOverScrollAmount();
    }

    /**
     * In AUTO and STRETCH, content that fits the view gets no over-scroll; any other mode gives 0.
     */
    protected int getHorizontalOverScrollAmount() {
        switch (this.horizontalOverScrollMode) {
            case ALWAYS:
                return this.horizontalOverScrollSize;
            case AUTO:
            case STRETCH:
                return (this.contentRect.width() > (int) this.scrollRect.width()) ? this.horizontalOverScrollSize : 0;
            default:
                return 0;
        }
    }

    /**
     * Never below the minimum: content 0..1000 in a 400 px view gives 600, and content 300 px wide
     * gives 0.
     */
    protected int getHorizontalScrollMax() {
        return Math.max(getHorizontalScrollMin(), this.contentRect.right - (int) this.scrollRect.width());
    }

    protected int getHorizontalOverScrollMax() {
        return getHorizontalScrollMax() + getHorizontalOverScrollAmount();
    }

    /**
     * Width of the overlap between viewport and content on the x axis, 0 when they are apart.
     */
    protected int getVisibleHorizontalOverlap() {
        int start = Math.max(this.contentRect.left, this.viewportRect.left);
        int end = Math.min(this.viewportRect.right, this.contentRect.right);
        return Math.max(0, end - start);
    }

    /**
     * Vertical counterpart of getHorizontalScrollMin: never above 0, so position 0 is always
     * reachable.
     */
    protected int getVerticalScrollMin() {
        return Math.min(0, this.contentRect.top);
    }

    protected int getVerticalScrollOffset() {
        return Math.max(0, Math.min(this.viewportRect.top - this.contentRect.top, this.contentRect.height()));
    }

    protected int getVerticalOverScrollMin() {
        return getVerticalScrollMin() - getVerticalOverScrollAmount();
    }

    /**
     * Vertical counterpart of the horizontal rule: AUTO and STRETCH add over-scroll only for
     * content taller than the view.
     */
    protected int getVerticalOverScrollAmount() {
        switch (this.verticalOverScrollMode) {
            case ALWAYS:
                return this.verticalOverScrollSize;
            case AUTO:
            case STRETCH:
                return (this.contentRect.height() > (int) this.scrollRect.height()) ? this.verticalOverScrollSize : 0;
            default:
                return 0;
        }
    }

    /**
     * Content bottom minus view height, floored at the minimum.
     */
    protected int getVerticalScrollMax() {
        return Math.max(getVerticalScrollMin(), this.contentRect.bottom - (int) this.scrollRect.height());
    }

    protected int getVerticalOverScrollMax() {
        return getVerticalScrollMax() + getVerticalOverScrollAmount();
    }

    protected int getVisibleVerticalOverlap() {
        int start = Math.max(this.contentRect.top, this.viewportRect.top);
        int end = Math.min(this.viewportRect.bottom, this.contentRect.bottom);
        return Math.max(0, end - start);
    }

    // Scale factor for a horizontal move: 1 inside the bounds, shrinking towards 0 across the over-scroll area.
    protected float getHorizontalResistance(float dx) {
        float overMin = getHorizontalOverScrollMin();
        float overMax = getHorizontalOverScrollMax();
        float min = getHorizontalScrollMin();
        float max = getHorizontalScrollMax();
        float value = this.scrollRect.left;

        if (Float.compare(value, min) <= 0 && Float.compare(dx, 0f) < 0) {
            // A zero allowance makes overMin equal to the content edge, and a position at or past
            // overMin gives 0; both cases also keep the divisor below from being zero.
            if (Float.compare(overMin, this.contentRect.left) == 0 || Float.compare(value, overMin) <= 0) {
                return 0f;
            }

            // Fraction of the over-scroll band still left: min 0, overMin -100, position -50 gives
            // 0.5.
            return Math.abs((value - overMin) / (min - overMin));
        }

        if (Float.compare(value, max) >= 0 && Float.compare(dx, 0f) > 0) {
            if (Float.compare(overMax, this.contentRect.right) == 0 || Float.compare(value, overMax) >= 0) {
                return 0f;
            }

            return Math.abs((value - overMax) / (max - overMax));
        }

        return 1.0f;
    }

    // Scale factor for a vertical move: 1 inside the bounds, shrinking towards 0 across the over-scroll area.
    protected float getVerticalResistance(float dy) {
        float overMin = getVerticalOverScrollMin();
        float overMax = getVerticalOverScrollMax();
        float min = getVerticalScrollMin();
        float max = getVerticalScrollMax();
        float value = this.scrollRect.top;

        if (Float.compare(value, min) <= 0 && Float.compare(dy, 0f) < 0) {
            if (Float.compare(overMin, this.contentRect.top) == 0 || Float.compare(value, overMin) <= 0) {
                return 0f;
            }

            return Math.abs((value - overMin) / (min - overMin));
        }

        if (Float.compare(value, max) >= 0 && Float.compare(dy, 0f) > 0) {
            // Unlike the horizontal case, downward resistance also drops to 0 once the host view's
            // own scroll offset reports the bottom.
            if (Float.compare(overMax, this.contentRect.bottom) == 0 || Float.compare(value, overMax) >= 0 || isScrolledToBottom()) {
                return 0f;
            }

            return Math.abs((value - overMax) / (max - overMax));
        }

        return 1.0f;
    }

    /**
     * Positions and velocities are rounded for the scroller, which gets the scroll limits plus the
     * over-scroll allowances. The new animation replaces the current one and runs its first frame
     * from the host view's queue.
     */
    private void startFlingAnimation(float velocityX, float velocityY,
                                     int xMin, int xMax, int yMin, int yMax,
                                     Runnable onEndAction, Runnable onCancelAction) {
        this.scroller.startFling(Math.round(this.scrollRect.left), Math.round(this.scrollRect.top),
                Math.round(velocityX), Math.round(velocityY), xMin, xMax, yMin, yMax,
                getHorizontalOverScrollAmount(), getVerticalOverScrollAmount());
        this.animation = new FlingAnimation(false, onEndAction, onCancelAction);
        this.parentView.post(this.animation);
    }

    private void startBounceAnimation(float velocityX, float velocityY, int finalX, int finalY,
                                      Runnable onEndAction, Runnable onCancelAction) {
        this.scroller.startBounce(Math.round(this.scrollRect.left), Math.round(this.scrollRect.top),
                finalX, finalY, Math.round(velocityX), Math.round(velocityY));
        this.animation = new FlingAnimation(false, onEndAction, onCancelAction);
        this.parentView.post(this.animation);
    }

    /**
     * Without override, the delta is clamped so the end stays in the over-scroll range: from 900
     * with overMax 1000, a dx of 300 becomes 100. The override flag also skips the bounce check at
     * the end.
     */
    private void startScrollAnimation(float dx, float dy, int durationMillis, boolean override,
                                      Runnable onEndAction, Runnable onCancelAction) {
        if (!override) {
            dx = Math.max(getHorizontalOverScrollMin() - this.viewportRect.left, Math.min(dx, getHorizontalOverScrollMax() - this.viewportRect.left));
            dy = Math.max(getVerticalOverScrollMin() - this.viewportRect.top, Math.min(dy, getVerticalOverScrollMax() - this.viewportRect.top));
        }

        this.scroller.startScroll(Math.round(this.scrollRect.left), Math.round(this.scrollRect.top),
                Math.round(dx), Math.round(dy), durationMillis);
        this.animation = new FlingAnimation(override, onEndAction, onCancelAction);
        this.parentView.post(this.animation);
    }

    /**
     * Clearing the field makes any posted frame stale, so it posts its cancel action instead of
     * moving the position.
     */
    private void cancelFling() {
        this.scroller.stop(true);
        this.animation = null;
    }

    /**
     * A changed layout re-applies the current origin with the new host size and no clamping. The
     * pre-draw runnable then re-clamps with scrollBy(0, 0), so shrunken content pulls the position
     * back in before drawing.
     */
    public void onLayoutChanged(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            moveBy(0, 0);
        }

        if (this.pendingRunnable != null) {
            return;
        }

        this.pendingRunnable = new Runnable() {
            @Override
            public void run() {
                pendingRunnable = null;
                scrollBy(0, 0);
            }
        };

        ViewUtils.postRunOnPreDraw(this.parentView, this.pendingRunnable);
    }

    /**
     * Position as a share of the scroll range; 0 when the range is empty so there is no division
     * by zero. Over-scroll gives values outside 0..1.
     */
    private float computeHorizontalScrollFraction() {
        if (getHorizontalScrollMax() - getHorizontalScrollMin() == 0) {
            return 0f;
        }

        return (this.scrollRect.left - getHorizontalScrollMin()) / (getHorizontalScrollMax() - getHorizontalScrollMin());
    }

    private float computeVerticalScrollFraction() {
        if (getVerticalScrollMax() - getVerticalScrollMin() == 0) {
            return 0f;
        }

        return (this.scrollRect.top - getVerticalScrollMin()) / (getVerticalScrollMax() - getVerticalScrollMin());
    }

    /**
     * Turns thumb-drag pixels into a fraction of the scroll range: a 344 px track range makes an
     * 86 px drag 0.25. Returns 0 when the seek thumb is not in use.
     */
    private float horizontalRatio(int offset) {
        if (getHorizontalTrackRange() == 0) {
            return 0f;
        }

        return offset / (float) getHorizontalTrackRange();
    }

    private float verticalRatio(int offset) {
        if (getVerticalTrackRange() == 0) {
            return 0f;
        }

        return offset / (float) getVerticalTrackRange();
    }

    /**
     * Clamps to the over-scroll range, not the plain range: with overMin -100, x -250 becomes
     * -100.
     */
    private void scrollToClamped(float x, float y) {
        float xMin = getHorizontalOverScrollMin();
        float xMax = getHorizontalOverScrollMax();
        float yMin = getVerticalOverScrollMin();
        float yMax = getVerticalOverScrollMax();
        float scrollX = Math.max(xMin, Math.min(x, xMax));
        float scrollY = Math.max(yMin, Math.min(y, yMax));
        setScrollPosition(scrollX, scrollY);
    }

    private void setScrollPosition(float x, float y) {
        // Runs before scrollRect is overwritten, so subclasses see the old position.
        beforeScrollPositionChange(this.scrollRect);
        // The size comes from the host view on every call, which lets a relayout change the
        // viewport size.
        this.scrollRect.set(x, y, x + this.parentView.getWidth(), y + this.parentView.getHeight());
        onScrollChanged(this.scrollState, this.scrollRect);
        this.scrollRect.round(this.viewportRect);

        // STRETCH pins the viewport edge to the scroll range, so the viewport narrows and draw
        // scales it up. With min 0 and a 400 px view, x -40 rounds to -40..360 and becomes 0..360.
        // The previous-rect test keeps the edge pinned on later frames while still beyond the
        // range.
        if (this.horizontalOverScrollMode == OverScrollMode.STRETCH) {
            if (this.viewportRect.left < getHorizontalScrollMin() && this.previousViewportRect.left >= getHorizontalScrollMin()) {
                this.viewportRect.left = getHorizontalScrollMin();
            }

            // Far side: with max 600 and width 400, x 640 gives 640..1040 and the right edge is
            // pinned to 1000.
            if (this.viewportRect.left > getHorizontalScrollMax() && this.previousViewportRect.right <= getHorizontalScrollMax() + (int) this.scrollRect.width()) {
                this.viewportRect.right = getHorizontalScrollMax() + (int) this.scrollRect.width();
            }
        }

        if (this.verticalOverScrollMode == OverScrollMode.STRETCH) {
            if (this.viewportRect.top < getVerticalScrollMin() && this.previousViewportRect.top >= getVerticalScrollMin()) {
                this.viewportRect.top = getVerticalScrollMin();
            }

            if (viewportRect.top > getVerticalScrollMax() && this.previousViewportRect.bottom <= getVerticalScrollMax() + (int) this.scrollRect.height()) {
                this.viewportRect.bottom = getVerticalScrollMax() + (int) this.scrollRect.height();
            }
        }

        // Change flags are taken before the previous viewport is overwritten; a height change
        // covers STRETCH narrowing as well as a new view height.
        boolean contentOffsetChanged = !this.viewportRect.equals(this.previousViewportRect);
        boolean heightResized = this.viewportRect.height() != this.previousViewportRect.height();
        this.previousViewportRect.set(this.viewportRect);
        scrollContentTo(this.viewportRect.left, this.viewportRect.top);

        if (heightResized) {
            onVerticalResize();
        }

        // Thumb bounds depend on the new viewport, so they are rebuilt on every position change.
        updateVerticalThumb();
        updateHorizontalThumb();

        // Cleared references are skipped here; only updateInvalidatedViews removes them.
        for (WeakReference<View> weakRef : this.viewRefs) {
            View view = weakRef.get();

            if (view != null) {
                view.invalidate();
            }
        }

        onScrolled(contentOffsetChanged);
        dispatchContentChanged(contentOffsetChanged);
    }

    /**
     * The direct listener is told first, then ancestors from the nearest outward, the order in
     * which they were collected.
     */
    private void dispatchContentChanged(boolean contentOffsetChanged) {
        if (this.scrollStateListener != null) {
            this.scrollStateListener.onScrollBoundaryChanged(this.owner, contentOffsetChanged);
        }

        for (FullScrollStateListener listener : this.parentScrollables) {
            listener.onScrollBoundaryChanged(this.owner, contentOffsetChanged);
        }
    }

    private void updateScrollState(ScrollState newState) {
        ScrollState oldState = this.scrollState;

        // Setting the current state again does nothing: no timestamp, no hook, no dispatch.
        if (this.scrollState != newState) {
            this.scrollState = newState;

            if (this.scrollState == ScrollState.IDLE) {
                this.lastIdleTime = SystemClock.elapsedRealtime();
            } else {
                this.lastSmoothTime = SystemClock.elapsedRealtime();
            }

            // IDLE and SMOOTH end any touch-driven scroll, so seek and drag axes are cleared.
            // FLING keeps them, so a touch that catches a fling drags on the same axes.
            if (this.scrollState == ScrollState.IDLE || this.scrollState == ScrollState.SMOOTH) {
                this.horizontalSeeking = false;
                this.verticalSeeking = false;
                this.horizontalOverScrolling = false;
                this.verticalOverScrolling = false;
            }

            onScrollStateChanged(oldState, this.scrollState);
            dispatchScrollStateChanged(oldState, this.scrollState);
        }
    }

    private void dispatchScrollStateChanged(ScrollState oldState, ScrollState newState) {
        if (this.scrollStateListener != null) {
            this.scrollStateListener.onScrollStateChanged(this.owner, oldState, newState);
        }

        for (FullScrollStateListener listener : this.parentScrollables) {
            listener.onScrollStateChanged(this.owner, oldState, newState);
        }
    }

    /**
     * How far the seek thumb can travel: track length minus the thumb's own width; 0 unless the
     * seek thumb is in use.
     */
    private int getHorizontalTrackRange() {
        if (getHorizontalThumbState() != 1) {
            return 0;
        }

        return getHorizontalTrackLength() - getHorizontalThumbDrawable().getIntrinsicWidth();
    }

    private int getVerticalTrackRange() {
        if (getVerticalThumbState() != 1) {
            return 0;
        }

        return getVerticalTrackLength() - getVerticalThumbDrawable().getIntrinsicHeight();
    }

    /**
     * View width minus the left and right thumb insets.
     */
    private int getHorizontalTrackLength() {
        return (int) this.scrollRect.width() - this.horizontalThumbPadding.left - this.horizontalThumbPadding.right;
    }

    private int getVerticalTrackLength() {
        return (int) this.scrollRect.height() - this.verticalThumbPadding.top - this.verticalThumbPadding.bottom;
    }

    // 0 selects the default thumb, 1 the seek thumb.
    private int getHorizontalThumbState() {
        if (!this.thumbsEnabled) {
            return 0;
        } else if (getContentWidth() == 0 || getHorizontalTrackLength() == 0) {
            return 0;
        }

        Drawable seekThumb = this.horizontalThumbs[1];

        if (seekThumb == null) {
            return 0;
        } else if (this.horizontalSeeking) {
            return 1;
        }

        // The seek thumb is chosen when the visible share is no larger than the seek thumb's share
        // of the track. A 400 px viewport over 8000 px of content (0.05) with a 48 px seek thumb
        // on a 392 px track (about 0.12) gives 1; 1000 px of content (0.4) gives 0.
        float fraction = this.viewportRect.width() / (float) getContentWidth();
        float seekFraction = seekThumb.getIntrinsicWidth() / (float) getHorizontalTrackLength();

        if (Float.compare(fraction, seekFraction) > 0) {
            return 0;
        }

        return 1;
    }

    // 0 selects the default thumb, 1 the seek thumb.
    private int getVerticalThumbState() {
        if (!this.thumbsEnabled) {
            return 0;
        } else if (getContentHeight() == 0 || getVerticalTrackLength() == 0) {
            return 0;
        }

        Drawable seekThumb = this.verticalThumbs[1];

        if (seekThumb == null) {
            return 0;
        } else if (this.verticalSeeking) {
            return 1;
        }

        // Same choice as the horizontal case: 1 once the visible share of the content is no larger
        // than the seek thumb's share of the track.
        float fraction = this.viewportRect.height() / (float) getContentHeight();
        float seekFraction = seekThumb.getIntrinsicHeight() / (float) getVerticalTrackLength();

        if (Float.compare(fraction, seekFraction) > 0) {
            return 0;
        }

        return 1;
    }

    /**
     * Minimum thumb length: the drawable's intrinsic width, or 5dp when that is 0 or less.
     */
    private int getHorizontalThumbLength() {
        Drawable horizontalThumb = getHorizontalThumbDrawable();
        return horizontalThumb.getIntrinsicWidth() > 0 ? horizontalThumb.getIntrinsicWidth() : ViewUtils.dpToPx(this.parentView.getContext(), 5.0f);
    }

    private int getVerticalThumbLength() {
        Drawable verticalThumb = getVerticalThumbDrawable();
        return verticalThumb.getIntrinsicHeight() > 0 ? verticalThumb.getIntrinsicHeight() : ViewUtils.dpToPx(this.parentView.getContext(), 5.0f);
    }

    private Drawable getHorizontalThumbDrawable() {
        return this.horizontalThumbs[getHorizontalThumbState()];
    }

    private Drawable getVerticalThumbDrawable() {
        return this.verticalThumbs[getVerticalThumbState()];
    }

    /**
     * Positive only when STRETCH pinning has made the viewport shorter than the view.
     */
    private int getVerticalOverflow() {
        return (int) this.scrollRect.height() - this.viewportRect.height();
    }

    private int getHorizontalOverflow() {
        return (int) this.scrollRect.width() - this.viewportRect.width();
    }

    // Thumbs fade out between one second and 1.2 seconds of idling.
    private int getThumbAlpha() {
        float alpha = (this.thumbsVisible) ? 1.0f : 0.0f;

        // While scrolling, or idle for under one second, alpha stays full. Idle for 1100 ms gives
        // (1200 - 1100) / 200 = 0.5, returned as 127.
        if (alpha > 0 && getCurrentScrollState() == ScrollState.IDLE) {
            int delay = 1000;
            int duration = 200;
            int idleDuration = getIdleDuration();

            if (idleDuration > delay) {
                if (idleDuration >= delay + duration) {
                    alpha = 0f;
                } else {
                    alpha = ((delay + duration) - idleDuration) / (float) duration;
                }
            }
        }
        return (int) (alpha * 255);
    }

    /**
     * Both thumbs use the same alpha and are clipped to their own bounds after translating to the
     * viewport origin. While alpha is above 0 the host is invalidated again, so the fade advances
     * frame by frame; once it reaches 0 the redraws stop.
     */
    public void drawScrollbars(Canvas canvas) {
        if (!this.thumbsVisible) {
            return;
        }

        int alpha = getThumbAlpha();

        Drawable horizontalThumb;

        if (!this.horizontalThumbBounds.isEmpty()) {
            horizontalThumb = getHorizontalThumbDrawable();

            canvas.save();
            canvas.translate(this.viewportRect.left, this.viewportRect.top);
            canvas.clipRect(this.horizontalThumbBounds);
            horizontalThumb.setBounds(this.horizontalThumbBounds);
            horizontalThumb.setAlpha(alpha);
            horizontalThumb.draw(canvas);
            canvas.restore();
        }

        Drawable verticalThumb = null;

        if (!this.verticalThumbBounds.isEmpty()) {
            verticalThumb = getVerticalThumbDrawable();

            canvas.save();
            canvas.translate(this.viewportRect.left, this.viewportRect.top);
            canvas.clipRect(this.verticalThumbBounds);
            verticalThumb.setBounds(this.verticalThumbBounds);
            verticalThumb.setAlpha(alpha);
            verticalThumb.draw(canvas);
            canvas.restore();
        }

        if (alpha > 0) {
            this.parentView.invalidate();
        }
    }

    /**
     * Leaves the bounds empty when there is no drawable, no content, or all of the content is
     * visible.
     */
    private void updateVerticalThumb() {
        Drawable verticalThumb = getVerticalThumbDrawable();
        int scrollOffset = getVerticalScrollOffset();
        int visibleVerticalOverlap = getVisibleVerticalOverlap();
        int scrollableContentHeight = getScrollableContentHeight();

        if (verticalThumb == null || scrollableContentHeight == 0 || scrollableContentHeight <= visibleVerticalOverlap) {
            this.verticalThumbBounds.setEmpty();
        } else {
            // Example with an 800 px view, content 2000 px high, offset 600 and padding 2 top and
            // 6 bottom: track 792, top 2 + 238 = 240, length round(0.4 × 792) = 317.
            float scrollFraction = scrollOffset / (float) scrollableContentHeight;
            float thumbFraction = visibleVerticalOverlap / (float) scrollableContentHeight;

            int minThumbLength = getVerticalThumbLength();
            int trackLength = getVerticalTrackLength();
            // Thickness is the drawable's intrinsic width or 5dp; the thumb is right-aligned
            // inside the right inset.
            int thumbThickness = verticalThumb.getIntrinsicWidth() > 0 ? verticalThumb.getIntrinsicWidth() : ViewUtils.dpToPx(this.parentView.getContext(), 5.0f);

            int thumbLength = Math.max(minThumbLength, Math.round(thumbFraction * trackLength));
            int top = this.verticalThumbPadding.top + Math.round(trackLength * scrollFraction);

            this.verticalThumbBounds.set((int) this.scrollRect.width() - thumbThickness - this.verticalThumbPadding.right,
                    top,
                    (int) this.scrollRect.width() - this.verticalThumbPadding.right,
                    top + thumbLength
            );

            // A thumb forced longer than its proportional length can pass the track end, so it is
            // shifted up to end at the bottom inset.
            if (this.verticalThumbBounds.bottom > (int) this.scrollRect.height() - this.verticalThumbPadding.bottom) {
                this.verticalThumbBounds.offset(0,
                        ((int) this.scrollRect.height() - this.verticalThumbPadding.bottom)
                                - this.verticalThumbBounds.bottom);
            }
        }
    }

    /**
     * Horizontal counterpart: the thumb sits along the bottom edge inside the bottom inset and is
     * shifted left if it passes the right inset.
     */
    private void updateHorizontalThumb() {
        Drawable horizontalThumb = getHorizontalThumbDrawable();
        int scrollOffset = getHorizontalScrollOffset();
        int visibleHorizontalOverlap = getVisibleHorizontalOverlap();
        int scrollableContentWidth = getScrollableContentWidth();

        if (horizontalThumb == null || scrollableContentWidth == 0 || scrollableContentWidth <= visibleHorizontalOverlap) {
            this.horizontalThumbBounds.setEmpty();
        } else {
            float scrollFraction = scrollOffset / (float) scrollableContentWidth;
            float thumbFraction = visibleHorizontalOverlap / (float) scrollableContentWidth;

            int minThumbLength = getHorizontalThumbLength();
            int trackLength = getHorizontalTrackLength();

            int thumbLength = Math.max(minThumbLength, Math.round(thumbFraction * trackLength));
            int thumbThickness = horizontalThumb.getIntrinsicHeight() > 0 ? horizontalThumb.getIntrinsicHeight() : ViewUtils.dpToPx(this.parentView.getContext(), 5.0f);
            int left = this.horizontalThumbPadding.left + Math.round(trackLength * scrollFraction);

            this.horizontalThumbBounds.set(left,
                    (int) this.scrollRect.height() - this.horizontalThumbPadding.bottom - thumbThickness,
                    left + thumbLength,
                    (int) this.scrollRect.height() - this.horizontalThumbPadding.bottom
            );

            if (this.horizontalThumbBounds.right > (int)this.scrollRect.width() - this.horizontalThumbPadding.right) {
                this.horizontalThumbBounds.offset(((int)this.scrollRect.width() - this.horizontalThumbPadding.right) - this.horizontalThumbBounds.right, 0);
            }
        }
    }

    /**
     * Forwards tap, long-press and gesture callbacks from the tap detector and fling tracker to
     * the overridable hooks of the outer class.
     */
    private class GestureCallbacks implements TapDetector.TapListener, FlingTracker.Listener {
        @Override
        public void onTap(GestureDetector detector, View view, PointF point) {
            onClick(point);
        }

        @Override
        public void onLongPress(View view, PointF point) {
            AbstractScrollContainer.this.onLongPress(point);
        }

        @Override
        public void onGestureStart(View view, PointF point) {
            AbstractScrollContainer.this.onGestureStart(point);
        }

        @Override
        public void onGestureMove(View view, PointF point) {
            AbstractScrollContainer.this.onGestureMove(point);
        }

        @Override
        public void onGestureEnd(View view, PointF point) {
            AbstractScrollContainer.this.onGestureEnd(point);
        }
    }

    /**
     * Gesture engine for scrolling: scrollDetector reports pointer offsets for drag and seek, and
     * scaleDetector reports the fling that ends a drag or seek.
     */
    private class ScrollTouchHandler extends GestureDetector {
        private final ScaleDetector scaleDetector = new ScaleDetector();
        private final RotationDetector scrollDetector = new RotationDetector();

        public ScrollTouchHandler() {
            // Both detectors start with no minimum; ACTION_DOWN later raises the scroll threshold
            // to the touch slop when idle.
            this.scaleDetector.setMinScale(0);
            this.scrollDetector.setStartThreshold(0);
        }

        @Override
        public void onDispatchTouch(View v, MotionEvent event, boolean capture, GestureListener listener) {
            onTouch(v, event, capture, listener);
        }

        @Override
        public void setTouchEnabled(View view, boolean enabled) {
            this.scaleDetector.setEnabled(view, enabled || !this.scaleDetector.isEnabled());
            this.scrollDetector.setEnabled(view, enabled || !this.scrollDetector.isEnabled());
            // The subclass's getContentOffset value becomes the scroll detector's minimum step
            // count.
            this.scrollDetector.setMinSteps(getContentOffset());
        }

        @Override
        public void onTouch(View v, MotionEvent event, boolean capture, GestureListener listener) {
            // A multi-pointer event while idle drops the gesture, so scrolling never starts with
            // several fingers; during a drag extra pointers do not cancel it.
            if (event.getPointerCount() > 1 && (AbstractScrollContainer.this.scrollState == ScrollState.IDLE)) {
                cancel(false);
                return;
            }

            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A seek can start only from a touch-down on a visible seek-style thumb while not
                // already dragging or seeking; the horizontal thumb is checked first. Both event
                // coordinates and thumb bounds are relative to the viewport origin.
                if (AbstractScrollContainer.this.scrollState != ScrollState.DRAG
                        && AbstractScrollContainer.this.scrollState != ScrollState.SEEK
                        && AbstractScrollContainer.this.thumbsEnabled
                        && isThumbVisible()) {
                    int horizontalThumbState = getHorizontalThumbState();
                    int verticalThumbState = getVerticalThumbState();

                    if (horizontalThumbState == 1 && AbstractScrollContainer.this.horizontalThumbBounds
                            .contains((int)event.getX(), (int)event.getY())) {
                        AbstractScrollContainer.this.horizontalSeeking = true;
                    } else if (verticalThumbState == 1 && AbstractScrollContainer.this.verticalThumbBounds
                            .contains((int)event.getX(), (int)event.getY())) {
                        AbstractScrollContainer.this.verticalSeeking = true;
                    }
                }

                // Seeking follows the finger at once and in any direction, and the parent is asked
                // not to steal the gesture.
                if (AbstractScrollContainer.this.horizontalSeeking || AbstractScrollContainer.this.verticalSeeking) {
                    this.scrollDetector.setStartThreshold(0);
                    this.scrollDetector.setMinAngle(0f);
                    this.scrollDetector.setMaxAngle(360f);
                    AbstractScrollContainer.this.updateScrollState(ScrollState.SEEK);
                    AbstractScrollContainer.this.requestParentDisallowIntercept(true);
                    setActive(true);
                    onSeekStart();
                } else {
                    // A touch during a programmatic smooth scroll drops this gesture and leaves
                    // the animation running.
                    if (AbstractScrollContainer.this.scrollState == ScrollState.SMOOTH) {
                        cancel(false);
                        return;
                    } else if (AbstractScrollContainer.this.scrollState != ScrollState.IDLE && AbstractScrollContainer.this.flingEnabled) {
                        ScrollState previousState = AbstractScrollContainer.this.scrollState;

                        AbstractScrollContainer.this.updateScrollState(ScrollState.DRAG);
                        onDragStarted(previousState, event.getX(), event.getY());
                        scrollByImmediate(0, 0);

                        AbstractScrollContainer.this.requestParentDisallowIntercept(true);
                        setActive(true);
                    } else {
                        // From idle, the finger must move past the touch slop before movement is
                        // reported, so taps do not start drags.
                        this.scrollDetector.setStartThreshold(getTouchSlop());
                    }
                }
            }

            if (isEnabled() && !isConsumed()) {
                this.scrollDetector.handleTouch(v, event, capture, new RotationDetector.RotationListener() {
                    @Override
                    public void onRotate(GestureDetector detector, View view, PointF from, PointF to) {
                        // Before a drag, the offset's angle from the origin decides which axes may
                        // move; content that cannot scroll on either axis cancels the detector.
                        if (scrollState != ScrollState.DRAG && scrollState != ScrollState.SEEK) {
                            double angle = ViewUtils.getAngleDegrees(new PointF(0, 0), to);

                            if (isHorizontalScrollable() || isVerticalScrollable()) {
                                horizontalOverScrolling = isHorizontalRotationAllowed(angle, (int)to.x);
                                verticalOverScrolling = isVerticalRotationAllowed(angle, (int)to.y);
                            } else {
                                scrollDetector.cancel(false);
                                horizontalOverScrolling = false;
                                verticalOverScrolling = false;
                            }

                            // Once an axis qualifies, the threshold and angle limits are lifted so
                            // later moves in any direction are followed, and from plus to gives
                            // the touch point passed to onDragStarted.
                            if (horizontalOverScrolling || verticalOverScrolling) {
                                ScrollState previousState = AbstractScrollContainer.this.scrollState;
                                scrollDetector.setStartThreshold(0);
                                scrollDetector.setMinAngle(0f);
                                scrollDetector.setMaxAngle(360f);

                                ScrollState newState = ScrollState.DRAG;
                                updateScrollState(newState);
                                requestParentDisallowIntercept(true);
                                setActive(true);
                                onDragStarted(previousState, from.x + to.x, from.y + to.y);
                            }
                        } else {
                            if (scrollState == ScrollState.SEEK) {
                                // Seek offset as a share of the scroll range, added to the current
                                // share and clamped to 0..1. An 86 px drag on a 344 px range from
                                // 0.1 gives 0.35.
                                float deltaX = horizontalSeeking ? horizontalRatio((int)to.x) : 0;
                                float deltaY = verticalSeeking ? verticalRatio((int)to.y) : 0;
                                deltaX += computeHorizontalScrollFraction();
                                deltaY += computeVerticalScrollFraction();
                                deltaX = Math.max(0, Math.min(deltaX, 1));
                                deltaY = Math.max(0, Math.min(deltaY, 1));
                                scrollToFraction(deltaX, deltaY);
                            } else if (scrollState == ScrollState.DRAG) {
                                // Only the axes chosen at drag start move, and over-scroll
                                // resistance applies.
                                float deltaX = horizontalOverScrolling ? to.x : 0;
                                float deltaY = verticalOverScrolling ? to.y : 0;
                                scrollByWithResistance(deltaX, deltaY);
                            }
                        }
                    }

                    // An axis qualifies only when enabled, scrollable, within ±60 degrees and
                    // actually moving. It is then allowed if over-scroll is available or the
                    // content is not already at the edge the finger moves toward.
                    private boolean isHorizontalRotationAllowed(double angle, int translationX) {
                        if (!horizontalFlingEnabled) {
                            return false;
                        } else if (!isHorizontalScrollable()) {
                            return false;
                        } else if (!ViewUtils.isAngleInRange(angle, -60, 60)) {
                            return false;
                        } else if (translationX == 0) {
                            return false;
                        } else if (canScrollHorizontally()) {
                            return true;
                        } else if (translationX > 0 && !isScrolledToLeft()) {
                            return true;
                        } else if (translationX < 0 && !isScrolledToRight()) {
                            return true;
                        }

                        return false;
                    }

                    // Vertical test uses 40 to 140 degrees; the overlap with the horizontal range
                    // between 40 and 60 lets both axes be chosen.
                    private boolean isVerticalRotationAllowed(double angle, int translationY) {
                        if (!verticalFlingEnabled) {
                            return false;
                        } else if (!isVerticalScrollable()) {
                            return false;
                        } else if (!ViewUtils.isAngleInRange(angle, 40, 140)) {
                            return false;
                        } else if (translationY == 0) {
                            return false;
                        } else if (canScrollVertically()) {
                            return true;
                        } else if (translationY > 0 && !isScrolledToTop()) {
                            return true;
                        } else if (translationY < 0 && !isScrolledToBottom()) {
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public void onGestureStart(View view, PointF point) {}

                    @Override
                    public void onGestureMove(View view, PointF point) {}

                    @Override
                    public void onGestureEnd(View view, PointF point) {}
                });
            }

            if (isEnabled() && !isConsumed()) {
                this.scaleDetector.handleTouch(v, event, capture, new ScaleDetector.ScaleListener() {
                    @Override
                    public void onFling(GestureDetector detector, View view, PointF speed, PointF velocity) {
                        // A fling ends a seek without animation. A drag becomes FLING using
                        // velocity only on its chosen axes, and the end action returns to IDLE. By
                        // the time onFlingStarted runs, the state is already FLING.
                        if (scrollState == ScrollState.SEEK) {
                            updateScrollState(ScrollState.IDLE);
                            onSeekEnd();
                        } else if (scrollState == ScrollState.DRAG) {
                            updateScrollState(ScrollState.FLING);
                            flingBy(speed.x, speed.y,
                                    horizontalOverScrolling ? velocity.x : 0,
                                    verticalOverScrolling ? velocity.y : 0,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            updateScrollState(ScrollState.IDLE);
                                        }
                                    }, null
                            );
                            onFlingStarted(scrollState, speed.x, speed.y);
                        }
                    }

                    @Override
                    public void onGestureStart(View view, PointF point) {}

                    @Override
                    public void onGestureMove(View view, PointF point) {}

                    @Override
                    public void onGestureEnd(View view, PointF point) {}
                });
            }

            // Lifting the finger releases the parent. A seek or drag that no fling ended is closed
            // here: the seek goes IDLE, and the drag gets a zero-velocity fling so the position
            // settles within bounds.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                requestParentDisallowIntercept(false);

                if (scrollState == ScrollState.SEEK) {
                    updateScrollState(ScrollState.IDLE);
                    onSeekEnd();
                } else if (AbstractScrollContainer.this.scrollState == ScrollState.DRAG) {
                    AbstractScrollContainer.this.updateScrollState(ScrollState.FLING);
                    flingBy(event.getX(), event.getY(), 0, 0, new Runnable() {
                        @Override
                        public void run() {
                            updateScrollState(ScrollState.IDLE);
                        }
                    }, null);
                    onFlingStarted(ScrollState.FLING, event.getX(), event.getY());
                }
            }
        }
    }

    /**
     * Only the direct parent is asked; Android's ViewGroup passes the request up the ancestor
     * chain.
     */
    private void requestParentDisallowIntercept(boolean disallow) {
        ViewParent parent = this.parentView.getParent();

        if (parent == null) {
            return;
        }

        parent.requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * One animation frame per run. It reposts itself while the scroller runs, or while the
     * finished position still needs a bounce back into the scroll range, unless skipBounds is set.
     */
    private class FlingAnimation implements Runnable {
        private final boolean skipBounds;
        private final Runnable onEndAction;
        private final Runnable onCancelAction;

        public FlingAnimation(boolean skipBounds, Runnable onEndAction, Runnable onCancelAction) {
            this.skipBounds = skipBounds;
            this.onEndAction = onEndAction;
            this.onCancelAction = onCancelAction;
        }

        @Override
        public void run() {
            // Stale frames do not move anything; they post the cancel action instead, which is how
            // cancelFling and any new animation stop this one.
            if (animation != this) {
                UiThreads.postToMain(this.onCancelAction);
                return;
            }

            scroller.computeNextFrame();
            // The scroller's position is applied without clamping, since the scroller's own limits
            // bound it.
            setScrollPosition(scroller.getCurrentX(), scroller.getCurrentY());

            if (!scroller.isFinished()) {
                parentView.post(this);
            } else if (!this.skipBounds && scroller.isBounceNeeded(Math.round(scrollRect.left), Math.round(scrollRect.top),
                    getHorizontalScrollMin(), getHorizontalScrollMax(), getVerticalScrollMin(), getVerticalScrollMax())) {
                parentView.post(this);
            } else if (onEndAction != null) {
                UiThreads.postToMain(this.onEndAction);
            }
        }
    }
}
