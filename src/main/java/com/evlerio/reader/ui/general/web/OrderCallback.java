/*
 * Continues the TIME path after login. On success it shows a wait dialog with the creating-order
 * text and opens a BookPurchaseSession for the stored book detail; that session dismisses the
 * dialog when it closes. On failure it sends code 2 with result 2 and the login message to the web
 * page, under the download request's message id.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.readerbase.R;

import account.AccountInfo;
import account.AccountManager;
import app.common.reader.domain.store.PurchaseEnvironment;
import app.common.reader.ui.widget.WaitDialog;

public class OrderCallback implements AccountManager.LoginCallback {
    public final BookDetailCallback detailCallback;
    public final DkStoreBookDetail detail;

    public OrderCallback(BookDetailCallback callback, DkStoreBookDetail detail) {
        this.detailCallback = callback;
        this.detail = detail;
    }

    @Override
    public void onLoginSuccess(AccountInfo account) {
        WaitDialog wait = WaitDialog.show(detailCallback.downloadTask.stateTask.handler.controller.getContext(), "", detailCallback.downloadTask.stateTask.handler.controller.getContext().getString(R.string.store__shared__creating_order), true);
        new BookPurchaseSession(this, PurchaseEnvironment.SESSION_CONFIG, wait).open();
    }

    @Override
    public void onLoginFailed(AccountInfo account, String message) {
        detailCallback.downloadTask.stateTask.handler.controller.web_notifyWeb(detailCallback.downloadTask.msgId, 2, "result", Integer.valueOf(2), "message", message);
    }
}
