package app.core.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of the touch detectors (tap, multi-tap, drag, fling) and of the gestures built from them.
 * A detector takes part in a touch sequence while it is active; reset starts a new sequence.
 * Subclasses read the events in onTouch and clear themselves in onReset. A TouchDispatcher feeds
 * several detectors at once.
 */
public abstract class GestureDetector {

    /**
     * Told when a touch goes down, up or is cancelled, before the detector reads the event.
     */
    public interface GestureListener {

        default void onTouchDown(View v, PointF point) {
        }

        default void onTouchUp(View v, PointF point) {
        }

        default void onTouchCancel(View v, PointF point) {
        }
    }

    public boolean active = true;
    public boolean intercepting = false;
    public boolean finished = false;
    public boolean handled = false;
    public boolean pending = false;

    /**
     * Reads one event of the touch sequence; does nothing once the detector has dropped out.
     * viewHandles: the event reached the view's own onTouchEvent (TouchDispatcher).
     */
    public final void detect(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {
        if (!active) {
            return;
        }
        if (listener != null) {
            PointF point = new PointF(event.getX(), event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onTouchDown(v, point);
                    break;
                case MotionEvent.ACTION_UP:
                    listener.onTouchUp(v, point);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    listener.onTouchCancel(v, point);
                    break;
                default:
                    break;
            }
        }
        onTouch(v, event, viewHandles, listener);
    }

    /**
     * Reads an event that reached the view after the touch was intercepted.
     */
    public final void detectContinued(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {
        if (active) {
            onTouchContinued(v, event, viewHandles, listener);
        }
    }

    /**
     * Starts a new sequence. With done false a detector keeps what it needs across sequences (the
     * taps counted so far of a multi-tap).
     */
    public final void reset(View v, boolean done) {
        active = true;
        intercepting = false;
        finished = false;
        handled = false;
        pending = false;
        onReset(v, done);
    }

    public void onTouch(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {
        onDetect(v, event, viewHandles, listener);
    }

    public void onDetect(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {
    }

    /**
     * Events after interception are ignored unless a subclass reads them.
     */
    public void onTouchContinued(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {
        onTouchAlternate(v, event, viewHandles, listener);
    }

    public void onTouchAlternate(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {
    }

    public void onReset(View v, boolean done) {
        onRestart(v, done);
    }

    public void onRestart(View v, boolean done) {
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDetecting(boolean active) {
        setActive(active);
    }

    public void setBottomEnabled(boolean active) {
        setActive(active);
    }

    public void setKeepDetecting(boolean active) {
        setActive(active);
    }

    /**
     * An intercepting detector takes the rest of the touch sequence away from the view's children.
     */
    public boolean isIntercepting() {
        return intercepting;
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    public void setCapturing(boolean intercepting) {
        setIntercepting(intercepting);
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * A handled event goes to no detector after this one.
     */
    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public void setTopEnabled(boolean handled) {
        setHandled(handled);
    }

    public void setConsumed(boolean handled) {
        setHandled(handled);
    }

    public void consume() {
        setHandled(true);
    }

    /**
     * A pending detector waits for more of its gesture in the next sequence.
     */
    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public static double distance(PointF a, PointF b) {
        return ViewUtils.getDistance(a, b);
    }

    /**
     * Direction of the line from a to b in degrees, counterclockwise with y up.
     */
    public static double angle(PointF a, PointF b) {
        return ViewUtils.getAngleDegrees(a, b);
    }

    /**
     * True when the line from start to end, taken either way, lies within [minAngle, maxAngle).
     */
    public static boolean isWithinAngle(PointF start, PointF end, float minAngle, float maxAngle) {
        return ViewUtils.isAngleInRange(angle(start, end), minAngle, maxAngle);
    }

    public static int getTouchSlop(View v) {
        return ViewUtils.getTouchSlop(v.getContext());
    }

    public static int getMinFlingVelocity(View v) {
        return ViewUtils.getMinFlingVelocity(v.getContext());
    }

    public static int dpToPx(View v, float dp) {
        return ViewUtils.dpToPx(v.getContext(), dp);
    }
}
