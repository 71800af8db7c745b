/*
 * Reports the clicked popup entry to the page as an index under the popup's message id;
 * PopupItemsRunnable added the entries in the order of the page's items array.
 */
package com.evlerio.reader.ui.general.web;

import app.core.reader.ui.general.PopupList;

public class PopupIndexListener implements PopupList.Listener {
    public final PopupItemsRunnable runnable;

    public PopupIndexListener(PopupItemsRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemClick(int index) {
        runnable.action.handler.controller.web_notifyWeb(runnable.msgId, 0, "index", index);
    }
}
