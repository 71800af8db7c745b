/*
 * Keeps the signed-in account's wait-to-unlock books and free-unlock counters in memory, in a
 * per-account disk cache and in step with the server, and tells registered listeners about changes
 * through the main thread. Public operations first log in through the account manager, then call
 * syncPurchasedFictions, which makes sure the in-memory store has been loaded from the disk cache
 * before a wrapper callback opens the matching network session. Each session checks in onStart and
 * again in request that the account has not switched, does its network calls and cache writes in
 * runQuery, and reports to the caller's callback from request. The store in mFictions is replaced
 * as a whole by the account listener, the disk load and successful syncs, while the counters in
 * mFreeState are swapped by FetchStateSession and changed in place by the add and return sessions.
 */
package app.reader.payment;

import android.text.TextUtils;

import account.AccountInfo;
import account.AccountManager;
import account.AccountSnapshot;
import account.AccountStateListener;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import com.evlerio.core.diagnostic.Logger;
import app.net.client.CacheOptions;
import app.net.request.UnlockRequest;
import app.task.callback.CallbackDispatcher;
import app.task.callback.NoOpCallback;
import app.task.callback.TaskCallback;
import app.util2.Registry;
import app.util2.TaskExecutors;
import app.util2.UiThreads;
import app.util2.ValueCallback2;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.WebSessionFailException;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.cloud.CloudCache;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.cloud.WaitToUnlockBookInfo;
import com.evlerio.reader.domain.cloud.WaitToUnlockState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The constructor is private and is only called from Companion.init, which registers the single
 * instance that the static helpers reach through Companion.getManager.
 */
public final class FictionManager implements Payload {

    public static final Companion Companion = new Companion();
    /**
     * Holds the instance registered by Companion.init; getManager reads it and isReady reports
     * whether anything has been registered yet.
     */
    public static final TypedRegistry<FictionManager> sWrapper = new TypedRegistry<>();
    public final DkEnv mEnv;
    public final AccountManager mAccountManager;
    /**
     * A CopyOnWriteArrayList lets the notify loops iterate over a snapshot, so a listener that
     * adds or removes listeners inside its callback does not disturb the loop.
     */
    public final CopyOnWriteArrayList<Listener> mListeners;
    /**
     * Collects the callers of syncPurchasedFictions while a disk load is in flight, so that one
     * load answers all of them; runSyncPurchased treats a non-empty dispatcher as meaning that a
     * load is already running.
     */
    public final CallbackDispatcher<Void> mCallbacks;
    public final AccountStateListener mAccountListener;
    /**
     * Replaced rather than changed in place on account change, on login, after the disk load and
     * after a sync that found differences; sessions look it up through getFictionStore at the
     * moment they write, so they always write into the instance that is current at that time.
     */
    public FictionStore mFictions;
    /**
     * Volatile so that a state object swapped in by FetchStateSession is seen by getRemainCount
     * and getMaxCount on other threads; the counters inside it are also changed in place by
     * AddBookSession and ReturnBooksSession.
     */
    public volatile WaitToUnlockState mFreeState;

    /**
     * Starts from an empty, unloaded store, so the first syncPurchasedFictions reads the account's
     * disk cache before any server sync runs.
     */
    private FictionManager(DkEnv env, AccountManager manager) {
        this.mEnv = env;
        this.mAccountManager = manager;
        mListeners = new CopyOnWriteArrayList<>();
        mCallbacks = new CallbackDispatcher<>();
        mFictions = new FictionStore();
        mFreeState = new WaitToUnlockState();
        mAccountListener = new AccountStateListener() {
            @Override
            public void onAccountChanged(AccountInfo account) {
                FictionStore update = new FictionStore();
                update.setLoaded(true);
                mFictions = update;

                notifyStateChanged(FictionManager.this);
            }

            @Override
            public void onAccountLoggedIn(AccountInfo account) {
                FictionStore update = new FictionStore();
                mFictions = update;

                ensureLoggedIn(false, NoOpCallback.instance);
                fetchWaitState(null);
            }
        };

        // This replaces the default state set above with the persisted one; the string is the one
        // FetchStateSession.onSucceeded writes with toString after a 200 answer.
        String state = env.getWaitToUnlockState();
        mFreeState = new WaitToUnlockState(state);

        // The listener is registered through DkEnv.runPreReady rather than directly, so account
        // events reach the manager only once that hook has run it.
        DkEnv.runPreReady(() -> manager.addStateListener(mAccountListener));
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds and registers the manager. getManager, and every static helper that goes through
         * it, such as getBookIds, needs this call to have happened first.
         */
        public final void init(DkEnv env, AccountManager manager) {
            sWrapper.register(new FictionManager(env, manager));
        }

        public final FictionManager getManager() {
            return sWrapper.get();
        }

        /**
         * Takes a fresh snapshot of the account manager's current account. Sessions compare the
         * snapshot they were built with against this one to find out whether the account switched
         * while they ran.
         */
        public final AccountSnapshot getAccount() {
            return new AccountSnapshot(AccountManager.getInstance().getAccount());
        }

        public final boolean isReady() {
            return sWrapper.hasValue();
        }
    }

    /**
     * Listeners receive onMaxCountChanged for every state change, not only for counter changes,
     * and dispatchStateChanged moves that call onto the main thread.
     */
    private static void notifyStateChanged(FictionManager m) {
        m.dispatchStateChanged();
    }

    public static final class QueueHolder {

        public static final QueueHolder INSTANCE = new QueueHolder();

        /**
         * A single CacheOptions tagged with this class's name is built once and passed to every
         * session the manager opens.
         */
        public static final CacheOptions queue = new CacheOptions.CacheOptionsBuilder().setTag(QueueHolder.class.getName()).build();

        public final CacheOptions getQueue() {
            return queue;
        }
    }

    public static final class WaitToUnlockCache extends CloudCache<WaitToUnlockBook, CloudCache.CloudAccountInfo> {

        /**
         * Each account gets its own cache, and the account id is also part of the database file
         * name.
         */
        public WaitToUnlockCache(String accountId) {
            super(accountId);
        }

        @Override
        public String getDatabaseFileName(String accountId) {
            // For example, account id "42" uses the file "wait_for_free_books_42".
            return "wait_for_free_books_" + accountId;
        }

        @Override
        public CloudAccountInfo createAccountInfo() {
            return new CloudAccountInfo();
        }

        @Override
        public Map<String, WaitToUnlockBook> buildItemMap(List<? extends WaitToUnlockBook> list) {
            if (list == null) {
                return new HashMap<>();
            }

            Map<String, WaitToUnlockBook> map = new HashMap<>();
            for (WaitToUnlockBook inner : list) {
                map.put(inner.getId(), inner);
            }

            return map;
        }

