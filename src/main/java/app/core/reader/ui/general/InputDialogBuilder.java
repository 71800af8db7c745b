/*
 * Wraps one InputDialogController, created in the constructor. Each setter writes straight into
 * that dialog's views or callback fields and returns the builder, so calls chain and may come in
 * any order before show(). show() opens the dialog and returns the controller, which the confirm
 * callback also receives and which can close it later.
 */
package app.core.reader.ui.general;

import android.content.Context;
import android.text.TextUtils;

import app.core.view.BaseDialog;

/**
 * Sets up an InputDialogController: title, hint, the text already written (message), the confirm
 * label and the callbacks; show() opens it.
 */
public class InputDialogBuilder {
    public final InputDialogController dialog;

    public InputDialogBuilder(Context context) {
        dialog = new InputDialogController(context);
    }

    public InputDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public InputDialogBuilder setHint(String hint) {
        dialog.editText.setHint(hint);
        return this;
    }

    public InputDialogBuilder setMessage(String message) {
        dialog.editText.setText(message);
        return this;
    }

    /**
     * A null or empty label keeps the default confirm text that the controller took from its
     * string resource.
     */
    public InputDialogBuilder setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            dialog.confirmView.setText(confirmText);
        }
        return this;
    }

    public InputDialogBuilder setOnConfirmListener(InputConfirmCallback callback) {
        // The builder keeps no copy of the callback, so a second call replaces the first.
        dialog.confirmCallback = callback;
        return this;
    }

    public InputDialogBuilder setOnCancelListener(InputCancelCallback callback) {
        dialog.cancelCallback = callback;
        return this;
    }

    /**
     * Dismiss listeners are added, not replaced. The same listener given twice is kept once,
     * because BaseDialog adds it only if absent.
     */
    public InputDialogBuilder setOnDismissListener(BaseDialog.OnDismissListener listener) {
        dialog.addOnDismissListener(listener);
        return this;
    }

    public InputDialogController show() {
        dialog.show();
        return dialog;
    }
}
