/*
 * Turns the outcome of the text input into replies to the page under one message id. A confirm
 * sends operation 1 with the entered text, and a cancel sends operation 0 with empty text.
 */
package com.evlerio.reader.ui.general.web;

import app.core.reader.ui.general.input.TextInputCallback;

public class InputDialogCallback implements TextInputCallback {
    public final TextInputMessageTask task;
    public final String msgId;

    public InputDialogCallback(TextInputMessageTask task, String msgId) {
        this.task = task;
        this.msgId = msgId;
    }

    @Override
    public void onConfirm(Object... params) {
        // Only the first parameter is read, cast to String; a call with no parameters throws
        // ArrayIndexOutOfBoundsException.
        task.handler.controller.web_notifyWeb(msgId, 0, "operation", 1, "text", (String) params[0]);
    }

    @Override
    public void onCancel(Object... params) {
        task.handler.controller.web_notifyWeb(msgId, 0, "operation", 0, "text", "");
    }
}
