/*
 * Runs once syncPurchasedFictions has the purchased set loaded. A load error goes straight to the
 * original result callback. Success opens a ChapterPurchaseSession bound to the account that is
 * current at that moment.
 */
package com.evlerio.reader.domain.cloud;

import app.task.callback.TaskCallback;
import account.AccountSnapshot;

public class ChapterPurchaseSyncCallback implements TaskCallback<Void> {
    public final ChapterPurchaseListener listener;

    public ChapterPurchaseSyncCallback(ChapterPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int messageId, String message) {
        this.listener.callback.onError(messageId, message);
    }

    @Override
    public void onSuccess(Void value) {
        AccountSnapshot snapShot = UserPurchasedFictionsManager.getSessionInfo();

        ChapterPurchaseSession markChaptersSession = new ChapterPurchaseSession(
                this,
                UserPurchasedFictionsManager.LoggerHolder.getOptions(),
                snapShot
        );

        markChaptersSession.open();
    }
}
