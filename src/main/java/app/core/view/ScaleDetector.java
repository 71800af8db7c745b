/*
 * Detects a fling, not a pinch. Every event goes to a VelocityTracker that is obtained on first
 * use and recycled on reset, and on ACTION_UP the speed is compared with the threshold.
 * GestureDetector.detect calls the listener's touch callbacks before onTouch, and ScaleListener
 * routes them to onScaleBegin, onScaleEnd and onScaleCancel, so onScaleEnd runs before onScale.
 * After up or cancel the detector turns itself off until the next reset.
 */
package app.core.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * Detects a fling: when the touch goes up moving at least the fling threshold (pixels per second,
 * the system's minimum fling velocity unless set), onScale gets the point of release and the
 * velocity.
 */
public class ScaleDetector extends GestureDetector {

    public interface ScaleListener extends GestureListener {

        void onScale(GestureDetector detector, View v, PointF point, PointF velocity);

        @Override
        default void onTouchDown(View v, PointF point) {
            onScaleBegin(v, point);
        }

        @Override
        default void onTouchUp(View v, PointF point) {
            onScaleEnd(v, point);
        }

        @Override
        default void onTouchCancel(View v, PointF point) {
            onScaleCancel(v, point);
        }

        default void onScaleBegin(View v, PointF point) {
        }

        default void onScaleEnd(View v, PointF point) {
        }

        default void onScaleCancel(View v, PointF point) {
        }
    }

    public VelocityTracker velocityTracker;

    /**
     * -1: the system's minimum fling velocity.
     */
    public int flingThreshold = -1;

    public void setFlingThreshold(int flingThreshold) {
        this.flingThreshold = flingThreshold;
    }

    @Override
    public void onReset(View v, boolean done) {
        // The tracker goes back to the system pool, and the next onTouch obtains a fresh one.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void onTouch(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {
        if (!(listener instanceof ScaleListener)) {
            // Without a ScaleListener there is no one to tell, so the detector drops out for the
            // rest of the sequence.
            setActive(false);
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            setActive(false);
            return;
        }
        if (action != MotionEvent.ACTION_UP) {
            return;
        }
        // Units of 1000 give pixels per second, capped at the system's maximum fling velocity.
        velocityTracker.computeCurrentVelocity(1000, ViewUtils.getMaxFlingVelocity(v.getContext()));
        PointF velocity = new PointF(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
        int threshold = flingThreshold < 0 ? getMinFlingVelocity(v) : flingThreshold;
        setActive(false);
        // The test uses overall speed, not each axis: velocity (300, -400) has length 500, so it
        // fires with a threshold of 400 but not 600.
        if (velocity.length() >= threshold) {
            ((ScaleListener) listener).onScale(this, v, new PointF(event.getX(), event.getY()), velocity);
        }
    }
}
