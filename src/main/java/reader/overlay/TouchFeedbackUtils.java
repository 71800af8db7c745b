package reader.overlay;

import android.view.View;

import miuix.animation.Folme;
import miuix.animation.ITouchStyle;
import miuix.animation.base.AnimConfig;

public class TouchFeedbackUtils {
    /**
     * A null view is ignored here and in releaseTouch.
     */
    public static void setupTouchFeedback(View v) {
        if (null == v) {
            return;
        }
        ITouchStyle iTouchStyle = Folme.useAt(v).touch();
        iTouchStyle.setTint(0);
        iTouchStyle.handleTouchOf(v, new AnimConfig());
    }

    public static void releaseTouch(View view) {

        if(view == null)
            return;

        Folme.clean(view);
    }
}
