/*
 * Attaches a Folme touch style with a transparent tint to a view, and removes it again through
 * Folme.clean. Both methods ignore a null view.
 */
package reader.overlay;

import android.graphics.Color;
import android.view.View;

import miuix.animation.Folme;
import miuix.animation.ITouchStyle;
import miuix.animation.base.AnimConfig;

public class TouchFeedbackUtils {
    public static void setupTouchFeedback(View v) {
        if (null == v) {
            return;
        }
        ITouchStyle touchStyle = Folme.useAt(v).touch();
        touchStyle.setTint(Color.TRANSPARENT);
        touchStyle.handleTouchOf(v, new AnimConfig());
    }

    public static void releaseTouch(View view) {

        if(view == null)
            return;

        Folme.clean(view);
    }
}
