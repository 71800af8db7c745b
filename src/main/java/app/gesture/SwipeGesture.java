/*
 * Detects an upward one-finger swipe on the reading page and reports it through a SwipeListener. A
 * RotationDetector needing at least one step reports drags. Its 75 to 105 degree window and 15 dp
 * start threshold are applied on each reset. An upward drag calls onSwipe, disables this
 * detector's bottom role and enables its top role. No swipe is detected in top-to-bottom layout or
 * while the page is locked.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.reader.ui.reading.DocPageLayout;

import app.reader.curl.ReadingPageView;
import app.core.view.GestureDetector;
import app.core.view.RotationDetector;
import app.core.view.ViewUtils;

public class SwipeGesture extends GestureDetector {
    public final ReadingPageView readingFeature;
    public final RotationDetector swipeHelper = new RotationDetector();

    public SwipeGesture(ReadingPageView readingFeature) {
        this.readingFeature = readingFeature;
        swipeHelper.setMinSteps(1);
    }

    @Override
    public void onTouch(View view, MotionEvent ev, boolean viewHandles, GestureListener listener) {
        // In top-to-bottom layout or with the page locked, detection is skipped and the detector
        // stays disabled for this event.
        if (readingFeature.getPageLayout() == DocPageLayout.TOP_TO_BOTTOM || readingFeature.isPageLocked()) {
            setBottomEnabled(false);
            return;
        }

        // The listener must be a SwipeListener; any other type fails this cast.
        final SwipeListener swipeListener = (SwipeListener) listener;
        swipeHelper.detect(view, ev, viewHandles, new RotationDetector.RotationListener() {
            @Override
            public void onTouchDown(View view, PointF pos) {
            }

            @Override
            public void onTouchCancel(View view, PointF pos) {
            }

            @Override
            public void onTouchUp(View view, PointF pos) {
            }

            @Override
            public void onRotate(GestureDetector helper, View view, PointF pos, PointF delta) {
                // Negative delta.y means the finger moved up the screen, because Android's y axis
                // grows downward; a second pointer on screen blocks the swipe.
                if (Float.compare(delta.y, 0) < 0 && ev.getPointerCount() < 2) {
                    swipeListener.onSwipe();
                    setBottomEnabled(false);
                    setTopEnabled(true);
                }
            }
        });

    }

    @Override
    public void onTouchContinued(View view, MotionEvent ev, boolean viewHandles, GestureListener listener) {
        // Continued events pass through the same layout and lock checks, so a lock set mid-gesture
        // stops detection.
        onTouch(view, ev, viewHandles, listener);
    }

    @Override
    public void onReset(View view, boolean done) {
        swipeHelper.reset(view, done || !swipeHelper.isActive());
        // These limits are set after reset, so they apply to the next gesture: a 30 degree angle
        // band and a 15 dp start distance converted to pixels for the current density.
        swipeHelper.setMinAngle(75f);
        swipeHelper.setMaxAngle(105f);
        swipeHelper.setStartThreshold(ViewUtils.dpToPx(view.getContext(), 15f));
    }

    public interface SwipeListener extends GestureListener {
        void onSwipe();
    }
}
