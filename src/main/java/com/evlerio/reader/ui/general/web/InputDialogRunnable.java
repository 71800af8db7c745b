/*
 * Builds and shows a text input dialog titled with the page title, with confirm, cancel and
 * dismiss listeners that all report through the given callback. The controller's mCallBackSucceed
 * flag is shared: it is reset here, set by InputConfirmListener and read by InputDismissListener.
 */
package com.evlerio.reader.ui.general.web;

import app.core.reader.ui.general.InputDialogBuilder;
import app.core.reader.ui.general.input.TextInputCallback;

public class InputDialogRunnable implements Runnable {
    public final TextInputMessageTask task;
    public final String hint;
    public final String message;
    public final String confirmText;
    public final TextInputCallback callback;

    public InputDialogRunnable(TextInputMessageTask task, String hint, String message, String confirmText, TextInputCallback callback) {
        this.task = task;
        this.hint = hint;
        this.message = message;
        this.confirmText = confirmText;
        this.callback = callback;
    }

    @Override
    public void run() {
        final InputDialogBuilder builder = new InputDialogBuilder(task.handler.controller.getContext());
        builder.setTitle(task.handler.controller.getPageTitle());
        builder.setHint(hint);
        builder.setMessage(message);
        builder.setConfirmText(confirmText);

        // The flag must be reset before showing, or a confirm from an earlier dialog would keep
        // this dialog's dismissal from reporting a cancel.
        task.handler.controller.mCallBackSucceed = false;
        builder.setOnConfirmListener(new InputConfirmListener(this));
        builder.setOnCancelListener(new InputCancelListener(this));
        builder.setOnDismissListener(new InputDismissListener(this));
        builder.show();
    }
}
