/*
 * Forwards a cancel from the input dialog to the TextInputCallback held by InputDialogRunnable,
 * and leaves the controller's success flag unchanged.
 */
package com.evlerio.reader.ui.general.web;

import app.core.reader.ui.general.InputCancelCallback;

public class InputCancelListener implements InputCancelCallback {
    public final InputDialogRunnable runnable;

    public InputCancelListener(InputDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCancel() {
        runnable.callback.onCancel();
    }
}
