/*
 * Shows the page's two-button dialog through js_showDialog. A DialogConfirmNotifier and a
 * DialogCancelNotifier reply to the page with operation 1 and 0 for this request's message id.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;

public class ShowDialogRunnable implements ThrowingRunnable {
    public final ShowDialogAction action;
    public final String title;
    public final String prompt;
    public final String confirmText;
    public final String cancelText;
    public final String msgId;

    public ShowDialogRunnable(ShowDialogAction action, String title, String prompt, String confirmText, String cancelText, String msgId) {
        this.action = action;
        this.title = title;
        this.prompt = prompt;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        action.handler.controller.js_showDialog(this.title, this.prompt, this.confirmText, this.cancelText, new DialogConfirmNotifier(this), new DialogCancelNotifier(this));
    }
}
