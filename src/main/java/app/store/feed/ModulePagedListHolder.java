package app.store.feed;

import androidx.lifecycle.LiveData;

import com.evlerio.reader.ui.store.LoadStatus;

import d.t.u;

import i.z.c.r;

import java.util.List;

/**
 * Paged module list for one page. Loading is done through dataLoader, and load states are
 * published through loadStatus.
 */
public final class ModulePagedListHolder {

    /**
     * data source
     */
    public final ModuleListListener dataLoader;

    /**
     * 构建的一个 data source factory
     */
    public final ModuleDataSourceFactory dataSourceFactory;

    public final u<LoadStatus> loadStatus;

    /**
     * livePageList
     */
    public final LiveData<d.y.h_2<com.evlerio.reader.ui.store.data.cms.Module>> pagedList;

    public ModulePagedListHolder(ModuleListListener mDataLoader) {
        r.e(mDataLoader, "mDataLoader");
        this.dataLoader = mDataLoader;
        this.loadStatus = new u();
        d.y.h_2.f_2.a builder = new d.y.h_2.f_2.a();
        builder.b(5);
        builder.c(5);
        builder.d(6);
        d.y.h_2.f_2 pageConfig = builder.a();
        r.d(pageConfig, "Builder() //发送给服务器每页取多少数…e(6)\n            .build()");
        // Must exist before the paged-list LiveData below is built from it.
        this.dataSourceFactory = new ModuleDataSourceFactory();
        LiveData pagedList = new d.y.e_2<>(this.dataSourceFactory, pageConfig).a();
        r.d(pagedList, "LivePagedListBuilder(mSt…tory, pageConfig).build()");
        this.pagedList = pagedList;
    }

    public final LiveData<LoadStatus> getLoadStatus() {
        return this.loadStatus;
    }

    public final LiveData<d.y.h_2<com.evlerio.reader.ui.store.data.cms.Module>> getPagedList() {
        return this.pagedList;
    }

    public final class ModuleDataSourceFactory extends d.y.d_2.a<Integer, com.evlerio.reader.ui.store.data.cms.Module> {

        public ModulePageKeyedDataSource source;

        public ModuleDataSourceFactory() {
            super();
        }

        /**
         * A new source is made on every call. Only the latest one is kept in source.
         */
        @Override
        public d.y.d_2<Integer, com.evlerio.reader.ui.store.data.cms.Module> a() {
            d.y.d_2 source = new ModulePageKeyedDataSource();
            this.source = (ModulePageKeyedDataSource) source;
            r.c(source);
            return source;
        }
    }

    public final class ModulePageKeyedDataSource extends d.y.f_2<Integer, com.evlerio.reader.ui.store.data.cms.Module> {

        public final ModuleQueue pageResult;

        public ModulePageKeyedDataSource() {
            super();
            this.pageResult = new ModuleQueue();
        }

        @Override
        public void p(d.y.f_2.e_2<Integer> params, d.y.f_2.c_2<Integer, com.evlerio.reader.ui.store.data.cms.Module> callback) {
            r.e(params, "params");
            r.e(callback, "callback");
            // The loader must fill pageResult before returning, because it is read right after the
            // call.
            ModulePagedListHolder.getMutableLoadStatus(ModulePagedListHolder.this).l(LoadStatus.LOADING_REFRESH);
            // 发起初始化请求
            ModulePagedListHolder.getDataLoader(ModulePagedListHolder.this).onItemChanged(this.pageResult, params.a);
            List withNext = this.pageResult.take();
            // A non-empty first page gets next key 1. An empty page gets null, so no further pages
            // load. There is no previous page.
            callback.a(withNext, null, withNext.isEmpty() ? null : Integer.valueOf(1));
            // The data is delivered before the status. State 1 reports ERROR even though items may
            // have been passed on.
            if (this.pageResult.getState() == 1) {
                ModulePagedListHolder.getMutableLoadStatus(ModulePagedListHolder.this).l(LoadStatus.ERROR);
            } else {
                ModulePagedListHolder.getMutableLoadStatus(ModulePagedListHolder.this).l(LoadStatus.LOADED);
            }
        }

        @Override
        public void n(d.y.f_2.f_3<Integer> params, d.y.f_2.a<Integer, com.evlerio.reader.ui.store.data.cms.Module> callback) {
            r.e(params, "params");
            r.e(callback, "callback");
            ModulePagedListHolder.getMutableLoadStatus(ModulePagedListHolder.this).l(LoadStatus.LOADING_MORE);
            // 发起请求
            ModuleListListener moduleListListener = ModulePagedListHolder.getDataLoader(ModulePagedListHolder.this);
            ModuleQueue moduleQueue = this.pageResult;
            Object obj = params.a;
            r.d(obj, "params.key");
            // Page key first, then the requested size from params.b.
            moduleListListener.onRangeChanged(moduleQueue, ((Number) obj).intValue(), params.b);
            int state = this.pageResult.getState();
            if (state == 1) {
                ModulePagedListHolder.getMutableLoadStatus(ModulePagedListHolder.this).l(LoadStatus.LOADED);
                return;
            }
            List data = this.pageResult.take();
            // An empty result or state -1 ends paging without calling the callback.
            if (data.isEmpty() || state == -1) {
                ModulePagedListHolder.getMutableLoadStatus(ModulePagedListHolder.this).l(LoadStatus.NO_MORE);
            } else {
                // The next key is one past this one. For example, key 1 yields next key 2.
                callback.a(data, Integer.valueOf(((Number) params.a).intValue() + 1));
            }
        }

        /**
         * Pages only go forward, so earlier pages are never requested.
         */
        @Override
        public void o(d.y.f_2.f_3<Integer> params, d.y.f_2.a<Integer, com.evlerio.reader.ui.store.data.cms.Module> callback) {
            r.e(params, "params");
            r.e(callback, "callback");
            // keyed没有上一页
        }

    }

    /**
     * Static accessors used by the inner data source classes.
     */
    public static final u getMutableLoadStatus(ModulePagedListHolder holder) {
        return holder.loadStatus;
    }

    public static final ModuleListListener getDataLoader(ModulePagedListHolder holder) {
        return holder.dataLoader;
    }

}
