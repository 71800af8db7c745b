/*
 * Tracks the movement of one or two pointers across move events and reports each large enough step
 * to a RotationListener as a focal point and a delta. A PointerTracker snapshot of the previous
 * accepted move is the baseline: non-move events clear it, the first move fills it, and a change
 * in pointer count or more than two pointers replaces it. stepCount starts at -1. A first step of
 * at least startThreshold whose direction passes isWithinAngle moves it to 0, then each move
 * counts up and, past minSteps, movements of at least minDistance fire onRotate and become the new
 * baseline.
 */
package app.core.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class RotationDetector extends GestureDetector {

    public interface RotationListener extends GestureListener {

        void onRotate(GestureDetector detector, View v, PointF focalPoint, PointF delta);

        @Override
        default void onTouchDown(View v, PointF point) {
            onRotateBegin(v, point);
        }

        @Override
        default void onTouchUp(View v, PointF point) {
            onRotateEnd(v, point);
        }

        @Override
        default void onTouchCancel(View v, PointF point) {
            onRotateCancel(v, point);
        }

        default void onRotateBegin(View v, PointF point) {
        }

        default void onRotateEnd(View v, PointF point) {
        }

        default void onRotateCancel(View v, PointF point) {
        }

    }

    /**
     * Baseline snapshot of the last accepted move, separate from the per-event tracker built in
     * onTouch.
     */
    public final PointerTracker tracker = new PointerTracker();

    public float minAngle, maxAngle, minDistance;
    public int startThreshold, minSteps;

    public int stepCount = -1;

    public RotationDetector() {
        this(1);
    }

    /**
     * Defaults accept any start step (threshold 0), an angle range of 0 to 180, and no warm-up
     * steps.
     */
    public RotationDetector(float minDistance) {
        super();
        this.minAngle = 0;
        this.maxAngle = 180;
        this.minDistance = minDistance;
        this.startThreshold = 0;
        this.minSteps = 0;
    }

    public void setMaxAngle(float maxAngle) {
        this.maxAngle = maxAngle;
    }

    public void setMinAngle(float minAngle) {
        this.minAngle = minAngle;
    }

    public void setMinDistance(float minDistance) {
        this.minDistance = minDistance;
    }

    public void setStartThreshold(int startThreshold) {
        this.startThreshold = startThreshold;
    }

    public void setMinSteps(int minSteps) {
        // Negative counts clamp to 0.
        this.minSteps = Math.max(0,minSteps);
    }

    @Override
    public void onReset(View v, boolean success) {
        // Clears the baseline and the step counter so the next move starts a new gesture.
        updateTracker(null);
        stepCount = -1;
    }

    public final void updateTracker(PointerTracker tracker) {
        this.tracker.set(tracker);
    }

    @Override
    public void onTouch(View v, MotionEvent event, boolean viewHandles, GestureListener listener) {

        final PointerTracker tracker = new PointerTracker(v, event);

        if (!(listener instanceof RotationListener)) {
            setActive(false);
            return;
        }

        final RotationListener rotationListener = (RotationListener) listener;

        // Any non-move event drops the baseline, so a gesture only spans an unbroken run of moves.
        if (tracker.getAction() != MotionEvent.ACTION_MOVE) {
            updateTracker(null);
            return;
        }

        if (this.tracker.isEmpty()) {
            updateTracker(tracker);
            return;
        }

        // A change in pointer count, or a third pointer, re-baselines without reporting.
        if (tracker.getPointerCount() > 2 || tracker.getPointerCount() != this.tracker.getPointerCount()) {
            updateTracker(tracker);
            return;
        }

        if (tracker.getPointerCount() == 1) {

            final PointF previousPoint = new PointF();
            this.tracker.getPoint(0, previousPoint);

            final PointF currentPoint = new PointF();
            tracker.getPoint(0, currentPoint);

            // offset of the current point from the previous point
            currentPoint.offset(-previousPoint.x, -previousPoint.y);

            // Not started yet: the displacement from the baseline must reach startThreshold,
            // compared as squares; a move of (3, 4) has squared length 25 and starts with a
            // threshold of 5.
            if (stepCount < 0) {

                final double startDistanceSquare = Math.pow(currentPoint.x, 2) + Math.pow(currentPoint.y, 2);
                if (Double.compare(startDistanceSquare, Math.pow(startThreshold, 2)) >= 0) {

                    tracker.setFocalPoint(previousPoint);
                    tracker.setDelta(currentPoint);

                    // If the direction is rejected stepCount stays -1, but the baseline still
                    // moves forward, so the next move is judged afresh.
                    if (isWithinAngle(new PointF(0, 0), currentPoint, minAngle, maxAngle)) {
                        stepCount += 1;
                    }

                    updateTracker(tracker);

                }
                return;

            } else {

                // With minSteps 2, stepCount goes 0, 1, 2 without reporting, and the third move
                // after the start is the first that may fire.
                stepCount += 1;

                // During the warm-up, and for moves shorter than minDistance, the baseline is
                // kept, so displacement adds up from it until it reaches minDistance.
                if (stepCount > minSteps) {

                    final double distanceSquare = Math.pow(currentPoint.x,2) + Math.pow(currentPoint.y,2);
                    if (Double.compare(distanceSquare,Math.pow(minDistance,2))>=0) {

                        tracker.setFocalPoint(previousPoint);
                        tracker.setDelta(currentPoint);

                        rotationListener.onRotate(this, tracker.getView(), previousPoint, currentPoint);

                        updateTracker(tracker);
                    }
                }

            }

        } else {

            // Pointers are matched by id rather than index, since indices can shift between
            // events; losing either pointer ends the gesture.
            final int index1 = tracker.findPointerIndex(this.tracker.getPointerId(0));
            final int index2 = tracker.findPointerIndex(this.tracker.getPointerId(1));

            if (index1<0 || index2<0) {
                setActive(false);
                return;
            }

            final PointF previousPoint1 = new PointF();
            this.tracker.getPoint(0, previousPoint1);

            final PointF previousPoint2 = new PointF();
            this.tracker.getPoint(1, previousPoint2);

            final PointF currentPoint1 = new PointF();
            tracker.getPoint(index1, currentPoint1);

            final PointF currentPoint2 = new PointF();
            tracker.getPoint(index2, currentPoint2);

            final double previousAngle = angle(previousPoint1,previousPoint2);
            final double currentAngle = angle(currentPoint1,currentPoint2);
            final double distanceP1 = distance(previousPoint1,previousPoint2);
            final double distanceP2 = distance(currentPoint1,currentPoint2);

            // A change of more than 10 in the pointers' angle, or of more than the touch slop in
            // their spacing, is not reported as a move; the baseline is replaced instead.
            if (Math.abs(currentAngle - previousAngle) > 10 || Math.abs(distanceP2 - distanceP1) > getTouchSlop(tracker.getView())) {

                updateTracker(tracker);
                return;
            }

            // Pointers at (0,0) and (10,0) moving to (2,4) and (12,4) give midpoints (5,0) and
            // (7,4), so the drag is (2, 4).
            PointF previousMidPoint = new PointF((previousPoint1.x + previousPoint2.x) / 2, (previousPoint1.y + previousPoint2.y) / 2);
            PointF currentMidPoint = new PointF((currentPoint1.x + currentPoint2.x) / 2, (currentPoint1.y + currentPoint2.y) / 2);

            // movement of the midpoint between both pointers
            PointF draggingPoint = new PointF(currentMidPoint.x - previousMidPoint.x, currentMidPoint.y - previousMidPoint.y);

            // Same start and step logic as the single-pointer case, applied to the midpoint drag.
            if (stepCount < 0) {

                final double startDistanceSquare = Math.pow(draggingPoint.x,2) + Math.pow(draggingPoint.y,2);
                if (Double.compare(startDistanceSquare,Math.pow(startThreshold,2))>=0) {

                    tracker.setFocalPoint(previousMidPoint);
                    tracker.setDelta(draggingPoint);

                    if (isWithinAngle(new PointF(0, 0), draggingPoint, minAngle, maxAngle)) {
                        stepCount += 1;
                    }

                    updateTracker(tracker);

                }
                return;

            } else {

                stepCount += 1;

                if (stepCount > minSteps) {

                    final double distanceSquare = Math.pow(draggingPoint.x, 2) + Math.pow(draggingPoint.y, 2);
                    if (Double.compare(distanceSquare, Math.pow(minDistance, 2)) >= 0) {

                        tracker.setFocalPoint(previousMidPoint);
                        tracker.setDelta(draggingPoint);

                        // The focal point is the previous midpoint and the delta is the midpoint
                        // drag.
                        rotationListener.onRotate(this, tracker.getView(), previousMidPoint, draggingPoint);

                        updateTracker(tracker);
                    }
                }
            }

        }
    }


}
