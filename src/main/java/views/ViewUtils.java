/*
 * Static helper that sets a view's left, top, right and bottom in one call.
 */
package views;

import android.view.View;

public class ViewUtils {

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
