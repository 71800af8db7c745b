package app.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes android.widget.Toast messages; the caller shows them. Duration is Toast.LENGTH_SHORT (0)
 * or Toast.LENGTH_LONG (1). A gravity of 0 keeps the system's position.
 */
public final class MessageToast {

    private MessageToast() {
    }

    public static Toast makeText(Context context, int resId) {
        return makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration, int gravity) {
        return makeToast(context, context.getText(resId), duration, gravity, 0);
    }

    public static Toast makeTextWithGravity(Context context, int resId, int duration, int gravity) {
        return makeText(context, resId, duration, gravity);
    }

    public static Toast makeToast(Context context, int resId, int duration, int gravity) {
        return makeText(context, resId, duration, gravity);
    }

    public static Toast make(Context context, int resId, int duration, int gravity) {
        return makeText(context, resId, duration, gravity);
    }

    public static Toast makeCustomText(Context context, int resId, int duration, int gravity) {
        return makeText(context, resId, duration, gravity);
    }

    /**
     * With a gravity, yOffset moves the toast away from that edge, in pixels.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration, int gravity, int yOffset) {
        Toast toast = Toast.makeText(context, text, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, yOffset);
        }
        return toast;
    }
}
