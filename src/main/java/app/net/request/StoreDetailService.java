package app.net.request;

import android.content.Context;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreBook;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreBookDetailInfo;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreFictionDetailInfo;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.serverapi.R;

import account.AccountManager;
import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import com.evlerio.core.diagnostic.Logger;

/**
 * Lightweight facade for fetching store book/fiction detail models.
 *
 * <p>This service runs {@link WebSession} queries through {@link TouchDispatcher}
 * and converts raw query payloads into domain detail models:
 *
 * <ul>
 *   <li>book detail -> {@link DkStoreBookDetail}</li>
 *   <li>fiction detail -> {@link DkStoreFictionDetail}</li>
 * </ul>
 *
 */
public class StoreDetailService implements Payload {
    /**
     * Global payload registry for process-wide singleton access.
     */
    public static final TypedRegistry<StoreDetailService> INSTANCE = new TypedRegistry<>();

    /**
     * Application context used for human-readable error messages.
     */
    public final Context context;
    /**
     * Account source for authenticated session creation.
     */
    public final AccountManager repository;

    /**
     * Binds app context and account source.
     *
     * @param context app context for error-string resources.
     * @param account account manager used by query sessions.
     */
    public StoreDetailService(Context context, AccountManager account) {
        this.context = context;
        this.repository = account;
    }

    /**
     * Returns singleton payload.
     *
     * @return registered detail-service instance.
     */
    public static StoreDetailService getInstance() {
        return INSTANCE.get();
    }

    /**
     * Registers singleton service payload.
     *
     * @param context application context.
     * @param account account manager implementation.
     */
    public static void init(Context context, AccountManager account) {
        INSTANCE.register(new StoreDetailService(context, account));
    }

    /**
     * Loads book detail asynchronously with an optional timeout.
     *
     * @param bookId store book id.
     * @param refreshCache whether to bypass local cache.
     * @param timeout optional network timeout in milliseconds (at least 5000 when positive).
     * @param track optional tracking token.
     * @param callback callback receiving generated detail model or error.
     */
    public final void loadBookDetailWithTimeout(String bookId, boolean refreshCache, int timeout, String track, DetailCallback callback) {
        // Uses CacheConfig, so fresh cached responses can be served. The callback is only invoked
        // from the session hooks below.
        WebSession session = new WebSession(CacheConfig.CONFIG) {

            // Written in onSessionTry and read in onSessionSucceeded.
            private WebQueryResult<DkStoreBookDetailInfo> queryResult = null;

            @Override
            public void onSessionFailed() {
                // Transport failure gets the network-error text, which differs from the not-found
                // text used for non-200 results.
                callback.onError(context.getString(R.string.general__shared__network_error));
            }

            @Override
            public void onSessionSucceeded() {
                // Only a literal 200 counts as success here. The fiction path uses
                // SessionApi.isSuccess instead.
                if (queryResult.result == 200) {

                    // The book wrapper is built from mBookInfo first, then combined with the full
                    // info into the detail model.
                    DkStoreBook book = new DkStoreBook(queryResult.data.mBookInfo);
                    DkStoreBookDetail detailInfo = new DkStoreBookDetail(book, queryResult.data);

                    callback.onSuccess(detailInfo);
                } else {
                    callback.onError(context.getString(R.string.store__shared__fail_to_find_book));
                }
            }

            @Override
            public void onSessionTry() throws Exception {
                queryResult = new TouchDispatcher(this, repository.getAccount())
                        .fetchBookDetail(bookId, refreshCache, track);
            }
        };
        // Zero or negative keeps the session's own timeouts. A positive value is floored at 5000:
        // 2000 becomes 5000, while 8000 stays.
        if (timeout > 0) {
            timeout = Math.max(5000, timeout);
            session.setConnectTimeout(timeout);
            // The same value applies to both connect and read.
            session.setReadTimeout(timeout);
        }

        session.open();
    }

    /**
     * Loads book detail with default timeout.
     *
     * @param bookId store book id.
     * @param refreshCache whether to bypass cache.
     * @param callback callback receiving generated detail model or error.
     */
    public void loadBookDetail(String bookId, boolean refreshCache, DetailCallback callback) {
        // A zero timeout keeps session defaults, and no track token is sent.
        loadBookDetailWithTimeout(bookId, refreshCache, 0, null, callback);
    }

    /**
     * Loads fiction detail with the extra flag off.
     *
     * @param bookId store fiction id.
     * @param refreshCache whether to bypass cache.
     * @param callback callback receiving generated detail model or error.
     */
    public void loadFictionDetail(String bookId, boolean refreshCache, DetailCallback callback) {
        loadFictionDetailOptions(bookId, refreshCache, false, callback);
    }

    /**
     * Loads fiction detail.
     *
     * @param bookId store fiction id.
     * @param refreshCache whether to bypass cache.
     * @param withDiscovery flag forwarded to the fiction detail request.
     * @param callback callback receiving generated detail model or error.
     */
    public void loadFictionDetailOptions(String bookId, boolean refreshCache, boolean withDiscovery, DetailCallback callback) {
        new WebSession(CacheConfig.CONFIG) {

            private WebQueryResult<DkStoreFictionDetailInfo> queryResult = null;

            @Override
            public boolean onSessionException(Exception e, int i) {
                // Logged at DISASTER level, then the default handling decides the outcome.
                Logger.get().logError(LogLevel.DISASTER, "serial_update", "serial_update", e);
                return super.onSessionException(e, i);
            }

            @Override
            public void onSessionFailed() {
                callback.onError(context.getString(R.string.general__shared__network_error));
            }

            @Override
            public void onSessionSucceeded() {
                // The result code is logged on every completed session, including failures.
                Logger.get().log(LogLevel.EVENT, "serial_update", "getSerialRequestUri=" + queryResult.result);
                if (SessionApi.isSuccess(queryResult.result)) {
                    DkStoreFictionDetail detailInfo = new DkStoreFictionDetail(queryResult.data.json);
                    callback.onSuccess(detailInfo);
                } else {
                    callback.onError(context.getString(R.string.store__shared__fail_to_find_book));
                }

            }

            @Override
            public void onSessionTry() throws Exception {
                // withDiscovery is forwarded unchanged to the request.
                queryResult = new TouchDispatcher(this, repository.getAccount())
                        .fetchFictionDetail(bookId, refreshCache, withDiscovery);
            }
        }.open();

    }


    /**
     * Result callback contract for detail-loading APIs.
     */
    public interface DetailCallback {
        /**
         * Success callback with parsed store-item detail model.
         *
         * @param item parsed detail model ({@code DkStoreBookDetail} or {@code DkStoreFictionDetail}).
         */
        void onSuccess(DkStoreItem item);

        /**
         * Error callback with user-facing message.
         *
         * @param message human-readable error message.
         */
        void onError(String message);
    }
}
