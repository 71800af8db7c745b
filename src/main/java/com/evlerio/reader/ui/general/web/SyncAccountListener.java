/*
 * Passes the outcome of the personal login that SyncAccountRunnable started back to the page.
 * Success goes through JsBridgeHandler.handleAccount, and failure sends a code-2 reply with result
 * 2 and the error text as its message.
 */
package com.evlerio.reader.ui.general.web;

import account.AccountInfo;
import account.AccountManager;

public class SyncAccountListener implements AccountManager.LoginCallback {
    public final SyncAccountRunnable runnable;

    public SyncAccountListener(SyncAccountRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onLoginSuccess(AccountInfo account) {
        StorePageController.JsBridgeHandler.handleAccount(runnable.action.handler, runnable.msgId, account);
    }

    @Override
    public void onLoginFailed(AccountInfo account, String error) {
        runnable.action.handler.controller.web_notifyWeb(runnable.msgId, 2, "result", 2, "message", error);
    }
}
