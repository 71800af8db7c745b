/*
 * Runs on every dismissal of the input dialog and consults mCallBackSucceed, which
 * InputConfirmListener sets.
 */
package com.evlerio.reader.ui.general.web;

import app.core.view.BaseDialog;

public class InputDismissListener implements BaseDialog.OnDismissListener {
    public final InputDialogRunnable runnable;

    public InputDismissListener(InputDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        // Closing without a confirmed input counts as a cancel.
        if (!runnable.task.handler.controller.mCallBackSucceed) {
            runnable.callback.onCancel();
        }
    }
}
