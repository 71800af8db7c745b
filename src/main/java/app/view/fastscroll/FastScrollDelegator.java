/*
 * Forwards every fast-scroll callback to one of two delegates, selected by setFastScrollEnabled: a
 * real FastScroller built for the host or a do-nothing one. Both are created once in the
 * constructor, and the current field is the only state that switching changes.
 */
package app.view.fastscroll;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Starts with fast scrolling disabled. Switching only swaps the target, so the FastScroller keeps
 * its fade state across a disable and re-enable; a release still reaches it while disabled.
 */
public final class FastScrollDelegator implements FastScrollDelegate {

    public final FastScrollDelegate fastScroller;

    public final FastScrollDelegate noOpScroller;

    public FastScrollDelegate current;

    public FastScrollDelegator(FastScrollable host) {
        fastScroller = new FastScroller(host);
        noOpScroller = new NoOpFastScroller();
        current = noOpScroller;
    }

    @Override
    public void onScrollStateChanged(int state) {
        current.onScrollStateChanged(state);
    }

    @Override
    public boolean scheduleHide() {
        return current.scheduleHide();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return current.onInterceptTouchEvent(ev);
    }

    @Override
    public void onDraw(Canvas c) {
        current.onDraw(c);
    }

    public void setFastScrollEnabled(boolean enabled) {
        // Takes effect from the next callback; neither delegate is reset when switching.
        if (enabled) {
            current = fastScroller;
        } else {
            current = noOpScroller;
        }
    }

    @Override
    public void onAttachedToWindow() {
        current.onAttachedToWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, up and cancel also go to the real scroller, so a drag begun before
        // disabling has its dragging flag cleared and its hide scheduled; the returned result
        // still comes from the inert delegate.
        if (current == noOpScroller) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                fastScroller.onTouchEvent(ev);
            }
        }
        return current.onTouchEvent(ev);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        current.onWindowVisibilityChanged(visibility);
    }
}
