package com.evlerio.reader.ui.general.web;

import app.core.common.ui.DkDialog;

/**
 * Reports a cancel when the dialog closes with no confirmed input.
 */
public class InputDismissListener implements DkDialog.DismissListener {
    public final InputDialogRunnable runnable;

    public InputDismissListener(InputDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismiss(DkDialog dialog) {
        // Closing without a confirmed input counts as a cancel.
        if (!runnable.task.handler.controller.mCallBackSucceed) {
            runnable.callback.onCancel();
        }
    }
}
