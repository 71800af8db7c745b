/*
 * Runs one paged query in a web session and sends the outcome to a DataView. refresh and loadMore
 * differ only in the flag given to the query handler and in which view callbacks get the result. A
 * non-null data list goes to onRefreshSuccess or onLoadMoreSuccess. A failed session or null data
 * makes the view show its refresh or load-more state.
 */
package app.store.feed;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;

import app.session.SessionConfig;

import java.util.List;

public class WebSessionLoader<T> {

    public final DataView<T> dataView;
    public final QueryHandler<T> queryHandler;

    public WebSessionLoader(QueryHandler<T> queryHandler, DataView<T> dataView) {
        this.dataView = dataView;
        this.queryHandler = queryHandler;
    }

    public void loadMore() {
        loadData(false);
    }

    public void refresh() {
        loadData(true);
    }

    public final void loadData(final boolean isRefresh) {
        new WebSession(SessionConfig.sessionConfig) {

            // Written in onSessionTry and read in onSessionSucceeded. Each loadData call creates
            // its own session object, so overlapping loads keep separate results.
            public WebQueryResult<List<T>> result;

            @Override
            public void onSessionFailed() {
                if (isRefresh) {
                    dataView.showRefreshState();
                } else {
                    dataView.showLoadMoreState();
                }
            }

            @Override
            public void onSessionSucceeded() {
                // Null data is handled like a failed session, as with the error result
                // FictionFeedPage.queryPage returns.
                if (result.data != null) {
                    if (isRefresh) {
                        dataView.onRefreshSuccess(result.data);
                    } else {
                        dataView.onLoadMoreSuccess(result.data);
                    }
                } else {
                    if (isRefresh) {
                        dataView.showRefreshState();
                    } else {
                        dataView.showLoadMoreState();
                    }
                }
            }

            @Override
            public void onSessionTry() throws Exception {
                result = queryHandler.queryPage(this, isRefresh);
            }

        }.open();
    }

    public interface QueryHandler<T> {

        WebQueryResult<List<T>> queryPage(WebSession session, boolean needRefresh) throws Exception;
    }

    public interface DataView<T> {

        void showLoadMoreState();

        void showRefreshState();

        void onRefreshSuccess(List<T> data);

        void onLoadMoreSuccess(List<T> data);
    }
}
