/*
 * Sends the page a code-2 reply with no data for the popup's message id each time the popup menu
 * is dismissed.
 */
package com.evlerio.reader.ui.general.web;

import app.core.view.BaseDialog;

public class PopupDismissListener implements BaseDialog.OnDismissListener {
    public final PopupItemsRunnable runnable;

    public PopupDismissListener(PopupItemsRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        runnable.action.handler.controller.web_notifyWeb(runnable.msgId, 2);
    }
}
