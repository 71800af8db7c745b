/*
 * Keeps the purchased-fiction list in step with the server for one account. onSessionOpen takes
 * the in-memory set, then runQuery builds newFictions and changedBooks from the reply. request()
 * only publishes them when the account is unchanged and the reply code is 200. Result codes 1001,
 * 1002 and 1003 count as an invalid token only when the task allows relogin, and a failed relogin
 * ends in onReloginFailed.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSessionFailException;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.store.DkCloudPurchasedFictionInfo;

import com.evlerio.core.diagnostic.Logger;
import app.net.client.CacheOptions;
import account.AccountSnapshot;
import app.net.request.UnlockRequest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Fetches purchased fictions from the server, full or incremental, and rewrites the cache and
 * account info in runQuery. request() then swaps in the new set and tells listeners.
 */
public class RefreshFictionsSession extends ReloginSession {
    public final RefreshSyncCallback syncCallback;
    public final AccountSnapshot snapshot;
    /**
     * Stays null if the account had changed by onSessionOpen; runQuery then fails the session.
     */
    public UserPurchasedFictionsManager.PurchasedFictionSet currentFictions = null;
    /**
     * Built in runQuery: a copy of currentFictions for an incremental query, or a fresh fully
     * loaded set for a full one; request() installs it only when hasChanges is set.
     */
    public UserPurchasedFictionsManager.PurchasedFictionSet newFictions;
    /**
     * Null until runQuery has queried; request() and isTokenInvalid read its result code.
     */
    public WebQueryResult<DkCloudPurchasedFictionInfo[]> queryResult = null;
    /**
     * Visible fictions whose book id was missing from the in-memory set, or every visible one when
     * that set was empty; request() passes them to onBooksChanged.
     */
    public List<DkCloudBook> changedBooks = new ArrayList<>();
    public List<DkCloudPurchasedFictionInfo> hiddenInfos = new LinkedList<>();
    /**
     * Set as soon as the reply holds any entry, visible or hidden. While false, request() reports
     * success without replacing the set or notifying anyone.
     */
    public boolean hasChanges = false;

    public RefreshFictionsSession(RefreshSyncCallback syncCallback,
                                  String accountUuid,
                                  CacheOptions cacheOptions,
                                  AccountSnapshot snapshot) {
        super(accountUuid, cacheOptions);

        this.syncCallback = syncCallback;
        this.snapshot = snapshot;
    }

    @Override
    public void onReloginError(Exception e) {
        Logger.get().log(LogLevel.ERROR,
                "pm",
                "unexpected error while updating purchased fictions.",
                e);
    }

    @Override
    public void onReloginFailed(String message) {
        // When the account changed in the meantime, the relogin message belongs to a stale request
        // and is dropped.
        if (!this.snapshot.isSameAccount(UserPurchasedFictionsManager.getSessionInfo())) {
            this.syncCallback.task.callback.onError(-1, "");
        } else {
            this.syncCallback.task.callback.onError(-1, message);
        }

    }

    @Override
    public void request() {
        if (!snapshot.isSameAccount(UserPurchasedFictionsManager.getSessionInfo())) {
            syncCallback.task.callback.onError(-1, "");
            return;
        }

        // Any code other than 200 goes to the caller with the server's message; runQuery returned
        // before writing anything, so memory and cache are unchanged.
        if (queryResult.result != 200) {
            syncCallback.task.callback.onError(queryResult.result, queryResult.msg);
            return;
        }

        if (hasChanges) {
            UserPurchasedFictionsManager.setPurchasedFictions(syncCallback.task.manager, newFictions);
            UserPurchasedFictionsManager.notifyFictionsChanged(syncCallback.task.manager);

            if (!changedBooks.isEmpty()) {
                UserPurchasedFictionsManager.notifyBooksChanged(syncCallback.task.manager, changedBooks);
            }

            syncCallback.task.callback.onSuccess(null);
        } else {
            syncCallback.task.callback.onSuccess(null);
        }
    }

