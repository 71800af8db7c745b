package reader.overlay;

import android.view.View;

import miuix.animation.ITouchStyle;

public class TouchFeedbackUtils {
    /**
     * A null view is ignored here and in releaseTouch.
     */
    public static void setupTouchFeedback(View v) {
        if (null == v) {
            return;
        }
        ITouchStyle iTouchStyle = l.b.a.k(v).b();
        iTouchStyle.setTint(0);
        iTouchStyle.i(v, new l.b.k.a());
    }

    public static void releaseTouch(View view) {

        if(view == null)
            return;

        l.f.b.b.a(view);
    }
}