        @Override
        public void mergeItemInto(Map<String, ? extends WaitToUnlockBook> serverMaps, LinkedList<WaitToUnlockBook> resultList, WaitToUnlockBook item) {
            if (serverMaps.containsKey(item.getId())) {
                WaitToUnlockBook book = serverMaps.get(item.getId());
                if (book != null) {
                    resultList.add(item.merge(book));
                }
            } else {
                resultList.add(item);
            }
        }

        @Override
        public String getCachedItemsKey() {
            return "WaitToUnlockBooks";
        }

        @Override
        public String getAccountInfoKey() {
            return "waitToUnlockBooksInfo";
        }

        @Override
        public String getItemsKey() {
            return "WaitToUnlockBooks";
        }
    }

    /**
     * Books are kept by id in a ConcurrentHashMap so readers and session writers can use them
     * concurrently. loaded means the disk cache, or an empty state after an account change, has
     * been applied, and runSyncPurchased skips the disk load once it is true.
     */
    public static final class FictionStore {
        public final ConcurrentHashMap<String, WaitToUnlockBook> books;
        public boolean loaded;

        public FictionStore() {
            loaded = false;
            books = new ConcurrentHashMap<>();
        }

        public final boolean isLoaded() {
            return loaded;
        }

        public final void setLoaded(boolean flag) {
            loaded = flag;
        }

        public final int size() {
            return books.size();
        }

        public final boolean isEmpty() {
            return books.isEmpty();
        }

        public final WaitToUnlockBook getBookById(String id) {
            return books.get(id);
        }

        /**
         * Each filter walks all books once and returns a new list, so callers may change the
         * result without touching the store. The order of the list follows the map's iteration
         * order, which is unspecified.
         */
        public final List<WaitToUnlockBook> getRedeemableBooks() {
            List<WaitToUnlockBook> list = new ArrayList<>(books.size());

            for (WaitToUnlockBook b : books.values()) {
                if (b.isRedeemable()) {
                    list.add(b);
                }
            }

            return list;
        }

        public final List<WaitToUnlockBook> getUnlockedBooks() {
            List<WaitToUnlockBook> list = new ArrayList<>(books.size());

            for (WaitToUnlockBook b : books.values()) {
                if (b.isUnlocked()) {
                    list.add(b);
                }
            }

            return list;
        }

        public final List<WaitToUnlockBook> getWaitingBooks() {
            List<WaitToUnlockBook> list = new ArrayList<>(books.size());

            for (WaitToUnlockBook b : books.values()) {
                if (b.isWaiting()) {
                    list.add(b);
                }
            }

            return list;
        }

        /**
         * A book with the same id is replaced.
         */
        public final void putBook(WaitToUnlockBook fiction) {
            books.put(fiction.getId(), fiction);
        }

        /**
         * A null list is ignored; otherwise each book replaces any stored book with the same id.
         */
        public final void putBooks(List<WaitToUnlockBook> list) {
            if (list == null) {
                return;
            }

            for (WaitToUnlockBook b : list) {
                books.put(b.getId(), b);
            }
        }

        /**
         * Returns the first book matching both the uuid and the chapter; with several matches,
         * which one comes back depends on map order. TextUtils.equals treats two nulls as equal,
         * so null arguments match a book whose fields are both null.
         */
        public final WaitToUnlockBook findByBookAndChapter(String bookUuid, String chapterId) {
            for (WaitToUnlockBook f : books.values()) {
                if (TextUtils.equals(f.getBookUuid(), bookUuid) && TextUtils.equals(f.getChapterId(), chapterId)) {
                    return f;
                }
            }
            return null;
        }

        /**
         * Prefers a waiting book for the uuid. Only when none is waiting does it fall back to an
         * unlocked book that is still redeemable, and it returns null if neither exists.
         */
        public final WaitToUnlockBook findByBookUuid(String bookUuid) {
            for (WaitToUnlockBook f : getWaitingBooks()) {
                if (TextUtils.equals(f.getBookUuid(), bookUuid)) {
                    return f;
                }
            }

            for (WaitToUnlockBook f : getUnlockedBooks()) {
                if (TextUtils.equals(f.getBookUuid(), bookUuid) && f.isRedeemable()) {
                    return f;
                }
            }

            return null;
        }

        public final void removeBook(WaitToUnlockBook fiction) {
            books.remove(fiction.getId());
        }

        /**
         * Never returns null; a uuid with no redeemable book gives an empty list.
         */
        public final List<WaitToUnlockBook> getRedeemableByBook(String bookUuid) {
            List<WaitToUnlockBook> res = new ArrayList<>();

            for (WaitToUnlockBook b : books.values()) {
                if (TextUtils.equals(b.getBookUuid(), bookUuid) && b.isRedeemable()) {
                    res.add(b);
                }
            }

            return res;
        }

        /**
         * Returns null when no book of that uuid is waiting.
         */
        public final WaitToUnlockBook getWaitingByBook(String bookUuid) {
            for (WaitToUnlockBook b : getWaitingBooks()) {
                if (TextUtils.equals(b.getBookUuid(), bookUuid)) {
                    return b;
                }
            }

            return null;
        }
    }

    /**
     * Receives the outcome of syncPurchasedFictions. Success means the store is loaded, so a
     * PurchaseSyncSession can compare it with the server; errors are passed on unchanged.
     */
    public static final class PurchaseCallback implements TaskCallback<Void> {
        private final FictionManager mManager;
        private final boolean mForce;
        private final TaskCallback<Void> mCallback;

        public PurchaseCallback(TaskCallback<Void> callback, FictionManager m, boolean force) {
            mCallback = callback;
            mManager = m;
            mForce = force;
        }

        @Override
        public void onSuccess(Void v) {
            // The snapshot taken here becomes the account that the session checks against in
            // onStart and request.
            final AccountSnapshot aInfo = Companion.getAccount();

            new PurchaseSyncSession(aInfo, mCallback, mManager, mForce, aInfo.accountId, QueueHolder.INSTANCE.getQueue()).open();
        }

        @Override
        public void onError(int errCode, String errMsg) {
            final TaskCallback<Void> callback = mCallback;
            if (callback != null) {
                callback.onError(errCode, errMsg);
            }
        }
    }

    /**
     * Used by syncBooks. Once the store is loaded, it puts each requested book into the current
     * store, marked to open after unlock, and starts one BookUnlockSession per book.
     */
    public static final class BookUnlockCallback implements TaskCallback<Void> {

        private final TaskCallback<Void> callback;
        private final List<WaitToUnlockBook> books;
        private final FictionManager mManager;

