/*
 * Scrolls its content sideways under the finger. onInterceptTouchEvent watches each gesture and
 * takes it over from the children once the finger has moved more than touchSlop. onTouchEvent then
 * moves scrollX by each move's change in x. Every position, whether from a drag, scrollSmoothly's
 * animation or an outside call, passes through the overridden scrollTo. That override clamps it to
 * the content width, which getContentWidth measures from the children's right edges.
 */
package com.evlerio.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose content may be wider than itself and that the user drags sideways; it
 * scrolls within [0, content width - width].
 */
public class LinearScrollView extends LinearLayout implements Scrollable {
    public Drawable horizontalSeekDrawable = null;
    public Drawable horizontalThumbDrawable = null;
    public OverScrollMode horizontalOverScrollMode = OverScrollMode.AUTO;
    /**
     * The platform's distance, in pixels, that a touch must travel before it counts as a drag.
     */
    public final int touchSlop;
    /**
     * downX is where the gesture began and is used for the slop test. lastX is the x of the last
     * handled event, and each scroll step is measured from it.
     */
    public float downX = 0;
    public float lastX = 0;
    public boolean dragging = false;

    public LinearScrollView(Context context) {
        this(context, null);
    }

    public LinearScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHorizontalSeekDrawable(Drawable drawable) {
        horizontalSeekDrawable = drawable;
    }

    public void setHorizontalThumbDrawable(Drawable drawable) {
        horizontalThumbDrawable = drawable;
    }

    public void setHorizontalOverScrollMode(OverScrollMode mode) {
        horizontalOverScrollMode = mode;
    }

    /**
     * The rightmost edge of the children that are not GONE, plus the right padding. Children
     * ending at 300 and 520 with padding 16 give 536.
     */
    public int getContentWidth() {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                right = Math.max(right, child.getRight());
            }
        }
        return right + getPaddingRight();
    }

    public int clampScrollX(int x) {
        // With content 536 wide and a view 400 wide, the range is [0, 136]: 200 becomes 136 and -5
        // becomes 0. When the content is narrower than the view, the upper bound is negative and
        // the result is 0.
        return Math.max(0, Math.min(x, getContentWidth() - getWidth()));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(clampScrollX(x), y);
    }

    public void scrollSmoothly(final int x, final int y, int duration, final Runnable onStarted, final Runnable onCompleted) {
        // The target is clamped before animating, so the animation ends where scrollTo would stop.
        // It starts from the current scrollX.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), clampScrollX(x));
        animator.setDuration(duration);
        // Each frame goes through the clamping scrollTo, and y is passed unchanged.
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), y));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (onStarted != null) {
                    onStarted.run();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onCompleted != null) {
                    onCompleted.run();
                }
            }
        });
        animator.start();
    }

    @Override
    public Rect getViewportBounds() {
        return new Rect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Each new gesture starts undragged.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // lastX moves to the point where the drag was taken over, so the first scroll
                    // step does not jump by the slop distance. From here the method returns true,
                    // which takes the rest of the gesture away from the children.
                    lastX = event.getX();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Returning true on down makes the rest of the gesture come here when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger: moving from x 200 to x 180 adds 20 to scrollX,
                // before clamping.
                scrollTo(getScrollX() + (int) (lastX - event.getX()), getScrollY());
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
