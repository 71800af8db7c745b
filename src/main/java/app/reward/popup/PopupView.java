package app.reward.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * DelegatingPopupListener forwards every method here. With no delegate the calls do nothing, and
 * createView returns null.
 */
public interface PopupView {
    void onShow();

    void onDismiss();

    void onResume();

    void onPause();

    void setCustomView(View view);

    void setState(boolean first, boolean second);

    void setMode(int i);

    void setBackground(Drawable drawable, int i);

    void prepare(Context context);

    void reset();

    void bind(Context context, long taskId);

    View createView(Context context, long id);
}
