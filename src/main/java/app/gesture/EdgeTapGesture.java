/*
 * Turns taps inside the reading page's content area into an edge-tap callback. onTouch feeds each
 * event to a MultiTapDetector. When that detector reports a tap, edgeRect is rebuilt from the
 * page's content bounds and the view size, and a tap inside it notifies the listener and consumes
 * the gesture. onReset resets that detector.
 */
package app.gesture;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.reader.curl.ReadingPageView;
import app.core.view.GestureDetector;
import app.core.view.MultiTapDetector;

public class EdgeTapGesture extends GestureDetector {
    public final ReadingPageView readingFeature;
    public final RectF edgeRect = new RectF();
    public final MultiTapDetector gestureHelper = new MultiTapDetector();

    public EdgeTapGesture(ReadingPageView readingFeature) {
        this.readingFeature = readingFeature;
    }

    @Override
    public void onTouch(View view, MotionEvent ev, boolean viewHandles, GestureListener listener) {
        // Without an EdgeTapListener there is no one to notify, so the detector disables itself
        // and skips detection for this event.
        if (!(listener instanceof EdgeTapListener)) {
            setBottomEnabled(false);
            return;
        }

        final EdgeTapListener edgeTapListener = (EdgeTapListener) listener;
        gestureHelper.detect(view, ev, viewHandles, new MultiTapDetector.MultiTapListener() {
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
            public void onMultiTap(GestureDetector helper, View view, PointF pos, int numberOfTaps) {
                final Rect contentBounds = readingFeature.getContentBounds();
                // Right and bottom of contentBounds are taken as distances from the view's right
                // and bottom edges. For example, bounds (40,60,40,80) on a 1080x1920 view give
                // edgeRect from (40,60) to (1040,1840).
                edgeRect.set(contentBounds.left, contentBounds.top, view.getWidth() - contentBounds.right, view.getHeight() - contentBounds.bottom);
                if (edgeRect.contains(pos.x, pos.y)) {
                    edgeTapListener.onEdgeTap();
                    consume();
                }
            }
        });

        setBottomEnabled(isActive() && gestureHelper.isActive());
        setConsumed(readingFeature.isPageCached());
    }

    @Override
    public void onReset(View view, boolean done) {
        // A multi-tap detector that is no longer active is reset as done even when the caller
        // passes done as false.
        gestureHelper.reset(view, done || !gestureHelper.isActive());
    }

    public interface EdgeTapListener extends GestureListener {
        void onEdgeTap();
    }
}
