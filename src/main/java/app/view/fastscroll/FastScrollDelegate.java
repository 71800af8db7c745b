/*
 * Callbacks that a host view forwards to its fast-scroll handler: scroll state, hide scheduling,
 * touch interception and handling, drawing, attachment and window visibility.
 */
package app.view.fastscroll;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface FastScrollDelegate {

    public void onScrollStateChanged(int state);

    public boolean scheduleHide();

    public boolean onInterceptTouchEvent(MotionEvent ev);

    public void onDraw(Canvas c);

    public void onAttachedToWindow();

    public boolean onTouchEvent(MotionEvent ev);

    public void onWindowVisibilityChanged(int visibility);
}
