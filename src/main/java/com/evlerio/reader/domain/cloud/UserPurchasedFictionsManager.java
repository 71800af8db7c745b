/*
 * Holds one account's purchased fictions in memory, loads them from a per-account disk cache,
 * refreshes them from the server and records chapter purchases. Loads funnel through
 * syncPurchasedFictions, which works on the main thread and batches callers in pendingCallbacks so
 * that one cache load serves all waiters. Refreshes and chapter updates first log in and sync,
 * then open their own sessions. Each session captures an AccountSnapshot and discards its result
 * if the account changed before it finished. Registered listeners hear about changes through
 * onFictionsChanged and, for newly seen books, onBooksChanged.
 */
package com.evlerio.reader.domain.cloud;

import android.content.Context;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkCloudPurchasedFictionInfo;
import com.evlerio.reader.domain.store.DkStoreFictionDetailInfo;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import com.evlerio.core.diagnostic.Logger;
import app.util2.UiThreads;
import app.net.client.CacheOptions;
import app.task.callback.CallbackDispatcher;
import app.task.callback.NoOpCallback;
import app.task.callback.TaskCallback;
import account.AccountInfo;
import account.AccountManager;
import account.AccountSnapshot;
import account.AccountStateListener;
import app.net.request.TouchDispatcher;
import app.net.request.UnlockRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserPurchasedFictionsManager implements Payload {
    /**
     * init registers the manager here; get and getInstance read it back.
     */
    public static final TypedRegistry<UserPurchasedFictionsManager> instanceHolder =
            new TypedRegistry<>();

    public final AccountManager accountManager;

    /**
     * Replaced as a whole by setPurchasedFictions, never cleared in place. A session that grabbed
     * the old object keeps it, and an unloaded set makes the next syncPurchasedFictions read the
     * disk cache.
     */
    public PurchasedFictionSet purchasedFictions = new PurchasedFictionSet();
    /**
     * Callers waiting on the cache load started by syncPurchasedFictions; a non-empty dispatcher
     * means a load is running. Each outcome notifies all of them and then clears the dispatcher.
     */
    public final CallbackDispatcher<Void> pendingCallbacks = new CallbackDispatcher<>();
    /**
     * Copy-on-write list, so listeners can be added or removed from other threads while
     * notifications run.
     */
    public final CopyOnWriteArrayList<PurchasedFictionsListener> listeners = new CopyOnWriteArrayList<>();

    public final AccountStateListener accountListener;

    public static class LoggerHolder {
        /**
         * Shared CacheOptions, tagged with this holder's class name, passed to every session
         * opened by the manager and its helper classes.
         */
        public static final CacheOptions options;

        static {
            CacheOptions.CacheOptionsBuilder builder = new CacheOptions.CacheOptionsBuilder();
            builder.setTag(LoggerHolder.class.getName());
            options = builder.build();
        }

        public static CacheOptions getOptions() {
            return options;
        }
    }

    public static class PurchaseTimeComparator implements Comparator<DkCloudPurchasedFiction> {
        @Override
        public int compare(DkCloudPurchasedFiction book1, DkCloudPurchasedFiction book2) {
            // Negation reverses the order given by comparePurchaseTimeTo.
            return -book1.comparePurchaseTimeTo(book2);
        }
    }

    public static void init(Context context, AccountManager accountManager) {
        UserPurchasedFictionsManager manager = new UserPurchasedFictionsManager(context, accountManager);
        instanceHolder.register(manager);
    }

    public static UserPurchasedFictionsManager getInstance() {
        return instanceHolder.get();
    }

    public static UserPurchasedFictionsManager get() {
        return getInstance();
    }

    public UserPurchasedFictionsManager(Context context, AccountManager accountManager) {
        this.accountManager = accountManager;

        // After an account change the set becomes an empty one already marked loaded and fully
        // loaded. As a result syncPurchasedFictions succeeds without reading any cache, and
        // getAllPurchasedFictions returns an empty list until a refresh replaces the set.
        this.accountListener = new AccountStateListener() {
            @Override
            public void onAccountChanged(AccountInfo accountInfo) {
                PurchasedFictionSet nullFictions = new PurchasedFictionSet();
                nullFictions.setLoaded(true);
                nullFictions.setFullyLoaded(true);

                setPurchasedFictions(UserPurchasedFictionsManager.this, nullFictions);
                notifyListenersFictionsChanged();
            }

            @Override
            public void onAccountLoggedIn(AccountInfo accountInfo) {
                // On login the empty set is left unloaded, so the refresh's sync step reads the
                // new account's disk cache. A full refresh follows without relogin, which proceeds
                // only if the account manager reports a login; its result goes to
                // NoOpCallback.instance.
                PurchasedFictionSet nullFictions = new PurchasedFictionSet();
                setPurchasedFictions(UserPurchasedFictionsManager.this, nullFictions);

                refreshFictionsInternal(false, false, NoOpCallback.instance);
            }
        };

        DkEnv.runPreReady(new Runnable() {
            @Override
            public void run() {
                accountManager.addStateListener(accountListener);
            }
        });
    }

    /**
     * These static helpers let the session classes in this package read and replace the set and
     * fire notifications.
     */
    public static PurchasedFictionSet getPurchasedFictions(UserPurchasedFictionsManager manager) {
        return manager.purchasedFictions;
    }

    public static PurchasedFictionSet setPurchasedFictions(UserPurchasedFictionsManager manager,
                                                           PurchasedFictionSet fictions) {
        manager.purchasedFictions = fictions;
        return fictions;
    }

    public static void notifyBooksChanged(UserPurchasedFictionsManager manager, List newBooks) {
        manager.notifyListenersBooksChanged(newBooks);
    }

    public static void notifyFictionsChanged(UserPurchasedFictionsManager manager) {
        manager.notifyListenersFictionsChanged();
    }

    public static AccountSnapshot getSessionInfo() {
        return createSessionInfo();
    }

    /**
     * Captures the account current at call time; sessions compare two snapshots with isSameAccount
     * to detect a switch.
     */
    public static AccountSnapshot createSessionInfo() {
        return new AccountSnapshot(AccountManager.getInstance().getAccount());
    }

    public void addListener(PurchasedFictionsListener listener) {
        // Null and duplicate listeners are ignored, so each registered listener is called once per
        // event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public DkCloudPurchasedFiction getPurchasedFiction(String bookUuid) {
        // May read the disk cache when the book is absent from memory or its entry lacks full
        // data. It returns null when nothing is found or the lookup throws.
        return purchasedFictions.getFictionOrFetch(bookUuid);
    }

    public List<DkCloudPurchasedFiction> getAllPurchasedFictions() {
        // Empty until a set marked fully loaded is installed; hidden fictions are always left out.
        return purchasedFictions.getFictionsIfLoaded();
    }

    public void syncPurchasedFictions(final TaskCallback<Void> callback) {
        // Everything below runs on the main thread, which keeps the checks and updates of
        // pendingCallbacks in order between callers.
        UiThreads.postToMain(new Runnable() {
            @Override
            public void run() {
                // A load is already running; the callback is served when it ends.
                if (!pendingCallbacks.hasNoCallbacks()) {
                    pendingCallbacks.addCallback(callback);
                    return;
                }

                pendingCallbacks.addCallback(callback);

                // A loaded set, full or partial, needs no cache read, so the new waiter succeeds
                // at once.
                if (purchasedFictions.isLoaded()) {
                    pendingCallbacks.onSuccess(null);

                    pendingCallbacks.clearCallbacks();
                    return;
                }

                // Captured before the load, so the result can be dropped if the account changes
                // while the session runs.
                final AccountSnapshot snapShot = getSessionInfo();

                final WebSession fictionsSession = new WebSession(LoggerHolder.getOptions()) {
                    // Filled on the side and installed only on success, so a failed load leaves
                    // the previous set in place.
                    public final PurchasedFictionSet loadedFictions = new PurchasedFictionSet();
                    public PurchasedFictionCache cache = null;

                    @Override
                    public boolean onSessionException(Exception e, int retryCount) {
                        Logger.get().log(LogLevel.ERROR,
                                        "pm",
                                        "unexpected error while partial-loading purchased fictions.",
                                        e);

                        // When reading the cache throws, its items are cleared and its account
                        // info reset, so the same stored data is not read again.
                        if (cache != null) {
                            cache.resetAccountInfo();
                            cache.clearItems();
                        }

                        return super.onSessionException(e, retryCount);
                    }

                    @Override
                    public void onSessionFailed() {
                        pendingCallbacks.onError(-1, "");

                        pendingCallbacks.clearCallbacks();
                    }

                    @Override
                    public void onSessionSucceeded() {
                        // A switched account makes the loaded data stale; waiters get -1 and the
                        // current set is left alone.
                        if (!snapShot.isSameAccount(getSessionInfo())) {
                            pendingCallbacks.onError(-1, "");

                            pendingCallbacks.clearCallbacks();
                            return;
                        }

                        setPurchasedFictions(UserPurchasedFictionsManager.this, loadedFictions);
                        notifyListenersFictionsChanged();

                        pendingCallbacks.onSuccess(null);

                        pendingCallbacks.clearCallbacks();
                    }

                    @Override
                    public void onSessionTry() throws Exception {
                        // An account that still needs a login gets an empty set marked fully
                        // loaded. Otherwise cached items are added in sortFictions order and the
                        // set is marked loaded but not fully loaded, so getAllPurchasedFictions
                        // stays empty until a full refresh installs a new set.
                        if (snapShot.needsLogin()) {
                            loadedFictions.setFullyLoaded(true);
                            loadedFictions.setLoaded(true);
                        } else {
                            cache = new PurchasedFictionCache(snapShot.accountId);

                            loadedFictions.putFictions(sortFictions(cache));
                            loadedFictions.setLoaded(true);
                        }
                    }
                };

                fictionsSession.open();
            }
        });
    }

    public void markChapterPurchased(String bookUuid,
                                     List<String> chapterIds,
                                     TaskCallback<DkCloudPurchasedFiction> callback) {
        // Login comes first. ChapterPurchaseListener then syncs and opens ChapterPurchaseSession,
        // and the callback receives the updated fiction.
        accountManager.loginPersonal(new ChapterPurchaseListener(
                this,
                bookUuid,
                chapterIds,
                callback
        ));
    }

    public final void notifyListenersBooksChanged(List<DkCloudBook> newBooks) {
        // Iterates by index, calling listeners in the order they were added.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onBooksChanged(newBooks);
        }
    }

    public final void notifyListenersFictionsChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onFictionsChanged();
        }
    }

    public final List<DkCloudPurchasedFiction> sortFictions(PurchasedFictionCache cache) {
        // The cache's items are copied into a new list before sorting, so the cache's own list is
        // not reordered.
        List<DkCloudPurchasedFiction> result = new ArrayList<>(cache.getCachedItems());

        Collections.sort(result, new PurchaseTimeComparator());

        return result;
    }

    public void refreshFictions(boolean allowRelogin, final TaskCallback<Void> callback) {
        // Refreshes requested here are always incremental; within this class only the login
        // handler asks for a full one.
        refreshFictionsInternal(allowRelogin, true, callback);
    }

    public void refreshFictionsInternal(final boolean allowRelogin,
                                        final boolean incremental,
                                        final TaskCallback<Void> callback) {
        // Without relogin permission a refresh goes ahead only for a logged-in account; otherwise
        // the callback gets -1 with an empty message, posted to the main thread.
        if (allowRelogin || accountManager.isLoggedIn()) {
            accountManager.loginPersonal(
                    new RefreshFictionsTask(this, incremental, callback, allowRelogin)
            );
        } else {
            UiThreads.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-1, "");
                }
            });
        }
    }

    public void removeListener(PurchasedFictionsListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void refreshPurchasedChapters(final String bookUuid,
                                         final TaskCallback<DkCloudPurchasedFiction> callback) {
        // The chain runs a personal login, then a sync of the in-memory set, then a session that
        // asks the server about this one book and updates disk and memory. The callback gets the
        // fiction, or null.
        accountManager.loginPersonal(new AccountManager.LoginCallback() {
            @Override
            public void onLoginSuccess(AccountInfo account) {
                syncPurchasedFictions(new TaskCallback<Void>() {
                    @Override
                    public void onError(int messageId, String message) {
                        callback.onError(messageId, message);
                    }

                    @Override
                    public void onSuccess(Void value) {
                        final AccountSnapshot snapShot = getSessionInfo();

                        final WebSession updatePurchasedChaptersSession = new WebSession(
                                LoggerHolder.getOptions()
                        ) {
                            public DkCloudPurchasedFiction purchasedFiction = null;

                            @Override
                            public boolean onSessionException(Exception e, int retryCount) {
                                Logger.get().log(LogLevel.ERROR,
                                                "pm",
                                                String.format("unexpected error while updating " +
                                                                "purchased chapters" +
                                                                "(bookUuid: %s).",
                                                        bookUuid),
                                                e);

                                return super.onSessionException(e, retryCount);
                            }

                            @Override
                            public void onSessionFailed() {
                                callback.onError(-1, "");
                            }

                            @Override
                            public void onSessionSucceeded() {
                                // On a switched account the result is discarded. Otherwise the
                                // fiction is put into whichever set is current now, and null
                                // reaches the callback when the book was not purchased or was
                                // removed.
                                if (!snapShot.isSameAccount(getSessionInfo())) {
                                    callback.onError(-1, "");
                                    return;
                                }

                                if (purchasedFiction != null) {
                                    purchasedFictions.putFiction(purchasedFiction);

                                    notifyListenersFictionsChanged();
                                }
                                callback.onSuccess(purchasedFiction);
                            }

                            @Override
                            public void onSessionTry() throws Exception {
                                PurchasedFictionCache cache = new PurchasedFictionCache(
                                        snapShot.accountId
                                );

                                // The entry stored on disk, if any, decides the hidden flag and is
                                // merged with the server data.
                                DkCloudPurchasedFiction currentFiction = cache.findItemByCloudId(
                                        bookUuid
                                );

                                UnlockRequest request = new UnlockRequest(this, snapShot);
                                WebQueryResult response = request.queryPurchasedFiction(bookUuid);
                                DkCloudPurchasedFictionInfo pfInfo =
                                        (DkCloudPurchasedFictionInfo) response.data;

                                // Only a reply with at least one purchased chapter keeps the book.
                                // Otherwise any stored entry is removed and purchasedFiction stays
                                // null.
                                if (pfInfo != null && pfInfo.hasPurchasedChapter()) {
                                    // Query full book info if user has purchased before
                                    try {
                                        TouchDispatcher touchRequest = new TouchDispatcher(this, null);
                                        WebQueryResult touchResponse =
                                                touchRequest.queryFictionDetail(bookUuid, true, true, false);

                                        pfInfo.mTitle = ((DkStoreFictionDetailInfo) touchResponse.data).mFictionInfo.mTitle;
                                        pfInfo.mAuthors = ((DkStoreFictionDetailInfo) touchResponse.data).mFictionInfo.mAuthors;
                                        pfInfo.mVisibleChapterCount =
                                                ((DkStoreFictionDetailInfo) touchResponse.data).mFictionInfo.mVisibleChapterCount;
                                        pfInfo.mCoverUri = ((DkStoreFictionDetailInfo) touchResponse.data).mFictionInfo.mCoverUri;
                                        pfInfo.mFinish = ((DkStoreFictionDetailInfo) touchResponse.data).mFictionInfo.mFinish;
                                    } catch (Throwable ignored) {
                                        pfInfo.mTitle = "";
                                        pfInfo.mAuthors = new String[0];
                                        pfInfo.mVisibleChapterCount = 1;
                                        pfInfo.mCoverUri = "";
                                        pfInfo.mFinish = false;
                                    }

                                    // A book that is hidden on disk stays hidden.
                                    DkCloudPurchasedFiction savedFiction = new DkCloudPurchasedFiction(
                                            pfInfo,
                                            currentFiction != null && currentFiction.isHidden()
                                    );

                                    if (currentFiction != null) {
                                        // A stored book is merged with the new data and written
                                        // back; a book not stored yet is added.
                                        purchasedFiction = currentFiction.merge(savedFiction);

                                        cache.updateItem(purchasedFiction);
                                    } else {
                                        purchasedFiction = savedFiction;

                                        cache.addItem(purchasedFiction);
                                    }
                                } else if (currentFiction != null) {
                                    cache.removeItem(currentFiction);
                                }
                            }
                        };

                        updatePurchasedChaptersSession.open();
                    }
                });
            }

            @Override
            public void onLoginFailed(AccountInfo account, String message) {
                callback.onError(-1, message);
            }
        });
    }

    public static class PurchasedFictionSet {
        /**
         * True once the set reflects the disk cache or a server reply; syncPurchasedFictions skips
         * loading while it is true.
         */
        public boolean loaded = false;
        /**
         * Set for an empty set after an account change or while a login is needed, and for the set
         * built from a full server reply. Incremental copies inherit it, and getFictionsIfLoaded
         * returns an empty list while it is false.
         */
        public boolean fullyLoaded = false;
        /**
         * Keyed by book id, so putting a fiction whose id is already present replaces the older
         * entry.
         */
        public final ConcurrentHashMap<String, DkCloudPurchasedFiction> fictions = new ConcurrentHashMap<>();

        public PurchasedFictionSet() {
        }

        public PurchasedFictionSet(PurchasedFictionSet other) {
            // Copies the map and both flags; the fiction objects themselves are shared with the
            // other set.
            fictions.putAll(other.fictions);
            loaded = other.loaded;
            fullyLoaded = other.fullyLoaded;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public boolean isEmpty() {
            return fictions.isEmpty();
        }

        public void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }

        public void setFullyLoaded(boolean fullyLoaded) {
            this.fullyLoaded = fullyLoaded;
        }

        public List<DkCloudPurchasedFiction> getSortedFictions() {
            // Negating compareUpdateTimeTo puts the entry that comparison ranks highest at index
            // 0, which runQuery uses for the next purchase bound.
            List<DkCloudPurchasedFiction> result = new ArrayList(fictions.values());

            Collections.sort(result, new Comparator<DkCloudPurchasedFiction>() {
                @Override
                public int compare(DkCloudPurchasedFiction fiction1,
                                   DkCloudPurchasedFiction fiction2) {
                    return -fiction1.compareUpdateTimeTo(fiction2);
                }
            });

            return result;
        }

        public List<DkCloudPurchasedFiction> getVisibleFictions() {
            List<DkCloudPurchasedFiction> result = new ArrayList<>(fictions.size());
            for (DkCloudPurchasedFiction fiction : fictions.values()) {
                if (!fiction.isHidden()) {
                    result.add(fiction);
                }
            }
            return result;
        }

        public List<DkCloudPurchasedFiction> getFictionsIfLoaded() {
            if (!fullyLoaded) {
                return Collections.emptyList();
            }
            return getVisibleFictions();
        }

        public void putFiction(DkCloudPurchasedFiction fiction) {
            fictions.put(fiction.getBookUuid(), fiction);
        }

        public void putFictions(List<DkCloudPurchasedFiction> fictions) {
            // A null list is ignored; inside a list, later fictions with the same book id
            // overwrite earlier ones.
            if (fictions == null) {
                return;
            }

            for (DkCloudPurchasedFiction fiction : fictions) {
                this.fictions.put(fiction.getBookUuid(), fiction);
            }
        }

        public DkCloudPurchasedFiction getFictionOrFetch(String bookUuid) {
            DkCloudPurchasedFiction fiction = fictions.get(bookUuid);
            // An in-memory entry counts only when it holds full data. Otherwise the disk cache of
            // the account current at this moment is read, and any failure there yields null
            // instead of an exception.
            if (fiction != null && fiction.isFullData()) {
                return fiction;
            }

            try {
                PurchasedFictionCache cache = new PurchasedFictionCache(
                        getSessionInfo().accountId
                );

                return cache.findItemByCloudId(bookUuid);
            } catch (Throwable e) {
                return null;
            }
        }

        public DkCloudPurchasedFiction getCachedFiction(String bookUuid) {
            // Reads memory only, with no disk fallback; runQuery relies on this to tell which
            // books are new.
            return fictions.get(bookUuid);
        }
    }

    public interface PurchasedFictionsListener {
        void onBooksChanged(List<DkCloudBook> newBooks);

        void onFictionsChanged();
    }

    public static class DkUserPurchasedFictionsInfo extends CloudCache.CloudAccountInfo {
        /**
         * Time of the last full refresh in milliseconds; 0 until one has been saved.
         */
        public long mLatestFullRefreshTime = 0;
        /**
         * Newest update time in seconds plus one, used as the lower bound for incremental queries.
         */
        public long mLatestPurchaseTime = 0;
    }

    public static class PurchasedFictionCache
            extends CloudCache<DkCloudPurchasedFiction, DkUserPurchasedFictionsInfo> {
        public PurchasedFictionCache(String accountUuid) {
            super(accountUuid);
        }

        @Override
        public String getItemsKey() {
            return "purchasedFictions";
        }

        @Override
        public String getCachedItemsKey() {
            return "purchasedFictions";
        }

        @Override
        public String getAccountInfoKey() {
            return "userPurchasedFictionInfo";
        }

        @Override
        public String getDatabaseFileName(String accountUuid) {
            // Each account id gets its own database name, so purchases of different accounts are
            // stored apart.
            return "purchased_fiction_" + accountUuid;
        }

        @Override
        public DkUserPurchasedFictionsInfo createAccountInfo() {
            return new DkUserPurchasedFictionsInfo();
        }

        @Override
        public Map<String, DkCloudPurchasedFiction> buildItemMap(
                List<? extends DkCloudPurchasedFiction> items
        ) {
            // A null list gives an empty map; when book ids repeat, the last item wins.
            if (items == null) {
                return new HashMap<>();
            }

            Map<String, DkCloudPurchasedFiction> itemsMap = new HashMap<>();
            for (DkCloudPurchasedFiction item : items) {
                itemsMap.put(item.getBookUuid(), item);
            }

            return itemsMap;
        }

        @Override
        public void mergeItemInto(Map<String, ? extends DkCloudPurchasedFiction> cachedItemsMap,
                                  LinkedList<DkCloudPurchasedFiction> mergedItems,
                                  DkCloudPurchasedFiction item) {
            // An incoming item whose book id is already stored is merged with the stored one
            // (incoming.merge(stored)); other items are added as they are.
            if (cachedItemsMap.containsKey(item.getBookUuid())) {
                mergedItems.add(item.merge(cachedItemsMap.get(item.getBookUuid())));
            } else {
                mergedItems.add(item);
            }
        }
    }
}
