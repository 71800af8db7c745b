package com.evlerio.reader.ui.general.web;

import app.core.reader.domain.account.AccountCallbacks;

/**
 * Forwards the result of the account query to the page under msgId.
 */
public class QueryAccountListener implements AccountCallbacks.Listener {
    public final QueryAccountRunnable runnable;

    public QueryAccountListener(QueryAccountRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSucceeded(AccountCallbacks account) {
        StorePageController.JsBridgeHandler.handleAccount(runnable.action.handler, runnable.msgId, account);
    }

    @Override
    public void onFailed(AccountCallbacks account, String error) {
        // Same failure reply as the other account requests: result 2 plus the error text.
        runnable.action.handler.controller.web_notifyWeb(runnable.msgId, 2, "result", 2, "message", error);
    }
}
