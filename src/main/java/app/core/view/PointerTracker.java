/*
 * Captures one MotionEvent into plain arrays so the data outlives the event, which the system may
 * reuse once dispatch returns. pointerIds[i] and points[i] describe the same pointer, and both
 * arrays always have the same length. set makes a deep copy, so later changes to either snapshot
 * leave the other alone. focalPoint and delta are final objects updated in place, so a reference
 * to them stays live across set.
 */
package app.core.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A snapshot of one touch event: its view, action and pointers (ids and points in the view's
 * coordinates), plus the focal point and delta that a detector derived from it.
 */
public class PointerTracker {

    public View view;
    /**
     * -1 marks an empty snapshot, and set(null) restores it.
     */
    public int action = -1;
    public int[] pointerIds = new int[0];
    public PointF[] points = new PointF[0];
    public final PointF focalPoint = new PointF();
    public final PointF delta = new PointF();

    public PointerTracker() {
    }

    public PointerTracker(View view, MotionEvent event) {
        this.view = view;
        // The action is masked, so the pointer-index bits of ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP are dropped.
        this.action = event.getActionMasked();
        int count = event.getPointerCount();
        pointerIds = new int[count];
        points = new PointF[count];
        for (int i = 0; i < count; i++) {
            pointerIds[i] = event.getPointerId(i);
            // Each pointer's coordinates are relative to the view that received the event.
            points[i] = new PointF(event.getX(i), event.getY(i));
        }
    }

    /**
     * Copies another snapshot; null empties this one.
     */
    public void set(PointerTracker other) {
        if (other == null) {
            view = null;
            action = -1;
            pointerIds = new int[0];
            points = new PointF[0];
            focalPoint.set(0, 0);
            delta.set(0, 0);
            return;
        }
        view = other.view;
        action = other.action;
        // Fresh arrays and points are made here, so nothing is shared with other.
        pointerIds = other.pointerIds.clone();
        points = new PointF[other.points.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(other.points[i].x, other.points[i].y);
        }
        focalPoint.set(other.focalPoint);
        delta.set(other.delta);
    }

    public boolean isEmpty() {
        return points.length == 0;
    }

    public View getView() {
        return view;
    }

    public int getAction() {
        return action;
    }

    public int getPointerCount() {
        return points.length;
    }

    public int getPointerId(int index) {
        return pointerIds[index];
    }

    /**
     * -1 when no pointer of this snapshot has the id.
     */
    public int findPointerIndex(int pointerId) {
        // Look pointers up by id, because the same id can sit at a different index in a later
        // event.
        for (int i = 0; i < pointerIds.length; i++) {
            if (pointerIds[i] == pointerId) {
                return i;
            }
        }
        return -1;
    }

    public void getPoint(int index, PointF out) {
        // The point is copied into out, so callers cannot alter the stored point.
        out.set(points[index]);
    }

    public PointF getFocalPoint() {
        return focalPoint;
    }

    public void setFocalPoint(PointF point) {
        focalPoint.set(point);
    }

    public PointF getDelta() {
        return delta;
    }

    public void setDelta(PointF point) {
        delta.set(point);
    }
}
