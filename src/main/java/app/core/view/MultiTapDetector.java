/*
 * Counts consecutive taps found by an inner TapDetector and calls onMultiTap once requiredTaps
 * taps land close together in space and time. Each event goes through onTouch, which first checks
 * the gap and distance from the previous tap. It then feeds the event to the tap detector with a
 * one-off listener that bumps tapCount and records the tap's point and time. This detector stays
 * active only while the inner tap detector is.
 */
package app.core.view;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detect multitap gesture.
 */
public class MultiTapDetector extends GestureDetector {

    /**
     * The touch callbacks are routed to tap-named defaults, so implementers only need onMultiTap.
     */
    public interface MultiTapListener extends GestureListener {

        void onMultiTap(GestureDetector detector, View v, PointF point, int count);

        @Override
        default void onTouchDown(View v, PointF point) {
            onTapDown(v, point);
        }

        @Override
        default void onTouchUp(View v, PointF point) {
            onTapUp(v, point);
        }

        @Override
        default void onTouchCancel(View v, PointF point) {
            onTapCanceled(v, point);
        }

        default void onTapDown(View v, PointF point) {
        }

        default void onTapUp(View v, PointF point) {
        }

        default void onTapCanceled(View v, PointF point) {
        }

    }

    // detects tap
    public final TapDetector tapDetector = new TapDetector();

    // parameters
    public final int requiredTaps;

    // mutable data
    public int tapCount = 0;
    /**
     * Point and event time of the most recent tap, used to judge the next one.
     */
    public PointF lastPoint = new PointF();
    public long lastTime = 0;

    public MultiTapDetector() {
        this(1);
    }

    public MultiTapDetector(int taps) {
        super();
        this.requiredTaps = taps;
    }

    /**
     * The inner detector is reset every time, but the count and last tap are cleared only on
     * success, so a failed reset keeps the taps gathered so far.
     */
    @Override
    public void onReset(View v, boolean success) {

        tapDetector.reset(v, success);

        if (success) {
            tapCount = 0;
            lastPoint = new PointF();
            lastTime = 0;
        }
    }

    @Override
    public void onTouch(View v, final MotionEvent event, final boolean viewHandles, final GestureListener listener) {

        // get action, cancel immediately if action==ACTION_CANCEL
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            setActive(false);
            return;
        }

        // listener must be MultiTapListener, otherwise cancel
        if (!(listener instanceof MultiTapListener)) {
            setActive(false);
            return;
        }
        final MultiTapListener multiTapListener = (MultiTapListener) listener;

        final long eventTime = event.getEventTime();

        // From the second tap on, an event arriving a double-tap timeout or more after the last
        // tap, or farther than the double-tap slop from it, ends the gesture.
        if (tapCount > 0) {
            if (eventTime - lastTime >= ViewUtils.getDoubleTapTimeout()) {
                setActive(false);
                return;
            }
            final PointF eventPoint = new PointF(event.getX(), event.getY());
            if (ViewUtils.getDistance(eventPoint, lastPoint) > ViewUtils.getDoubleTapSlop(v.getContext())) {
                setActive(false);
                return;
            }
        }

        // Pending while at least two taps are still missing: with requiredTaps 2 it is pending at
        // tapCount 0 and not at tapCount 1.
        setPending(tapCount < (requiredTaps - 1));

        // A new listener is made for each event, so each one captures that event's time and
        // viewHandles flag.
        tapDetector.detect(v,event, viewHandles, new TapDetector.TapListener() {

            @Override
            public void onTap(GestureDetector detector, View v, PointF point) {

                tapCount += 1;

                // A tap beyond requiredTaps deactivates instead of firing again.
                if (tapCount > requiredTaps) {
                    setActive(false);
                } else if (tapCount == requiredTaps) {

                    // perform
                    final long now = SystemClock.uptimeMillis();
                    if (!viewHandles && now - eventTime < ViewUtils.getDoubleTapTimeout()) {
                        // the event did not reach the view itself and came within the double-tap timeout: nothing is done
                    }
                    else {
                        setActive(false);
                        multiTapListener.onMultiTap(MultiTapDetector.this, v, point, MultiTapDetector.this.requiredTaps);
                    }
                }

                lastPoint = point;
                lastTime = event.getEventTime();

            }

        });

        // Stays active only while both this detector and the inner one are.
        setActive(isActive() && tapDetector.isActive());

    }

}
