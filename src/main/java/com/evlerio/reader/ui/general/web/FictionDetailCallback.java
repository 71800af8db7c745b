/*
 * Receives the result of the fiction detail load. An error sends a code-2 reply for the message
 * id. A success posts a FictionDetailSaveRunnable, which updates the shelf and replies.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;

import app.util2.UiThreads;
import app.net.request.StoreDetailService;

public class FictionDetailCallback implements StoreDetailService.DetailCallback {
    public final FetchFictionDetailAction action;
    public final String bookUuid;
    public final String msgId;

    public FictionDetailCallback(FetchFictionDetailAction action, String bookUuid, String msgId) {
        this.action = action;
        this.bookUuid = bookUuid;
        this.msgId = msgId;
    }

    @Override
    public void onError(String message) {
        action.handler.controller.web_notifyWeb(msgId, 2);
    }

    @Override
    public void onSuccess(DkStoreItem item) {
        // The cast throws ClassCastException if the service returns any other kind of store item.
        final DkStoreFictionDetail detail = (DkStoreFictionDetail) item;
        // The shelf update and the reply run later through UiThreads.postToMain.
        UiThreads.postToMain(new FictionDetailSaveRunnable(this, detail));
    }
}
