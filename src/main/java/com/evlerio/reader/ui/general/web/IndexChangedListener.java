/*
 * Reports each item choice in the options popup to the web page as code 0 with the chosen index,
 * under the originating message id.
 */
package com.evlerio.reader.ui.general.web;

import app.common.reader.ui.widget.OptionsPopup;

public class IndexChangedListener implements OptionsPopup.OnIndexChangedListener {
    public final ShowOptionsTask showTask;

    public IndexChangedListener(ShowOptionsTask task) {
        showTask = task;
    }

    @Override
    public void onIndexChanged(int index) {
        showTask.messageTask.handler.controller.web_notifyWeb(showTask.msgId, 0, "index", index);
    }
}
