/*
 * Builds and shows the options popup for a web request. It sets an optional title, adds one item
 * per parsed string in order, and attaches one listener that reports each chosen index and one
 * that reports dismissal, both under the same message id.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import app.util2.ThrowingRunnable;
import app.common.reader.ui.widget.OptionsPopup;

public class ShowOptionsTask implements ThrowingRunnable {
    public final OptionsMessageTask messageTask;
    public final String title;
    public final String[] items;
    public final String msgId;

    public ShowOptionsTask(OptionsMessageTask task, String title, String[] items, String msgId) {
        this.messageTask = task;
        this.title = title;
        this.items = items;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        OptionsPopup popup = new OptionsPopup(messageTask.handler.controller.getContext());
        // An empty title, as given when the request had none, leaves the popup untitled.
        if (!TextUtils.isEmpty(title)) {
            popup.setTitle(title);
        }

        int i = 0;
        while (i < items.length) {
            popup.addItem(items[i]);
            i++;
        }
        popup.setOnIndexChangedListener(new IndexChangedListener(this));
        popup.addOnDismissListener(new DismissListener(this));
        popup.show();
    }
}
