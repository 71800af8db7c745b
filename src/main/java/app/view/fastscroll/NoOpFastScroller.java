/*
 * Inert delegate for when fast scrolling is off: every callback does nothing, and every boolean
 * method returns false, so touches are never intercepted or consumed and no hide is reported.
 */
package app.view.fastscroll;

import android.graphics.Canvas;
import android.view.MotionEvent;

public final class NoOpFastScroller implements FastScrollDelegate {
    @Override
    public void onScrollStateChanged(int state) {

    }

    @Override
    public boolean scheduleHide() {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void onDraw(Canvas c) {

    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {

    }
}