        public BookUnlockCallback(List<WaitToUnlockBook> books, FictionManager mgr, TaskCallback<Void> callback) {
            this.books = books;
            this.mManager = mgr;
            this.callback = callback;
        }

        @Override
        public void onError(int errCode, String errMsg) {
            TaskCallback<Void> cb = this.callback;
            if (cb != null) {
                cb.onError(errCode, errMsg);
            }
        }

        @Override
        public void onSuccess(Void v) {
            final AccountSnapshot aInfo = Companion.getAccount();
            final String accountId = aInfo.accountId;
            final WaitToUnlockCache cache = new WaitToUnlockCache(accountId);
            Iterator<WaitToUnlockBook> books = this.books.iterator();
            FictionManager mgr = this.mManager;
            TaskCallback<Void> cb = this.callback;

            // The outer loop runs only once, because the break follows right after the inner loop
            // has used up the iterator.
            while (true) {
                while (books.hasNext()) {
                    WaitToUnlockBook b = books.next();
                    b.setMOpenAfterUnlock(true);
                    getFictionStore(mgr).putBook(b);

                    // Every session gets the same callback, so with three books the caller can
                    // receive up to three onSuccess or onError calls, one per session.
                    new BookUnlockSession(aInfo, cb, b, aInfo.accountId, QueueHolder.INSTANCE.getQueue()).open();
                }

                // The whole list is merged into the disk cache and listeners are notified right
                // after the sessions are opened, before any unlock result is known.
                cache.mergeItems(this.books);

                notifyStateChanged(this.mManager);
                break;
            }
        }
    }

    /**
     * Sends the single book through returnBooks with its own isWaiting() as the waiting flag. On
     * success a waiting book also adds one to the remaining count.
     */
    public final void unlockBook(WaitToUnlockBook book, TaskCallback<Void> callback) {
        List<WaitToUnlockBook> books = Collections.singletonList(book);

        returnBooks(books, book.isWaiting(), callback);
    }

    /**
     * An empty list succeeds at once without logging in or calling the server. Otherwise the chain
     * is: log in, then syncPurchasedFictions, then ReturnCallback, then ReturnBooksSession. A
     * failed login is reported as -1 with an empty message.
     */
    public final void returnBooks(List<WaitToUnlockBook> books, boolean flag, TaskCallback<Void> callback) {
        if (books.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }

        final TaskCallback<Void> cb = callback;
        final FictionManager mgr = this;

        mAccountManager.loginPersonal(new AccountManager.LoginCallback() {
            @Override
            public void onLoginSuccess(AccountInfo account) {
                mgr.syncPurchasedFictions(new ReturnCallback(cb, books, flag, mgr));
            }

            @Override
            public void onLoginFailed(AccountInfo account, String errMsg) {
                if (cb != null) {
                    cb.onError(-1, "");
                }
            }
        });
    }

    /**
     * Turns a successful sync into a ReturnBooksSession for the captured books and flag. The
     * account snapshot is taken when the sync finishes, not when returnBooks was called.
     */
    public static final class ReturnCallback implements TaskCallback<Void> {

        private final TaskCallback<Void> callback;
        private final List<WaitToUnlockBook> books;
        private final boolean flag;
        private final FictionManager mManager;

        public ReturnCallback(TaskCallback<Void> callback, List<WaitToUnlockBook> books, boolean flag, FictionManager mgr) {
            this.callback = callback;
            this.books = books;
            this.flag = flag;
            this.mManager = mgr;
        }

        @Override
        public void onError(int errCode, String errMsg) {
            TaskCallback<Void> cb = this.callback;
            if (cb != null) {
                cb.onError(errCode, errMsg);
            }
        }

        @Override
        public void onSuccess(Void v) {
            final AccountSnapshot ai = Companion.getAccount();
            String uuid = ai.accountId;

            new ReturnBooksSession(ai, this.callback, this.books, this.flag, this.mManager, uuid, QueueHolder.INSTANCE.getQueue()).open();
        }
    }

    /**
     * Follows the same login, sync and session chain as returnBooks and ends in AddBookSession,
     * with bookUuid becoming fictionId. The callback is called without a null check here, in
     * AddBookCallback and in AddBookSession, so it must not be null.
     */
    public final void addBook(String bookUuid, String chapterId, String chapterTitle, String title, String cover, TaskCallback<Void> callback) {
        final TaskCallback<Void> cb = callback;
        final FictionManager mgr = this;

        mAccountManager.loginPersonal(new AccountManager.LoginCallback() {
            @Override
            public void onLoginSuccess(AccountInfo account) {
                mgr.syncPurchasedFictions(new AddBookCallback(cb, bookUuid, chapterId, cover, chapterTitle, title, mgr));
            }

            @Override
            public void onLoginFailed(AccountInfo account, String s) {
                cb.onError(-1, "");
            }
        });
    }

    public static final class AddBookCallback implements TaskCallback<Void> {

        private final TaskCallback<Void> callback;
        private final FictionManager manager;
        private final String fictionId;
        private final String chapterId;
        private final String cover;
        private final String chapterTitle;
        private final String title;

        public AddBookCallback(
                TaskCallback<Void> callback,
                String fictionId,
                String chapterId,
                String cover,
                String chapterTitle,
                String title,
                FictionManager manager)
        {
            this.callback = callback;
            this.fictionId = fictionId;
            this.chapterId = chapterId;
            this.cover = cover;
            this.chapterTitle = chapterTitle;
            this.title = title;
            this.manager = manager;
        }

        @Override
        public void onError(int errCode, String errMsg) {
            this.callback.onError(errCode, errMsg);
        }

        @Override
        public void onSuccess(Void v) {
            final AccountSnapshot aInfo = Companion.getAccount();

            new AddBookSession(
                    aInfo,
                    this.callback,
                    this.fictionId,
                    this.chapterId,
                    this.cover,
                    this.chapterTitle,
                    this.title,
                    this.manager,
                    aInfo.accountId,
                    QueueHolder.INSTANCE.getQueue()
            ).open();
        }
    }

