/*
 * Builds the paged module stream for one data loader and reports progress through loadStatus.
 * LivePagedListBuilder asks the factory for a page-keyed source. Its loadInitial and loadAfter
 * pass the source's ModuleQueue to the loader, take what the loader queued, and hand it on with
 * the next page key. Meanwhile loadStatus moves from a loading state to LOADED, ERROR or NO_MORE.
 * The queue state steers the outcome: 1 stops the current load and -1 marks the end of the list.
 */
package app.store.feed;

import androidx.lifecycle.LiveData;

import com.evlerio.reader.ui.store.LoadStatus;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ModulePagedListHolder {

    /**
     * data source
     */
    public final ModuleListListener dataLoader;

    /**
     * 构建的一个 data source factory
     */
    public final ModuleDataSourceFactory dataSourceFactory;

    /**
     * Posted with postValue from the paging load threads, so observers may see only the latest of
     * several quick updates.
     */
    public final MutableLiveData<LoadStatus> loadStatus;

    /**
     * livePageList
     */
    public final LiveData<PagedList<com.evlerio.reader.ui.store.data.cms.Module>> pagedList;

    public ModulePagedListHolder(ModuleListListener mDataLoader) {
        Intrinsics.checkNotNullParameter(mDataLoader, "mDataLoader");
        this.dataLoader = mDataLoader;
        this.loadStatus = new MutableLiveData();
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        // Five modules per request, for the initial load and each later page. The prefetch
        // distance of 6 exceeds the first page's 5 items, so every loaded position is within 6 of
        // the end, and loadAfter is requested right after the initial load.
        builder.setInitialLoadSizeHint(5);
        builder.setPageSize(5);
        builder.setPrefetchDistance(6);
        PagedList.Config pageConfig = builder.build();
        Intrinsics.checkNotNullExpressionValue(pageConfig, "Builder() //发送给服务器每页取多少数…e(6)\n            .build()");
        this.dataSourceFactory = new ModuleDataSourceFactory();
        LiveData pagedList = new LivePagedListBuilder<>(this.dataSourceFactory, pageConfig).build();
        Intrinsics.checkNotNullExpressionValue(pagedList, "LivePagedListBuilder(mSt…tory, pageConfig).build()");
        this.pagedList = pagedList;
    }

    public final LiveData<LoadStatus> getLoadStatus() {
        return this.loadStatus;
    }

    public final LiveData<PagedList<com.evlerio.reader.ui.store.data.cms.Module>> getPagedList() {
        return this.pagedList;
    }

    public final class ModuleDataSourceFactory extends DataSource.Factory<Integer, com.evlerio.reader.ui.store.data.cms.Module> {

        /**
         * Holds the most recently created source. Each invalidation makes the builder call create
         * again, which replaces it.
         */
        public ModulePageKeyedDataSource source;

        public ModuleDataSourceFactory() {
            super();
        }

        @Override
        public DataSource<Integer, com.evlerio.reader.ui.store.data.cms.Module> create() {
            DataSource source = new ModulePageKeyedDataSource();
            this.source = (ModulePageKeyedDataSource) source;
            Intrinsics.checkNotNull(source);
            return source;
        }
    }

    public final class ModulePageKeyedDataSource extends PageKeyedDataSource<Integer, com.evlerio.reader.ui.store.data.cms.Module> {

        public final ModuleQueue pageResult;

        public ModulePageKeyedDataSource() {
            super();
            this.pageResult = new ModuleQueue();
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, com.evlerio.reader.ui.store.data.cms.Module> callback) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
            loadStatus.postValue(LoadStatus.LOADING_REFRESH);
            // 发起初始化请求
            dataLoader.onItemChanged(this.pageResult, params.requestedLoadSize);
            // The result is read right after onItemChanged returns. An empty list passes no next
            // key, so paging stops after the first load.
            List withNext = this.pageResult.take();
            callback.onResult(withNext, null, withNext.isEmpty() ? null : Integer.valueOf(1));
            // The list is delivered before the state check. A failed initial load still publishes
            // whatever was queued, and ERROR then makes the controller hide the list.
            if (this.pageResult.getState() == 1) {
                loadStatus.postValue(LoadStatus.ERROR);
            } else {
                loadStatus.postValue(LoadStatus.LOADED);
            }
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, com.evlerio.reader.ui.store.data.cms.Module> callback) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
            loadStatus.postValue(LoadStatus.LOADING_MORE);
            // 发起请求
            Object key = params.key;
            // loadInitial hands out key 1, and each delivered page passes key + 1. So the first
            // loadAfter gets 1, the next gets 2, and so on.
            Intrinsics.checkNotNullExpressionValue(key, "params.key");
            // Page key first, then the requested size from params.requestedLoadSize.
            dataLoader.onRangeChanged(this.pageResult, ((Number) key).intValue(), params.requestedLoadSize);
            int state = this.pageResult.getState();
            // On state 1 no page is passed to the callback, and the status returns to LOADED.
            if (state == 1) {
                loadStatus.postValue(LoadStatus.LOADED);
                return;
            }
            List data = this.pageResult.take();
            // An empty page or state -1 ends paging. The callback is not called and NO_MORE is
            // posted, so any data that came with state -1 is discarded.
            if (data.isEmpty() || state == -1) {
                loadStatus.postValue(LoadStatus.NO_MORE);
            } else {
                callback.onResult(data, Integer.valueOf(((Number) params.key).intValue() + 1));
            }
        }

        /**
         * Paging runs forward only. loadBefore never delivers data, which matches loadInitial
         * passing a null previous key.
         */
        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, com.evlerio.reader.ui.store.data.cms.Module> callback) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // keyed没有上一页
        }

    }

}
