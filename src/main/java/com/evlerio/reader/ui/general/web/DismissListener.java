package com.evlerio.reader.ui.general.web;

import app.common.core.popup.PopupDialog;

public class DismissListener implements PopupDialog.OnDismissListener {
    public final ShowOptionsTask showTask;

    public DismissListener(ShowOptionsTask task) {
        showTask = task;
    }

    @Override
    public void onDismiss(PopupDialog dialog) {
        // A dismissal replies with code 2 and no fields.
        showTask.messageTask.handler.controller.web_notifyWeb(showTask.msgId, 2);
    }
}
