/*
 * Draws a draggable thumb at the right edge of the host view and fades it out after a delay. A
 * scroll stop, attachment or the window becoming visible calls show, which schedules a fade. The
 * Fader runnable later starts an opaque-to-transparent interpolation, and each draw reads the fade
 * state to pick the thumb's alpha, invalidating until the fade ends. A down on the visible thumb
 * starts a drag: moves become scroll distances through the host's range, offset and extent, and
 * release schedules the hide again. The dragging flag and the fader state tie touch handling,
 * drawing and the delayed runnable together.
 */
package app.view.fastscroll;

import android.graphics.Canvas;
import android.graphics.Interpolator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.evlerio.core.R;

import androidx.core.view.ViewCompat;

public final class FastScroller implements FastScrollDelegate {

    /**
     * View taken from the host once at construction; it is measured, scrolled and invalidated, and
     * it is used to post the fader.
     */
    public final View view;

    public final FastScrollable host;

    public final Drawable thumb;

    /**
     * Thumb rectangle in view coordinates, starting at the drawable's intrinsic size; its size
     * stays fixed while updateThumbPosition moves it to the right edge and to the height matching
     * the scroll offset.
     */
    public final Rect thumbBounds;

    public final Fader fader;

    /**
     * True from a down on the thumb until up or cancel; while it is set, the thumb is fully
     * opaque, fading is held off and touches are consumed.
     */
    public boolean dragging;

    /**
     * Y of the last touch that moved the thumb by at least a whole pixel, so smaller moves
     * accumulate until they round to a non-zero step.
     */
    public float lastTouchY;

    public FastScroller(FastScrollable host) {

        view = host.getFastScrollableView();

        // Turns off the view's own vertical scrollbar so that only this thumb is shown.
        view.setVerticalScrollBarEnabled(false);

        thumb = view.getResources().getDrawable(R.drawable.general__shared__thumb_seek_vert);
        thumbBounds = new Rect(0, 0, thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());

        this.host = host;

        fader = new Fader(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Shows the thumb only once scrolling has stopped, and only when the view is laid out.
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && ViewCompat.isLaidOut(view)) {
            show();
        }
    }

    @Override
    public boolean scheduleHide() {
        // Fades after half a second; it returns false because scheduleFadeOut does so on every
        // path.
        return scheduleFadeOut(500);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only down events are examined, and true means the down hit the visible thumb and a drag
        // started.
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            return handleTouch(ev);
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c) {
        drawThumb(c);
    }

    public final boolean scheduleFadeOut(long delay) {
        // Requests a redraw first so the thumb shows at full alpha right away, even when a drag
        // stops the schedule.
        ViewCompat.postInvalidateOnAnimation(view);
        if (dragging) {
            return false;
        }

        // A thumb that was hidden stays up for at least 500 ms once shown.
        if (fader.mState == Fader.INACTIVE) {
            delay = Math.max(500, delay);
        }

        // The deadline is stored on the fader, which ignores any run that fires before it;
        // removing pending callbacks leaves a single scheduled run, so each call pushes the fade
        // back to the newest deadline.
        long fadeTime = AnimationUtils.currentAnimationTimeMillis() + delay;
        fader.fadeEndTime = fadeTime;
        fader.mState = Fader.STARTING;

        view.removeCallbacks(fader);
        view.postDelayed(fader, fadeTime - AnimationUtils.currentAnimationTimeMillis());

        return false;
    }

    public final boolean show() {
        // Keeps the thumb up for four times the platform's default scroll delay, raised to 500 ms
        // when it was hidden.
        return scheduleFadeOut(fader.scrollDefaultDelay * 4);
    }

    public final void drawThumb(Canvas canvas) {
        final int scrollY;
        final int scrollX;
        // Redraw again only while the fade animation is in progress.
        boolean needsInvalidate = true;

        // Alpha follows the fade state: full while dragging or before the fade starts,
        // interpolated while fading, and nothing is drawn once inactive.
        if (dragging) {
            thumb.setAlpha(255);
            needsInvalidate = false;
        } else {
            final int state = fader.mState;
            if (state == Fader.INACTIVE) {
                return;
            }
            if (state == Fader.FADING) {
                if (fader.mValues == null) {
                    fader.mValues = new float[1];
                }
                float[] values = fader.mValues;
                // Once the interpolation passes its last key frame, the fader goes inactive; this
                // frame keeps the previous alpha, and the next draw returns early.
                if (fader.interpolator.timeToValues(values) == Interpolator.Result.FREEZE_END) {
                    fader.mState = Fader.INACTIVE;
                } else {
                    thumb.setAlpha(Math.round(values[0]));
                }
            } else {
                thumb.setAlpha(255);
                needsInvalidate = false;
            }
        }
        // Nothing is drawn when the content cannot scroll; the bounds are shifted by the view's
        // scroll position so the thumb stays in place on screen while the content scrolls.
        if (updateThumbPosition(0)) {
            scrollY = view.getScrollY();
            scrollX = view.getScrollX();
            thumb.setBounds(thumbBounds.left + scrollX, thumbBounds.top + scrollY, thumbBounds.right + scrollX, thumbBounds.bottom + scrollY);
            thumb.draw(canvas);
        }

        if (needsInvalidate) {
            view.invalidate();
        }
    }

