/*
 * Host contract: scroll range, offset and extent for placing the thumb, the view to draw on, and a
 * path for forwarding touches back.
 */
package app.view.fastscroll;

import android.view.MotionEvent;
import android.view.View;

public interface FastScrollable {
    public int getScrollRange();

    public int getScrollOffset();

    public int getScrollExtent();

    public View getFastScrollableView();

    public void forwardTouchEvent(MotionEvent ev);
}
