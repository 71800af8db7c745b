/*
 * Sends the page an operation value of 0 for the dialog's message id; ShowDialogRunnable passes it
 * to js_showDialog as the second action.
 */
package com.evlerio.reader.ui.general.web;

public class DialogCancelNotifier implements Runnable {
    public final ShowDialogRunnable runnable;

    public DialogCancelNotifier(ShowDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.action.handler.controller.web_notifyWeb(runnable.msgId, 0, "operation", 0);
    }
}