    /**
     * Runs the drag gesture and returns true for as long as a drag is in progress, which is how
     * both the intercept and touch callbacks report consumption.
     */
    public final boolean handleTouch(MotionEvent me) {
        final int action = me.getActionMasked();
        float y = me.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A hidden thumb cannot be grabbed, and the down also clears any stale drag.
                if (fader.mState == Fader.INACTIVE) {
                    dragging = false;
                    return false;
                }
                if (!dragging) {
                    // Refreshes the bounds so the hit test uses the current thumb position,
                    // including the right-edge anchor after a resize.
                    updateThumbPosition(0);
                    float x = me.getX();
                    if (y >= thumbBounds.top && y <= thumbBounds.bottom && x >= thumbBounds.left && x <= thumbBounds.right) {
                        dragging = true;
                        lastTouchY = y;
                        // Pass the down event on, then cancel it so the host drops its own gesture.
                        host.forwardTouchEvent(me);
                        MotionEvent cancel = MotionEvent.obtain(me);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        host.forwardTouchEvent(cancel);
                        cancel.recycle();
                        updateThumbPosition(0);
                        // Dropping the pending fader run keeps the thumb from fading mid-drag.
                        view.removeCallbacks(fader);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    break;
                }
                // Example: with lastTouchY 100.0, a y of 100.4 gives diff 0, so lastTouchY stays
                // put and a later y of 100.6 yields a 1 px step.
                int diff = Math.round(y - lastTouchY);
                if (diff != 0) {
                    updateThumbPosition(diff);
                    lastTouchY = y;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the drag re-arms the half-second hide.
                if (dragging) {
                    dragging = false;
                    scheduleHide();
                }
                break;
        }

        if (dragging) {
            view.invalidate();
            // While dragging, parents are told not to intercept, so the rest of the gesture
            // reaches this view.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    /**
     * Places the thumb for the current scroll and, given a non-zero offsetY, scrolls the view so
     * the thumb moves that many pixels; returns false without placing the thumb when there is
     * nothing to scroll.
     */
    public final boolean updateThumbPosition(int offsetY) {
        int thumbWidth = thumbBounds.width();
        thumbBounds.right = view.getWidth();
        thumbBounds.left = thumbBounds.right - thumbWidth;

        int range = host.getScrollRange();
        // No range, or content that fits inside the extent, leaves nothing to scroll; callers then
        // skip drawing.
        if (range <= 0) {
            return false;
        }
        int offset = host.getScrollOffset();
        int extent = host.getScrollExtent();
        // bs first holds the scrollable content distance and is later reused for the free track
        // height left for the thumb.
        int bs = range - extent;
        if (bs <= 0) {
            return false;
        }
        float scale = bs;
        int totalNext = view.getHeight();
        int thumbHeight = thumbBounds.height();
        thumbBounds.bottom = thumbBounds.top + thumbHeight;
        bs = totalNext - thumbHeight;
        float total = bs;
        // Maps the scrolled fraction onto the free track: range 1000, extent 200 and offset 400
        // over a 600 px view with a 50 px thumb give round(400 / 800 * 550) = 275.
        int pos = Math.round((offset * 1.f / scale) * total);
        thumbBounds.offsetTo(thumbBounds.left, pos);

        if (offsetY != 0) {
            // The target is clamped to the track and converted back to a content distance;
            // continuing the example, a 20 px drag gives target 295 and a scroll of round(295 /
            // 550 * 800) - 400 = 29.
            int targetPos = pos + offsetY;
            if (targetPos > bs) {
                targetPos = bs;
            } else if (targetPos < 0) {
                targetPos = 0;
            }
            int add = Math.round((targetPos * 1.f / total) * scale) - offset;
            if (view instanceof AbsListView) {
                ((AbsListView) view).smoothScrollBy(add, 0);
            } else {
                view.scrollBy(0, add);
            }
        }

        return true;
    }

    @Override
    public void onAttachedToWindow() {
        show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            show();
        }
    }

    /**
     * Delayed runnable that also holds the fade state: STARTING means a fade is scheduled and the
     * thumb is opaque, FADING means the interpolator drives alpha, and INACTIVE means hidden.
     */
    public static class Fader implements Runnable {
        public static final int INACTIVE = 0;

        public static final int STARTING = 1;

        public static final int FADING = 2;

        private static final int OPAQUE = 255;

        private static final int TRANSPARENT = 0;

        public static final float[] OPAQUE_ALPHA = new float[]{OPAQUE};

        public static final float[] TRANSPARENT_ALPHA = new float[]{TRANSPARENT};

        /**
         * One value with two key frames: opaque at the start and transparent fadeDuration later.
         */
        public final Interpolator interpolator = new Interpolator(1, 2);

        public final int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();

        public final int fadeDuration = ViewConfiguration.getScrollBarFadeDuration();
        public View mHost;
        public int mState = INACTIVE;
        public long fadeEndTime;
        /**
         * Buffer that the draw pass fills with the interpolated alpha, allocated on the first
         * fade.
         */
        public float[] mValues;

        public Fader(View host) {
            mHost = host;
        }

        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // A run that fires early does nothing; the fade begins only once the stored deadline
            // is reached, timed from the current moment.
            if (now >= fadeEndTime) {
                int start = (int) now;
                interpolator.setKeyFrame(0, start, OPAQUE_ALPHA);
                interpolator.setKeyFrame(1, start + fadeDuration, TRANSPARENT_ALPHA);

                mState = FADING;

                // Invalidating lets drawThumb pick up the fading state and keep redrawing until
                // the fade finishes.
                mHost.invalidate();
            }
        }
    }
}
