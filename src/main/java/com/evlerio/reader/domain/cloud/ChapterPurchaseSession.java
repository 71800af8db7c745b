/*
 * Records newly bought chapters in the local purchased-fiction cache and then in memory.
 * onSessionTry runs first and edits the cached entry for the book. onSessionSucceeded then
 * publishes that entry, or asks the server through refreshPurchasedChapters when the book was not
 * cached. Every outcome reaches the result callback of the ChapterPurchaseListener reached through
 * syncCallback.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.WebSession;

import com.evlerio.core.diagnostic.Logger;
import app.net.client.CacheOptions;
import account.AccountSnapshot;

import java.util.Arrays;

public class ChapterPurchaseSession extends WebSession {
    /**
     * Only used to reach the listener's book id, chapter ids, manager and result callback.
     */
    public final ChapterPurchaseSyncCallback syncCallback;
    /**
     * Account captured when the session was built. It is compared again on success, so a result
     * produced for a previous account is not applied.
     */
    public final AccountSnapshot snapshot;
    /**
     * Set by onSessionTry; still null afterwards when the cache had no entry for the book.
     */
    public DkCloudPurchasedFiction purchasedFiction;

    public ChapterPurchaseSession(ChapterPurchaseSyncCallback syncCallback,
                                  CacheOptions cacheOptions,
                                  AccountSnapshot snapshot) {
        super(cacheOptions);
        this.purchasedFiction = null;
        this.syncCallback = syncCallback;
        this.snapshot = snapshot;
    }

    @Override
    public boolean onSessionException(Exception e, int retryCount) {
        Logger recorder = Logger.get();
        LogLevel level = LogLevel.ERROR;
        Object[] args = new Object[2];
        ChapterPurchaseListener listener = this.syncCallback.listener;
        args[0] = listener.bookUuid;
        args[1] = Arrays.deepToString(listener.chapterIds.toArray(new String[0]));
        // Logs the book id and chapter ids, then leaves the retry decision to the base class.
        recorder.log(level,
                "pm",
                String.format("unexpected error while marking a " +
                        "chapter purchased(bookUuid: %s, chapterIds: %s).",
                        args),
                e);
        return super.onSessionException(e, retryCount);
    }

    @Override
    public void onSessionFailed() {
        this.syncCallback.listener.callback.onError(-1, "");
    }

    @Override
    public void onSessionSucceeded() {
        // If the account changed while the session ran, the edited cache belongs to the old
        // account, so the caller gets -1 and the in-memory set is left alone.
        if (!this.snapshot.isSameAccount(UserPurchasedFictionsManager.getSessionInfo())) {
            this.syncCallback.listener.callback.onError(-1, "");
        } else {
            if (this.purchasedFiction != null) {
                UserPurchasedFictionsManager.getPurchasedFictions(this.syncCallback.listener.manager).putFiction(this.purchasedFiction);
                UserPurchasedFictionsManager.notifyFictionsChanged(this.syncCallback.listener.manager);
                this.syncCallback.listener.callback.onSuccess(this.purchasedFiction);
            } else {
                // With no cached entry to extend, the book's whole purchase record is fetched from
                // the server, and the callback receives that result instead.
                this.syncCallback.listener.manager.refreshPurchasedChapters(this.syncCallback.listener.bookUuid, this.syncCallback.listener.callback);
            }

        }
    }

    @Override
    public void onSessionTry() throws Exception {
        UserPurchasedFictionsManager.PurchasedFictionCache cache =
                new UserPurchasedFictionsManager.PurchasedFictionCache(this.snapshot.accountId);
        // The cache opened is the snapshot's account, not whichever account is current by now.
        this.purchasedFiction = (DkCloudPurchasedFiction)cache.findItemByCloudId(this.syncCallback.listener.bookUuid);
        if (this.purchasedFiction != null) {
            this.purchasedFiction.addPurchasedChapterIds(this.syncCallback.listener.chapterIds);
            this.purchasedFiction.setPurchaseTimeInSeconds(System.currentTimeMillis());
            cache.updateItem(this.purchasedFiction);
        }

    }
}
