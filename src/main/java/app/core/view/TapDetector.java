/*
 * Recognizes a tap as a single-pointer sequence that ends with ACTION_UP within the jump-tap
 * timeout and touch slop of its first event. The first one-pointer event is copied into lastEvent,
 * and every later event is compared with that same copy. A second pointer, too long a delay or too
 * far a move deactivates the detector.
 */
package app.core.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detect tap gesture.
 */
public class TapDetector extends GestureDetector {

    public interface TapListener extends GestureListener {

        void onTap(GestureDetector detector, View v, PointF point);

    }

    // mutable data
    public MotionEvent lastEvent = null;

    @Override
    public void onReset(View v, boolean success) {
        setLastEvent(null);
    }

    @Override
    public void onTouch(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {

        if (!(listener instanceof TapListener)) {
            setActive(false);
            return;
        }

        final TapListener tapListener = (TapListener) listener;

        // Events with several pointers are ignored until a one-pointer event arrives to anchor the
        // tap.
        if (lastEvent == null) {
            if (event.getPointerCount() == 1)
                setLastEvent(event);
            return;
        }

        if (event.getPointerCount() > 1) {
            setActive(false);
            return;
        }

        if (event.getEventTime() - lastEvent.getEventTime() > ViewUtils.getJumpTapTimeout()) {
            setActive(false);
            return;
        }

        final PointF lastPoint = new PointF(lastEvent.getX(), lastEvent.getY());
        final PointF currentPoint = new PointF(event.getX(),event.getY());
        final double distance = distance(lastPoint, currentPoint);

        if (distance > getTouchSlop(v)) {
            setActive(false);
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            tapListener.onTap(this, v, currentPoint);
        }

    }

    /**
     * Recycles the old copy and stores a fresh one from MotionEvent.obtain, since the caller's
     * event object may be reused after dispatch.
     */
    public final void setLastEvent(MotionEvent event) {
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        if (event != null) {
            lastEvent = MotionEvent.obtain(event);
        }
    }

}
