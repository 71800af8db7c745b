/*
 * Passes the confirmed text to the request's callback, marks the controller's mCallBackSucceed
 * flag and then dismisses the dialog.
 */
package com.evlerio.reader.ui.general.web;

import app.core.reader.ui.general.InputConfirmCallback;
import app.core.reader.ui.general.InputDialogController;

public class InputConfirmListener implements InputConfirmCallback {
    public final InputDialogRunnable runnable;

    public InputConfirmListener(InputDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm(String text, InputDialogController controller) {
        runnable.callback.onConfirm(text);
        // Setting the flag before dismiss stops InputDismissListener, which reads it on dismissal,
        // from also calling onCancel.
        runnable.task.handler.controller.mCallBackSucceed = true;
        controller.dismiss();
    }
}
