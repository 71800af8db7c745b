/*
 * Once syncPurchasedFictions has loaded the purchased set, opens a RefreshFictionsSession for the
 * current account. That account's id serves both as the relogin target and in the snapshot. A load
 * error goes straight to the task's callback.
 */
package com.evlerio.reader.domain.cloud;

import app.task.callback.TaskCallback;
import account.AccountSnapshot;

public class RefreshSyncCallback implements TaskCallback<Void> {
    public final RefreshFictionsTask task;

    public RefreshSyncCallback(RefreshFictionsTask task) {
        this.task = task;
    }

    @Override
    public void onError(int messageId, String message) {
        this.task.callback.onError(messageId, message);
    }

    @Override
    public void onSuccess(Void value) {
        AccountSnapshot snapShot = UserPurchasedFictionsManager.getSessionInfo();

        RefreshFictionsSession fictionsSession = new RefreshFictionsSession(this,
                snapShot.accountId,
                UserPurchasedFictionsManager.LoggerHolder.getOptions(),
                snapShot);

        fictionsSession.open();
    }
}
