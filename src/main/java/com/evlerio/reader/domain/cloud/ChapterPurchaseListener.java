/*
 * Login step for marking chapters purchased. After a personal login succeeds, it makes sure the
 * manager's purchased set is loaded. It then passes itself to ChapterPurchaseSyncCallback, whose
 * session reads the book id, chapter ids, manager and result callback from these fields.
 */
package com.evlerio.reader.domain.cloud;

import app.task.callback.TaskCallback;
import account.AccountInfo;
import account.AccountManager;

import java.util.List;

public class ChapterPurchaseListener implements AccountManager.LoginCallback {
    public final UserPurchasedFictionsManager manager;
    public final String bookUuid;
    public final List chapterIds;
    public final TaskCallback callback;

    public ChapterPurchaseListener(UserPurchasedFictionsManager manager,
                                   String bookUuid,
                                   List chapterIds,
                                   TaskCallback callback) {
        this.manager = manager;this.bookUuid = bookUuid;
        this.chapterIds = chapterIds;
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess(AccountInfo account) {
        manager.syncPurchasedFictions(new ChapterPurchaseSyncCallback(this));
    }

    @Override
    public void onLoginFailed(AccountInfo account, String message) {
        // A failed login ends the request with code -1 and the login's own message.
        this.callback.onError(-1, message);
    }
}
