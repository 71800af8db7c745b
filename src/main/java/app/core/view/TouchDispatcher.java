package app.core.view;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Feeds a view's touch events to its detectors. A new touch sequence (ACTION_DOWN) resets them;
 * a detector still pending keeps its state. Events go to detect, except those that reach
 * onTouchEvent after the detector intercepted the sequence: they go to detectContinued. The
 * detectors' boolean argument tells whether the event reached the view's own onTouchEvent (no
 * child took the touch). A detector that handles an event keeps it from the detectors after it.
 */
public class TouchDispatcher {

    public final ArrayList<GestureDetector> detectors = new ArrayList<>();
    public GestureDetector.GestureListener listener;
    public long lastEventTime = -1;
    public int lastAction = -1;

    public void addDetector(GestureDetector detector) {
        detectors.add(detector);
    }

    public void removeDetector(GestureDetector detector) {
        detectors.remove(detector);
    }

    public void setGestureListener(GestureDetector.GestureListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true once a detector intercepts the sequence.
     */
    public boolean interceptTouch(View v, MotionEvent event) {
        dispatch(v, event, false);
        return isIntercepting();
    }

    /**
     * Returns true while some detector still follows the sequence, so the view keeps getting it.
     */
    public boolean onTouch(View v, MotionEvent event) {
        dispatch(v, event, true);
        for (GestureDetector detector : detectors) {
            if (detector.isActive() || detector.isIntercepting()) {
                return true;
            }
        }
        return false;
    }

    public boolean isIntercepting() {
        for (GestureDetector detector : detectors) {
            if (detector.isIntercepting()) {
                return true;
            }
        }
        return false;
    }

    public final void dispatch(View v, MotionEvent event, boolean viewHandles) {
        int action = event.getActionMasked();
        // The same event reaches onTouchEvent after onInterceptTouchEvent when no child takes it.
        if (event.getEventTime() == lastEventTime && action == lastAction) {
            return;
        }
        lastEventTime = event.getEventTime();
        lastAction = action;

        if (action == MotionEvent.ACTION_DOWN) {
            for (GestureDetector detector : detectors) {
                detector.reset(v, !(detector.isActive() && detector.isPending()));
            }
        }
        for (GestureDetector detector : detectors) {
            if (viewHandles && detector.isIntercepting()) {
                detector.detectContinued(v, event, true, listener);
            } else {
                detector.detect(v, event, viewHandles, listener);
            }
            if (detector.isHandled()) {
                break;
            }
        }
    }
}