    @Override
    public void runQuery() throws Exception {
        if (this.currentFictions == null) {
            throw new WebSessionFailException();
        } else {
            UserPurchasedFictionsManager.PurchasedFictionCache cache =
                    new UserPurchasedFictionsManager.PurchasedFictionCache(this.snapshot.accountId);
            UserPurchasedFictionsManager.DkUserPurchasedFictionsInfo accountInfo =
                    (UserPurchasedFictionsManager.DkUserPurchasedFictionsInfo) cache.loadAccountInfo();
            UnlockRequest unlockRequest = new UnlockRequest(this, this.snapshot);
            long refreshTime = System.currentTimeMillis();
            // An after-time of 0 asks for the full list instead of the changes since the last sync.
            long afterTime = 0L;
            if (this.syncCallback.task.incremental) {
                // Starts from the later of the last full refresh, turned from milliseconds into
                // seconds, and the stored purchase bound. Example: a full refresh at 5,000,000 ms
                // gives 5,000, and a purchase bound of 7,200 wins, so only entries after 7,200 are
                // requested. If both are 0 the query is full in effect and every afterTime > 0
                // branch below takes the full path.
                afterTime = Math.max(accountInfo.mLatestFullRefreshTime / 1000L, accountInfo.mLatestPurchaseTime);
            }

            this.queryResult = unlockRequest.queryPurchasedFictions(afterTime);
            // A failed reply leaves the cache, the account info and hasChanges untouched.
            if (this.queryResult.result != 200) {
                return;
            }

            LinkedList<DkCloudPurchasedFiction> visibleFictions = new LinkedList<>();

            for (DkCloudPurchasedFictionInfo fictionInfo : queryResult.data) {
                if (fictionInfo.mIsHide) {
                    hiddenInfos.add(fictionInfo);
                } else {
                    DkCloudPurchasedFiction fiction = new DkCloudPurchasedFiction(fictionInfo, false);

                    DkCloudPurchasedFiction currentFiction = null;
                    // Only incremental replies are merged with known data; a full reply replaces
                    // everything. getFictionOrFetch may read the disk cache when the in-memory
                    // entry is missing or lacks full data.
                    if (afterTime > 0) {
                        currentFiction = this.currentFictions.getFictionOrFetch(fiction.getBookUuid());
                    }

                    if (currentFiction != null) {
                        visibleFictions.add(currentFiction.merge(fiction));
                    } else {
                        visibleFictions.add(fiction);
                    }

                    // Every returned entry marks a change, even one identical to what was stored.
                    this.hasChanges = true;
                }
            }

            LinkedList<DkCloudPurchasedFiction> hiddenFictions = new LinkedList<>();
            // Hidden entries take the same merge path as visible ones but are built with the
            // hidden flag set.
            for (DkCloudPurchasedFictionInfo hiddenInfo : this.hiddenInfos) {
                DkCloudPurchasedFiction fiction = new DkCloudPurchasedFiction(hiddenInfo, true);

                DkCloudPurchasedFiction currentFiction = null;
                if (afterTime > 0) {
                    currentFiction = this.currentFictions.getFictionOrFetch(fiction.getBookUuid());
                }

                if (currentFiction != null) {
                    hiddenFictions.add(currentFiction.merge(fiction));
                } else {
                    hiddenFictions.add(fiction);
                }

                this.hasChanges = true;
            }

            if (!visibleFictions.isEmpty()) {
                // With an empty in-memory set every visible fiction counts as new. Otherwise only
                // non-hidden ones whose book id is absent from memory (the disk cache is not
                // consulted) are reported.
                if (this.currentFictions.isEmpty()) {
                    this.changedBooks.addAll(visibleFictions);
                } else {
                    for (DkCloudPurchasedFiction fiction : visibleFictions) {
                        if (!fiction.isHidden() && this.currentFictions.getCachedFiction(fiction.getBookUuid()) == null) {
                            this.changedBooks.add(fiction);
                        }
                    }
                }
            }

            if (afterTime > 0) {
                // Incremental mode starts from a copy of the current set, keeping its loaded and
                // fully loaded flags, and overlays the reply on it.
                this.newFictions = new UserPurchasedFictionsManager.PurchasedFictionSet(this.currentFictions);
            } else {
                this.newFictions = new UserPurchasedFictionsManager.PurchasedFictionSet();
                this.newFictions.setFullyLoaded(true);
                this.newFictions.setLoaded(true);
            }

            // Hidden first, then visible, so a book present in both lists ends up as the visible
            // entry.
            this.newFictions.putFictions(hiddenFictions);
            this.newFictions.putFictions(visibleFictions);
            if (afterTime > 0) {
                // Incremental replies merge into the stored items, while a full reply overwrites
                // them with the visible plus the hidden entries.
                cache.mergeItems(hiddenFictions);
                cache.mergeItems(visibleFictions);
            } else {
                LinkedList<DkCloudPurchasedFiction> fictions = new LinkedList<>(visibleFictions);
                fictions.addAll(hiddenFictions);
                cache.saveItems(fictions);
            }

            // Only a full query moves the full-refresh time, which is stored in milliseconds.
            if (afterTime <= 0) {
                accountInfo.mLatestFullRefreshTime = refreshTime;
            }

            if (!this.newFictions.isEmpty()) {
                // The first entry of getSortedFictions plus one second becomes the next
                // incremental bound: an update time of 9,000 stores 9,001. When the set is empty
                // the old bound stays.
                accountInfo.mLatestPurchaseTime =
                    ((DkCloudPurchasedFiction) this.newFictions.getSortedFictions().get(0)).getUpdateTimeInSeconds() + 1L;
            }

            cache.saveAccountInfo(accountInfo);
        }
    }

    @Override
    public boolean isTokenInvalid() {
        // The token is treated as invalid only for these three codes and only when the task was
        // created with allowRelogin.
        int code = this.queryResult.result;
        return (code == 1001 ||
                code == 1002 ||
                code == 1003)
                && this.syncCallback.task.allowRelogin;
    }

    @Override
    public void onSessionOpen() {
        super.onSessionOpen();
        // A changed account leaves currentFictions null, which fails runQuery.
        if (!this.snapshot.isSameAccount(UserPurchasedFictionsManager.getSessionInfo())) {
            return;
        }
        this.currentFictions = UserPurchasedFictionsManager.getPurchasedFictions(this.syncCallback.task.manager);
    }
}
