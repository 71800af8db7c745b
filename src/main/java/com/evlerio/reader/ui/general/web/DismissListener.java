/*
 * When the options popup closes, tells the web page with code 2 under the message id of the
 * request that opened it.
 */
package com.evlerio.reader.ui.general.web;

import app.core.view.BaseDialog;

public class DismissListener implements BaseDialog.OnDismissListener {
    public final ShowOptionsTask showTask;

    public DismissListener(ShowOptionsTask task) {
        showTask = task;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        showTask.messageTask.handler.controller.web_notifyWeb(showTask.msgId, 2);
    }
}
