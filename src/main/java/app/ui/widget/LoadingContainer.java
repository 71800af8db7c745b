/*
 * Shows a LoadingView, sized to wrap its content, as the body of a BaseDialog that is given center
 * gravity and a zero dim amount.
 */
package app.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import app.core.view.BaseDialog;

public class LoadingContainer extends BaseDialog {
    public LoadingContainer(Context context) {
        super(context);

        setContentView(new LoadingView(context), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        setGravity(Gravity.CENTER);
        setDimAmount(0.0f);
    }
}
