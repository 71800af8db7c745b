/*
 * Turns the account query result into a page reply. Success hands the account to
 * JsBridgeHandler.handleAccount, and failure sends a code-2 reply with result 2 and the error text
 * as its message.
 */
package com.evlerio.reader.ui.general.web;

import account.AccountInfo;

public class QueryAccountListener implements AccountInfo.AccountCallback {
    public final QueryAccountRunnable runnable;

    public QueryAccountListener(QueryAccountRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(AccountInfo account) {
        StorePageController.JsBridgeHandler.handleAccount(runnable.action.handler, runnable.msgId, account);
    }

    @Override
    public void onFailure(AccountInfo account, String error) {
        runnable.action.handler.controller.web_notifyWeb(runnable.msgId, 2, "result", 2, "message", error);
    }
}
