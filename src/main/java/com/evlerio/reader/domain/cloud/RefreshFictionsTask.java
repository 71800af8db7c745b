/*
 * Login step of a purchased-fiction refresh. It carries the manager, the incremental flag, the
 * relogin permission and the result callback. After a successful personal login it starts
 * RefreshSyncCallback and then RefreshFictionsSession, which read these fields.
 */
package com.evlerio.reader.domain.cloud;

import app.task.callback.TaskCallback;
import account.AccountInfo;
import account.AccountManager;

public class RefreshFictionsTask implements AccountManager.LoginCallback {
    public final UserPurchasedFictionsManager manager;
    public final boolean incremental;
    public final TaskCallback callback;
    public final boolean allowRelogin;

    public RefreshFictionsTask(UserPurchasedFictionsManager manager,
                               boolean incremental,
                               TaskCallback callback,
                               boolean allowRelogin) {
        this.manager = manager;
        this.incremental = incremental;
        this.callback = callback;
        this.allowRelogin = allowRelogin;
    }

    @Override
    public void onLoginSuccess(AccountInfo account) {
        this.manager.syncPurchasedFictions(new RefreshSyncCallback(this));
    }

    @Override
    public void onLoginFailed(AccountInfo account, String message) {
        // The login message is dropped here; the caller gets -1 with an empty message.
        this.callback.onError(-1, "");
    }
}