    /**
     * Null and already registered listeners are ignored, so each listener gets each event at most
     * once.
     */
    public final void addListener(Listener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * A null listener is ignored; removing an unregistered one has no effect.
     */
    public final void removeListener(Listener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * If force is false and no account is logged in, it does not try to log in and reports -1
     * later on the main thread. Otherwise it logs in, waits for the store to load and then runs a
     * PurchaseSyncSession, where force also lets codes 1001 to 1003 count as an invalid token.
     */
    public final void ensureLoggedIn(boolean force, TaskCallback<Void> callback) {
        if (force || mAccountManager.isLoggedIn()) {
            mAccountManager.loginPersonal(new AccountManager.LoginCallback() {

                @Override
                public void onLoginSuccess(AccountInfo account) {
                    syncPurchasedFictions(new PurchaseCallback(callback, FictionManager.this, force));
                }

                @Override
                public void onLoginFailed(AccountInfo account, String errMsg) {
                    if (callback != null) {
                        callback.onError(-1, "");
                    }
                }
            });
        } else {
            UiThreads.postToMain(() -> {
                if (callback != null) {
                    callback.onError(-1, "");
                }
            });
        }
    }

    /**
     * A null callback is allowed. Each of FetchStateSession's three outcome handlers hands back
     * either the new state or the one already held.
     */
    public final void fetchWaitState(final ValueCallback2<WaitToUnlockState> callback) {
        final CacheOptions opts = QueueHolder.INSTANCE.getQueue();

        new FetchStateSession(callback, this, opts).open();
    }

    public static final class AddBookSession extends ReloginSession {

        private final AccountSnapshot account;
        private final TaskCallback<Void> callback;
        private final FictionManager manager;
        private final String fictionId;
        private final String chapterId;
        private final String cover;
        private final String chapterTitle;
        private final String title;

        private WebQueryResult<WaitToUnlockBookInfo> serverResult;

        public AddBookSession(
                AccountSnapshot account,
                TaskCallback<Void> callback,
                String fictionId,
                String chapterId,
                String cover,
                String chapterTitle,
                String title,
                FictionManager manager,
                String accountId,
                CacheOptions options
        ) {
            super(accountId, options);
            this.account = account;
            this.callback = callback;
            this.fictionId = fictionId;
            this.chapterId = chapterId;
            this.cover = cover;
            this.title = title;
            this.chapterTitle = chapterTitle;
            this.manager = manager;
        }

        /**
         * Exceptions in the relogin path are only logged, and the callback is not called from
         * here.
         */
        @Override
        public void onReloginError(Exception e) {
            LogLevel level = LogLevel.ERROR;
            Logger.get().log(level, "pm", "unexpected error while updating purchased fictions.", e);
        }

        /**
         * When the account switched meanwhile, the server's message is dropped and an empty
         * message is sent with -1.
         */
        @Override
        public void onReloginFailed(String msg) {
            if (!account.isSameAccount(Companion.getAccount())) {
                this.callback.onError(-1, "");
            } else {
                this.callback.onError(-1, msg);
            }
        }

        @Override
        public void request() {
            // The account check is repeated because the account can switch between onStart and
            // reporting; a switched account gets -1 even when the server call succeeded.
            if (!account.isSameAccount(Companion.getAccount())) {
                this.callback.onError(-1, "");
                return;
            }

            // serverResult is set in runQuery. A null here means runQuery produced no result,
            // which is reported as -1 with a null message.
            boolean success = this.serverResult != null && this.serverResult.result == 200;

            if (!success) {
                TaskCallback<Void> cb = this.callback;
                int code = this.serverResult != null ? this.serverResult.result : -1;
                WebQueryResult<WaitToUnlockBookInfo> result = this.serverResult;
                String msg = result != null ? result.msg : null;

                cb.onError(code, msg);
            } else {
                // Each successful add uses up one free unlock; for example, a remaining count of 3
                // becomes 2.
                WaitToUnlockState mFreeState = this.manager.mFreeState;
                mFreeState.setRemainCount(mFreeState.getRemainCount() - 1);
                this.callback.onSuccess(null);
            }
        }

        /**
         * Returning false means none of this session's result codes counts as an invalid token.
         */
        @Override
        public boolean isTokenInvalid() {
            return false;
        }

        @Override
        public void runQuery() throws Exception {
            // The account info is loaded before the request and saved back after the new book is
            // written, so the cache's account record is rewritten together with the item.
            final String accountId = this.account.accountId;
            final WaitToUnlockCache cache = new WaitToUnlockCache(accountId);
            final CloudCache.CloudAccountInfo accountInfo = cache.loadAccountInfo();
            final UnlockRequest request = new UnlockRequest(this, this.account);

            // A non-200 result stops here with no store or cache change; request then turns it
            // into onError with the server's code and message.
            this.serverResult = request.addBook(this.fictionId, this.chapterId);
            if (this.serverResult.result != 200) {
                return;
            }

            final WaitToUnlockBookInfo data = this.serverResult.data;
            // The returned data is filled with the values the caller passed, so the stored book
            // carries this chapter, cover, id and titles whatever the server sent for them.
            data.setChapterId(this.chapterId);
            data.setCover(this.cover);
            data.setFictionId(this.fictionId);
            data.setChapterTitle(this.chapterTitle);
            data.setTitle(this.title);

            final WaitToUnlockBookInfo data2 = this.serverResult.data;
            final WaitToUnlockBook book = new WaitToUnlockBook(data2);

            // The book goes into the current store and the disk cache before listeners get
            // onBooksAdded for it.
            getFictionStore(this.manager).putBook(book);
            cache.updateItem(book);
            cache.saveAccountInfo(accountInfo);

            FictionManager.addBooksFromSync(this.manager, Collections.singletonList(book));

            // Refresh listeners once the waiting period of the new book has passed.
            long delay = book.getWaitEndTime() - System.currentTimeMillis() + 1000L;
            // For example, if getWaitEndTime() is 3600000 ms after now, the delay is 3601000 ms,
            // so the refresh lands one second after the wait ends.
            UiThreads.postToMainDelayed(
                    () -> notifyNow(this.manager), delay
            );
        }

        @Override
        public void onStart() {
            // Reports -1 right away when the account switched before the query; request makes the
            // same check when it runs.
            super.onStart();
            if (!account.isSameAccount(Companion.getAccount())) {
                callback.onError(-1, "");
            }
        }

        /**
         * notifyStateChanged itself uses runOnMain; this wrapper only adds a post to the main
         * thread in front of it.
         */
        private static void notifyNow(FictionManager manager) {
            UiThreads.postToMain(() -> FictionManager.notifyStateChanged(manager));
        }
    }

    /**
     * Fetches the remaining free-unlock count without the relogin handling of the other sessions,
     * and persists the new state so the constructor can restore it on the next start.
     */
    public static final class FetchStateSession extends WebSession {

        private final ValueCallback2<WaitToUnlockState> callback;
        private final FictionManager manager;

        private WebQueryResult<WaitToUnlockState> serverResult;

        public FetchStateSession(
                ValueCallback2<WaitToUnlockState> callback,
                FictionManager manager,
                CacheOptions options)
        {
            super(options);
            this.callback = callback;
            this.manager = manager;
        }

        @Override
        public void onFailed() {
            ValueCallback2<WaitToUnlockState> c = this.callback;
            if (c != null) {
                c.onValue(this.manager.mFreeState);
            }
        }

        @Override
        public void onSucceeded() {
            // A non-200 answer leaves both mFreeState and the persisted string untouched, and the
            // caller gets the old state.
            if (this.serverResult.result != 200) {
                if (this.callback != null) {
                    this.callback.onValue(this.manager.mFreeState);
                }
                return;
            }

            // The state is swapped first and then persisted, so the string written is the new
            // state that the constructor reads back later.
            this.manager.mFreeState = this.serverResult.data;
            this.manager.mEnv.setWaitToUnlockState(this.manager.mFreeState.toString());

            if (this.callback != null) {
                this.callback.onValue(this.manager.mFreeState);
            }
        }

        @Override
        public void onExecute() throws Exception {
            // Uses the account snapshot current at execute time, not one captured when the session
            // was built.
            UnlockRequest request = new UnlockRequest(this, Companion.getAccount());

            this.serverResult = request.getWaitToUnlockRemainCount();
        }
    }

    public static final class ReturnBooksSession extends ReloginSession {

        private final AccountSnapshot account;
        private final TaskCallback<Void> callback;
        private final List<WaitToUnlockBook> books;
        private final boolean waiting;
        private final FictionManager manager;

        private WebQueryResult<String> serverResult;

        public ReturnBooksSession(AccountSnapshot account,
                                  TaskCallback<Void> callback,
                                  List<WaitToUnlockBook> books,
                                  boolean waiting,
                                  FictionManager mgr,
                                  String accountId,
                                  CacheOptions options)
        {
            super(accountId, options);
            this.account = account;
            this.callback = callback;
            this.books = books;
            this.waiting = waiting;
            this.manager = mgr;
        }

        /**
         * As in the other sessions, exceptions here are only logged and the callback is not
         * called.
         */
        @Override
        public void onReloginError(Exception e) {
            LogLevel level = LogLevel.ERROR;
            Logger.get().log(level, "pm", "unexpected error while updating purchased fictions.", e);
        }

        @Override
        public void onReloginFailed(String msg) {
            if (!account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
                return;
            }
            if (this.callback != null) {
                this.callback.onError(-1, msg);
            }
        }

        /**
         * Reports -1 when the account switched, even after a successful return. Otherwise it
         * passes the server's code and message on, or -1 with a null message when runQuery left no
         * result.
         */
        @Override
        public void request() {
            if (!account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
                return;
            }

            boolean success = this.serverResult != null && this.serverResult.result == 200;

            if (!success) {
                TaskCallback<Void> cb = this.callback;
                if (cb != null) {
                    int code = this.serverResult != null ? this.serverResult.result : -1;
                    WebQueryResult<String> result = this.serverResult;
                    String msg = result != null ? result.msg : null;

                    cb.onError(code, msg);
                }
            } else if (this.callback != null) {
                this.callback.onSuccess(null);
            }
        }

        @Override
        public boolean isTokenInvalid() {
            return false;
        }

        @Override
        public void runQuery() throws Exception {
            final String accountId = account.accountId;
            final WaitToUnlockCache cache = new WaitToUnlockCache(accountId);
            final UnlockRequest request = new UnlockRequest(this, account);

            // The waiting flag is sent for the whole list as given, while the count change below
            // looks at each book's own isWaiting().
            this.serverResult = request.returnBooks(this.books, this.waiting);
            if (this.serverResult.result != 200) {
                return;
            }

            // For example, with a remaining count of 3, returning two waiting books and one
            // unlocked book gives 5. Each book is removed from the store and the cache, and then
            // one onBooksRemoved is sent for the whole list.
            for (WaitToUnlockBook b : this.books) {
                if (b.isWaiting()) {
                    WaitToUnlockState mFreeState = this.manager.mFreeState;
                    mFreeState.setRemainCount(mFreeState.getRemainCount() + 1);
                }

                FictionManager.getFictionStore(manager).removeBook(b);
                cache.removeItem(b);
            }

            FictionManager.removeBooksFromSync(manager, this.books);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!account.isSameAccount(Companion.getAccount())) {
                if (callback != null) {
                    callback.onError(-1, "");
                }
            }
        }
    }

    /**
     * Callbacks arrive through UiThreads.runOnMain. onMaxCountChanged is fired for every state
     * change, and onBookUnlocked only comes from notifyBookUnlocked.
     */
    public interface Listener {
        void onBookUnlocked(WaitToUnlockBook book);
        void onBooksAdded(List<WaitToUnlockBook> books);
        void onBooksRemoved(List<WaitToUnlockBook> books);
        void onMaxCountChanged();
    }

    /**
     * Compares the store loaded before it started with the server's purchased and wait-free lists
     * and builds a replacement store, which runQuery writes to disk. request swaps that store in
     * and notifies listeners only when something differs.
     */
    public static final class PurchaseSyncSession extends ReloginSession {

        private final AccountSnapshot account;
        private final TaskCallback<Void> callback;
        private final FictionManager manager;
        private final boolean force;

        private WebQueryResult<List<WaitToUnlockBookInfo>> purchasedResult;
        /**
         * A failed wait-free query is not an error for the session; it only leaves those books out
         * of the new store.
         */
        private WebQueryResult<List<WaitToUnlockBookInfo>> waitFreeResult;
        /**
         * Set when a server book is not found in the old store, when a merge changes a stored
         * book, or when the old and new store sizes differ; request swaps the store in only when
         * it is true.
         */
        private boolean changed;
        private FictionStore updatedStore;
        private FictionStore store;
        /**
         * The books that request reports to listeners through onBooksAdded; these are the ones
         * whose id the old store lacked.
         */
        private final List<WaitToUnlockBook> addedBooks;

        public PurchaseSyncSession(AccountSnapshot account,
                                   TaskCallback<Void> callback,
                                   FictionManager mgr,
                                   boolean force,
                                   String accountId,
                                   CacheOptions options)
        {
            super(accountId, options);
            this.addedBooks = new ArrayList<>();
            this.account = account;
            this.callback = callback;
            this.manager = mgr;
            this.force = force;
        }

        @Override
        public void onReloginError(Exception e) {
            LogLevel level = LogLevel.ERROR;
            Logger.get().log(level, "pm", "unexpected error while updating purchased fictions.", e);
        }

        @Override
        public void onReloginFailed(String msg) {
            if (!this.account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
                return;
            }
            if (this.callback != null) {
                this.callback.onError(-1, msg);
            }
        }

        @Override
        public boolean isTokenInvalid() {
            // Only the codes 1001, 1002 and 1003 from the purchased-books query count as an
            // invalid token, and only when force is set; without force, such a code reaches the
            // caller as onError with that code.
            boolean needRelogin =
                    (purchasedResult != null && purchasedResult.result == 1001) ||
                            (purchasedResult != null && purchasedResult.result == 1002) ||
                            (purchasedResult != null && purchasedResult.result == 1003);

            return needRelogin && this.force;
        }

        @Override
        public void request() {
            if (!this.account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
                return;
            }

            boolean success = this.purchasedResult != null && this.purchasedResult.result == 200;
            if (!success) {
                TaskCallback<Void> cb = this.callback;
                if (cb != null) {
                    int errCode = this.purchasedResult != null ? this.purchasedResult.result : -1;
                    WebQueryResult<List<WaitToUnlockBookInfo>> result = this.purchasedResult;

                    cb.onError(errCode, result != null ? result.msg : null);
                }
                return;
            }

            // When nothing changed, the existing store stays in place, listeners hear nothing and
            // the caller still gets success.
            if (this.changed) {
                FictionStore update = this.updatedStore;
                // The store is swapped before listeners are notified, so their callbacks read the
                // new store.
                this.manager.mFictions = update;

                FictionManager.notifyStateChanged(this.manager);
                if (!this.addedBooks.isEmpty()) {
                    FictionManager.addBooksFromSync(this.manager, this.addedBooks);
                }

                if (this.callback != null) {
                    this.callback.onSuccess(null);
                }
            } else if (this.callback != null) {
                this.callback.onSuccess(null);
            }
        }

        @Override
        public void runQuery() throws Exception {
            // store is null when onStart saw a different account; failing here stops any network
            // call and cache write for the wrong account.
            if (this.store == null) {
                throw new WebSessionFailException();
            }

            final String accountId = this.account.accountId;
            final CloudCache<WaitToUnlockBook, CloudCache.CloudAccountInfo> cache = new WaitToUnlockCache(accountId);
            final CloudCache.CloudAccountInfo accountInfo = cache.loadAccountInfo();
            final UnlockRequest request = new UnlockRequest(this, this.account);

            // A null or non-200 result returns before any cache write, and request reports it.
            this.purchasedResult = request.queryPurchasedBooks();
            if (this.purchasedResult == null || this.purchasedResult.result != 200) {
                return;
            }

            LinkedList<WaitToUnlockBook> newBooks = new LinkedList<>();
            // Each server book is merged into the stored copy when one exists. For example, if the
            // store holds A and B and the server lists A unchanged plus a new C, newBooks becomes
            // [A, C], changed is set because of C, and B is dropped unless the rule further down
            // keeps it.
            for (WaitToUnlockBookInfo info : this.purchasedResult.data) {
                WaitToUnlockBook b = new WaitToUnlockBook(info);
                WaitToUnlockBook book = this.store == null ? null : this.store.getBookById(info.getWaitFreeId());
                if (book == null) {
                    this.changed = true;
                    newBooks.add(b);
                } else {
                    WaitToUnlockBook p = book.merge(b);
                    if (!Objects.equals(p, book)) {
                        this.changed = true;
                    }

                    newBooks.add(p);
                }
            }

            // The wait-free list is handled like the purchased list, but only when its query
            // succeeded.
            this.waitFreeResult = request.queryWaitFreeBooks();
            boolean success =
                    (this.waitFreeResult != null) &&
                            this.waitFreeResult.isSuccess();
            if (success && this.waitFreeResult != null) {
                for (WaitToUnlockBookInfo info : this.waitFreeResult.data) {
                    WaitToUnlockBook b = new WaitToUnlockBook(info);
                    WaitToUnlockBook book = this.store == null ? null : this.store.getBookById(info.getWaitFreeId());
                    if (book == null) {
                        this.changed = true;
                        newBooks.add(b);
                    } else {
                        WaitToUnlockBook p = book.merge(b);
                        if (!Objects.equals(p, book)) {
                            this.changed = true;
                        }

                        newBooks.add(p);
                    }
                }
            }

            // When the old store is empty, as on the first sync after login, every fetched book
            // counts as added; otherwise only books whose id is missing from the old store.
            if (!newBooks.isEmpty()) {
                if (this.store.isEmpty()) {
                    this.addedBooks.addAll(newBooks);
                } else {
                    for (WaitToUnlockBook b : newBooks) {
                        FictionStore store = this.store;

                        WaitToUnlockBook book = store.getBookById(b.getId());
                        if (book == null) {
                            this.addedBooks.add(b);
                        }
                    }
                }
            }

            FictionStore juBook = new FictionStore();
            this.updatedStore = juBook;

            // The replacement store is marked loaded, so once request swaps it in,
            // runSyncPurchased does not read the disk again.
            juBook.setLoaded(true);

            FictionStore temp = this.updatedStore;
            temp.putBooks(newBooks);

            // The size check catches books that vanished from the server. For example, an old
            // store of 3 books against a server list of 2 unchanged ones gives 3 against 2, so
            // changed is set.
            boolean f2 = this.store != null &&
                    this.store.size() == temp.size();
            if (!f2) {
                this.changed = true;
            }

            // Keep books unlocked within the last minute that the server no longer lists.
            Collection<WaitToUnlockBook> unlocks =
                    this.store == null ? null : this.store.getUnlockedBooks();
            if (unlocks != null) {
                for (WaitToUnlockBook b : unlocks) {
                    temp = this.updatedStore;

                    WaitToUnlockBook book = temp.getBookById(b.getId());
                    // For example, with a wait end time T, a book checked at T plus 30000 ms is
                    // kept and one checked at T plus 90000 ms is dropped. Kept books are also
                    // appended to newBooks, so they are saved to disk as well.
                    if (book == null && System.currentTimeMillis() < b.getWaitEndTime() + 60000) {
                        temp = this.updatedStore;

                        temp.putBook(b);
                        newBooks.add(b);
                    }
                }
            }

            // The disk cache is written here even when changed is false; only the in-memory swap
            // depends on request.
            cache.saveItems(newBooks);
            cache.saveAccountInfo(accountInfo);
        }

        @Override
        public void onStart() {
            super.onStart();

            if (!this.account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
            } else {
                // The store read here is the baseline runQuery compares server data against. It
                // stays null when the account switched.
                this.store = FictionManager.getFictionStore(this.manager);
            }
        }
    }

    /**
     * Sends one unlock request for the book's id. It changes no store, cache or counter itself,
     * because BookUnlockCallback did that before opening it.
     */
    public static final class BookUnlockSession extends ReloginSession {

        private final AccountSnapshot account;
        private final TaskCallback<Void> callback;
        private final WaitToUnlockBook book;

        private WebQueryResult<String> serverResult;

        public BookUnlockSession(AccountSnapshot account,
                                 TaskCallback<Void> callback,
                                 WaitToUnlockBook book,
                                 String accountId,
                                 CacheOptions options)
        {
            super(accountId, options);
            this.account = account;
            this.callback = callback;
            this.book = book;
        }

        @Override
        public void onReloginError(Exception e) {
            LogLevel level = LogLevel.ERROR;
            Logger.get().log(level, "pm", "unexpected error while updating purchased fictions.", e);
        }

        @Override
        public void onReloginFailed(String msg) {
            if (!this.account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
                return;
            }

            if (this.callback != null) {
                this.callback.onError(-1, msg);
            }
        }

        @Override
        public boolean isTokenInvalid() {
            return false;
        }

        /**
         * Reports -1 when the account switched, otherwise passes on the server's code and message,
         * or -1 with a null message when no result was set.
         */
        @Override
        public void request() {
            if (!this.account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
                return;
            }

            boolean success = this.serverResult != null && this.serverResult.result == 200;
            if (!success) {
                TaskCallback<Void> cb = this.callback;
                if (cb != null) {
                    int code = this.serverResult != null ? this.serverResult.result : -1;
                    WebQueryResult<String> result = this.serverResult;
                    String msg = result != null ? result.msg : null;

                    cb.onError(code, msg);
                }
            } else if (this.callback != null) {
                this.callback.onSuccess(null);
            }
        }

        @Override
        public void runQuery() throws Exception {
            final UnlockRequest request = new UnlockRequest(this, account);

            this.serverResult = request.unlockBook(this.book.getId());
        }

        @Override
        public void onStart() {
            super.onStart();

            if (!this.account.isSameAccount(Companion.getAccount())) {
                if (this.callback != null) {
                    this.callback.onError(-1, "");
                }
            }
        }

        /**
         * Iterates a snapshot of the listeners and does not switch threads itself;
         * notifyBookUnlocked calls it inside runOnMain.
         */
        private static void notifyUnlockedOnMain(FictionManager manager, WaitToUnlockBook book) {
            Iterator<Listener> it = manager.mListeners.iterator();
            while (it.hasNext()) {
                it.next().onBookUnlocked(book);
            }
        }
    }

    /**
     * Turns the callback-based ensureLoggedIn into a single result set in the registry. Success
     * gives code 200 and the current store's waiting books; an error gives its code and message
     * with an empty list, so data is never null.
     */
    private void fetchBooksAsync(FictionManager mgr, Registry<WebQueryResult<List<WaitToUnlockBook>>> registry) {
        final FictionManager mgr2 = mgr;

        mgr.ensureLoggedIn(false, new TaskCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                WebQueryResult<List<WaitToUnlockBook>> result = new WebQueryResult<>();

                result.result = 200;
                result.msg = "success";
                result.data = getFictionStore(mgr2).getWaitingBooks();

                registry.set(result);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                WebQueryResult<List<WaitToUnlockBook>> result = new WebQueryResult<>();
                result.result = errCode;
                result.msg = errMsg;
                result.data = new LinkedList<>();

                registry.set(result);
            }
        });
    }

    /**
     * Listeners get the same list object that was passed in, through runOnMain.
     */
    private void dispatchBooksAdded(List<WaitToUnlockBook> newFictions) {
        FictionManager manager = this;

        UiThreads.runOnMain(() -> notifyAddedOnMain(manager, newFictions));
    }

    private void dispatchBooksRemoved(List<WaitToUnlockBook> newFictions) {
        FictionManager manager = this;

        UiThreads.runOnMain(() -> notifyRemovedOnMain(manager, newFictions));
    }

    private static void notifyAddedOnMain(FictionManager m, List<WaitToUnlockBook> newFictions) {
        for (Listener l : m.mListeners) {
            l.onBooksAdded(newFictions);
        }
    }

    private static void notifyRemovedOnMain(FictionManager m, List<WaitToUnlockBook> newFictions) {
        for (Listener l : m.mListeners) {
            l.onBooksRemoved(newFictions);
        }
    }

    private void dispatchStateChanged() {
        FictionManager m = this;

        UiThreads.runOnMain(() -> notifyStateOnMain(m));
    }

    private static void notifyStateOnMain(FictionManager m) {
        for (Listener l : m.mListeners) {
            l.onMaxCountChanged();
        }
    }

    /**
     * Copies the cached items into a new list and sorts them with compareFreeTimeTo before they
     * are put into the store.
     */
    private List<WaitToUnlockBook> loadBooksFromCache(WaitToUnlockCache cache) {
        List<WaitToUnlockBook> items = new ArrayList<WaitToUnlockBook>(cache.getItems());

        Collections.sort(items, (WaitToUnlockBook o1, WaitToUnlockBook o2) -> o1.compareFreeTimeTo(o2));

        return items;
    }

    public final List<WaitToUnlockBook> getRedeemableBooks() {
        return this.mFictions.getRedeemableBooks();
    }

    /**
     * Runs synchronously inside the given session. A failed result comes back with its code and
     * message and data left null; on success each info becomes a book, and null data gives an
     * empty list.
     */
    public final WebQueryResult<List<WaitToUnlockBook>> queryBookPage(WebSession session, AccountInfo account, int page, int pageSize) throws Exception {
        AccountSnapshot aInfo = new AccountSnapshot(account);
        UnlockRequest request = new UnlockRequest(session, aInfo);
        WebQueryResult<List<WaitToUnlockBook>> ret = new WebQueryResult<>();

        WebQueryResult<List<WaitToUnlockBookInfo>> result = request.queryBookPage(page, pageSize);

        ret.msg = result.msg;
        ret.result = result.result;

        if (!result.isSuccess()) {
            return ret;
        }

        List<WaitToUnlockBook> res = new LinkedList<>();

        List<WaitToUnlockBookInfo> data = result.data;
        if (data != null) {
            for (WaitToUnlockBookInfo info : data) {
                res.add(new WaitToUnlockBook(info));
            }
        }

        ret.data = res;
        return ret;
    }

    /**
     * Hands fetchBooksAsync to a cached executor and then waits on the registry, with 5000L as the
     * bound, for the result that fetchBooksAsync sets.
     */
    public final WebQueryResult<List<WaitToUnlockBook>> queryBooksBlocking() {
        Registry<WebQueryResult<List<WaitToUnlockBook>>> coming = new Registry<>();
        TaskExecutors.submitCached(() -> fetchBooksAsync(this, coming));

        final WebQueryResult<List<WaitToUnlockBook>> result = coming.get(5000L);

        return result;
    }

    public final DkEnv getEnv() {
        return this.mEnv;
    }

    public final WaitToUnlockBook findBook(String bookUuid, String chapterId) {
        return this.mFictions.findByBookAndChapter(bookUuid, chapterId);
    }

    public final WaitToUnlockBook findBookByUuid(String bookUuid) {
        return this.mFictions.findByBookUuid(bookUuid);
    }

    public final int getMaxCount() {
        return this.mFreeState.getMaxCount();
    }

    /**
     * Reads through Companion.getManager(), the registered instance, rather than this, and
     * collects the ids of its redeemable books.
     */
    public final Set<String> getBookIds() {
        Set<String> ids = new HashSet<>();
        List<WaitToUnlockBook> books = Companion.getManager().getRedeemableBooks();

        if (!books.isEmpty()) {
            for (WaitToUnlockBook b : books) {
                ids.add(b.getId());
            }
        }
        return ids;
    }

    public final int getRemainCount() {
        return this.mFreeState.getRemainCount();
    }

    /**
     * Returns the redeemable books of that uuid, through getRedeemableByBook.
     */
    public final List<WaitToUnlockBook> getWaitingBooks(String bookUuid) {
        return this.mFictions.getRedeemableByBook(bookUuid);
    }

    /**
     * Returns the first waiting book for the uuid, or null.
     */
    public final WaitToUnlockBook getBookByUuid(String bookUuid) {
        return this.mFictions.getWaitingByBook(bookUuid);
    }

    public final void syncPurchasedFictions(final TaskCallback<Void> callback) {
        // Posting to the main thread keeps the check-then-add on mCallbacks in runSyncPurchased on
        // one thread.
        UiThreads.postToMain(() -> runSyncPurchased(this, callback));
    }

    private static void runSyncPurchased(FictionManager m, TaskCallback<Void> callback) {
        // A non-empty dispatcher means a disk load is already running, so this caller joins it and
        // is answered when that load ends. For example, three calls during one load start one
        // WebSession, and all three callbacks are answered together.
        if (!m.mCallbacks.hasNoCallbacks()) {
            m.mCallbacks.addCallback(callback);
            return;
        }

        m.mCallbacks.addCallback(callback);

        boolean loaded = m.mFictions.isLoaded();
        // An already loaded store gives immediate success; clearing empties the dispatcher so the
        // next call starts fresh.
        if (loaded) {
            m.mCallbacks.onSuccess(null);
            m.mCallbacks.clearCallbacks();

            return;
        }

        AccountSnapshot account = Companion.getAccount();
        CacheOptions opts = QueueHolder.INSTANCE.getQueue();

        new WebSession(opts) {
            private final FictionStore store = new FictionStore();
            private WaitToUnlockCache cache;

            // A failed disk read resets that cache's account info and clears its items before the
            // base class handles the exception.
            @Override
            public boolean onException(Exception e, int type) {
                LogLevel level = LogLevel.ERROR;
                Logger.get().log(level, "pm", "unexpected error while partial-loading purchased fictions.", e);

                if (this.cache != null) {
                    this.cache.resetAccountInfo();
                }

                if (this.cache != null) {
                    this.cache.clearItems();
                }

                return super.onException(e, type);
            }

            @Override
            public void onSucceeded() {
                // If the account switched during the load, the store is not installed and every
                // waiting caller gets -1.
                if (!account.isSameAccount(Companion.getAccount())) {
                    FictionManager.getPendingCallbacks(m).onError(-1, "");
                    FictionManager.getPendingCallbacks(m).clearCallbacks();
                } else {
                    FictionManager.setFictionStore(m, this.store);

                    FictionManager.notifyStateChanged(m);

                    FictionManager.getPendingCallbacks(m).onSuccess(null);
                    FictionManager.getPendingCallbacks(m).clearCallbacks();
                }
            }

            @Override
            public void onFailed() {
                FictionManager.getPendingCallbacks(m).onError(-1, "");
                FictionManager.getPendingCallbacks(m).clearCallbacks();
            }

            @Override
            public void onExecute() throws Exception {
                // For an account that needs login, no cache is read and an empty store marked
                // loaded is installed.
                if (account.needsLogin()) {
                    this.store.setLoaded(true);
                    return;
                }

                String accountId = account.accountId;
                this.cache = new WaitToUnlockCache(accountId);
                List<WaitToUnlockBook> items = FictionManager.loadBooksForCache(m, this.cache);

                this.store.putBooks(items);
                this.store.setLoaded(true);
            }
        }.open();
    }

    private static FictionStore getFictionStore(FictionManager m) {
        return m.mFictions;
    }

    private static void setFictionStore(FictionManager m, FictionStore store) {
        m.mFictions = store;
    }

    private static List<WaitToUnlockBook> loadBooksForCache(FictionManager m, WaitToUnlockCache cache) {
        return m.loadBooksFromCache(cache);
    }

    private static CallbackDispatcher<Void> getPendingCallbacks(FictionManager m) {
        return m.mCallbacks;
    }

    private static void addBooksFromSync(FictionManager m, List<WaitToUnlockBook> books) {
        m.dispatchBooksAdded(books);
    }

    private static void removeBooksFromSync(FictionManager m, List<WaitToUnlockBook> books) {
        m.dispatchBooksRemoved(books);
    }

    /**
     * Chains login, sync and BookUnlockCallback. A failed login passes the login's error message
     * on, while the other entry points send an empty message.
     */
    public final void syncBooks(final List<WaitToUnlockBook> waitToUnlockBooks, final TaskCallback<Void> callback) {
        final TaskCallback<Void> cb = callback;
        final FictionManager mgr = this;

        mAccountManager.loginPersonal(new AccountManager.LoginCallback() {
            @Override
            public void onLoginSuccess(AccountInfo account) {
                mgr.syncPurchasedFictions(new BookUnlockCallback(waitToUnlockBooks, mgr, cb));
            }

            @Override
            public void onLoginFailed(AccountInfo account, String errMsg) {
                if (cb != null) {
                    cb.onError(-1, errMsg);
                }
            }
        });
    }

    /**
     * Looks the book up by id and chapter in the current store; an unknown pair sends no
     * notification.
     */
    public final void notifyBookUnlocked(String bookId, String chapterId) {
        WaitToUnlockBook book = findBook(bookId, chapterId);
        if (book != null) {
            UiThreads.runOnMain(() -> BookUnlockSession.notifyUnlockedOnMain(this, book));
        }
    }
}
