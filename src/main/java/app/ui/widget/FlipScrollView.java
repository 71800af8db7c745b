/*
 * Stacks its children in one frame and shows one page at a time by shifting each child with
 * translationX by its distance from currentPage and hiding the rest. Page changes jump at once,
 * with no animation. The down x of each touch is stored; on release the swipe is turned into at
 * most one page step through flipPolicy, and the event still goes on to the children.
 * createFlipPolicy runs from the constructor, so a subclass override runs before that subclass's
 * own fields are initialised.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evlerio.core.ui.Scrollable;

/**
 * Pages side by side, one filling the view at a time; a horizontal swipe or {@link #flipTo}
 * turns to another. The flip policy decides how many pages there are and how far a swipe goes.
 */
public class FlipScrollView extends FrameLayout implements Scrollable {
    public final FlipPolicy flipPolicy;
    /**
     * Index of the shown child; flipTo sets it and keeps it within 0 to count − 1.
     */
    public int currentPage = 0;
    public OnFlipListener flipListener = null;
    public ScrollStateListener scrollListener = null;
    /**
     * X of the latest ACTION_DOWN, in this view's coordinates; on release it is compared with the
     * up position.
     */
    public float downX = 0f;

    public interface OnFlipListener {
        void onFlip(int oldPage, int newPage);
    }

    /**
     * How many pages there are, and how many pages a swipe of some distance turns.
     */
    public class FlipPolicy {
        public int getPageCount() {
            return getChildCount();
        }

        /**
         * The pages a swipe of this many pixels turns (negative: forward).
         */
        public float determineFlipDistance(float distance) {
            // A width of 1080 and a distance of 540 give 0.5. A view that is not laid out yet
            // (width 0) reports 0, so a swipe before layout flips nothing.
            return getWidth() == 0 ? 0 : distance / getWidth();
        }
    }

    public FlipScrollView(Context context) {
        this(context, null);
    }

    public FlipScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipPolicy = createFlipPolicy();
    }

    public FlipPolicy createFlipPolicy() {
        return new FlipPolicy();
    }

    public void setOnFlipListener(OnFlipListener listener) {
        flipListener = listener;
    }

    public void setOnScrollListener(ScrollStateListener listener) {
        scrollListener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void flipTo(int page) {
        // Taking the smaller of the two counts keeps the policy from naming pages that have no
        // child view.
        int count = Math.min(flipPolicy.getPageCount(), getChildCount());
        if (count == 0) {
            return;
        }
        // Clamped into range: with 5 pages, 7 becomes 4 and −1 becomes 0.
        int newPage = Math.max(0, Math.min(count - 1, page));
        int oldPage = currentPage;
        currentPage = newPage;
        layoutPages();
        if (scrollListener != null) {
            // Reported on every call, even when the page does not change: true on the first or
            // last page, and always true when there is only one page.
            scrollListener.onScrollBoundaryChanged(this, newPage == 0 || newPage == count - 1);
        }
        // The flip listener runs only on a real change, after the pages have moved and the
        // boundary has been reported.
        if (oldPage != newPage && flipListener != null) {
            flipListener.onFlip(oldPage, newPage);
        }
    }

    private void layoutPages() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With a width of 1000 and currentPage 2, child 0 moves to −2000 and child 3 to +1000.
            // Invisible children still take part in layout but are not drawn and get no touches.
            child.setTranslationX((i - currentPage) * (float) getWidth());
            child.setVisibility(i == currentPage ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width may have changed, so the offsets are worked out again after each layout.
        layoutPages();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A new child is given its offset and visibility at once, before the next layout pass.
        layoutPages();
    }

    /**
     * The part of the row of pages that shows.
     */
    @Override
    public Rect getViewportBounds() {
        // In coordinates of the pages laid side by side: a width of 1000 on page 2 gives left 2000
        // and right 3000.
        return new Rect(currentPage * getWidth(), 0, (currentPage + 1) * getWidth(), getHeight());
    }

    public int getContentWidth() {
        // Never below 1, even with no children or zero width.
        return Math.max(1, getChildCount() * getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // Returning false leaves every event with the children; the down x is only recorded.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A finger that moves left gives a positive distance and turns forward one page; a
            // finger that moves right turns back one page.
            float pages = flipPolicy.determineFlipDistance(downX - event.getX());
            // The finger must travel more than a quarter of the width: at a width of 1080 the
            // limit is 270, so a 300 px swipe flips and a 200 px swipe does not. A longer swipe
            // still moves just one page, and flipTo stops at the first and last pages.
            if (Math.abs(downX - event.getX()) > getWidth() / 4f && pages != 0) {
                flipTo(currentPage + (pages > 0 ? 1 : -1));
            }
        }
        // The check runs before the children see the event, so a flip happens even when a child
        // handles the release.
        return super.dispatchTouchEvent(event);
    }
}
