/*
 * Wires a RecyclerView to a paged list of modules for one page key. The constructor sets up a
 * linear layout and builds the delegation adapter from the supplied delegates. It then registers a
 * ModulePagedListHolder under the page key in a new RepositoryStore and observes two of its
 * streams. Module pages are submitted to the adapter and trigger an exposure check, and the load
 * status shows or hides the list. Both observers use observeForever, so no lifecycle owner removes
 * them. Modules that no supplied delegate claims are rendered by an empty placeholder view.
 */
package app.store.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.ui.store.LoadStatus;
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter;

import app.context.weak.ActivityChecks;
import app.ui.widget.exposure.ExposureTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 内容渲染逻辑控制器
 */
public final class ModulePageController {

    /**
     * pageKey
     */
    public final String pageKey;

    /**
     * recyclerView
     */
    public final RecyclerView recyclerView;

    /**
     * Checked by the delegates manager in list order. The cast in the constructor only widens the
     * wildcard list type.
     */
    public final List<AdapterDelegate<List<com.evlerio.reader.ui.store.data.cms.Module>>> delegates;

    public RepositoryStore pageViewModel;

    /**
     * 商场 Adapter
     */
    public ModuleAdapter adapter;

    /**
     * DataLoader
     */
    public final ModuleListListener dataLoader;

    /**
     * Not assigned in this class. Once it is set, each non-empty page list submission also runs
     * checkExposure.
     */
    public ExposureTracker exposureTracker;

    public final Context context;

    public ModulePageController(
            Context mContext, RecyclerView mModuleRecyclerView,
            String mPageKey, ModuleListListener mDataLoader,
            List<? extends AdapterDelegate<List<com.evlerio.reader.ui.store.data.cms.Module>>> mDelegates
    ) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mModuleRecyclerView, "mModuleRecyclerView");
        Intrinsics.checkNotNullParameter(mPageKey, "mPageKey");
        Intrinsics.checkNotNullParameter(mDataLoader, "mDataLoader");
        Intrinsics.checkNotNullParameter(mDelegates, "mDelegates");
        this.context = mContext;
        this.recyclerView = mModuleRecyclerView;
        this.pageKey = mPageKey;
        this.dataLoader = mDataLoader;
        this.delegates = (List) mDelegates;
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // 设置自动预加载的item个数
        linearLayoutManager.setInitialPrefetchItemCount(5);
        // 设置ViewHolder缓存个数
        this.recyclerView.setItemViewCacheSize(10);
        // With the item animator removed, page submissions redraw rows without change animations.
        this.recyclerView.setItemAnimator(null);

        // The adapter must exist before observeData runs, because onPageListChanged drops pages
        // when controller.adapter is null.
        this.adapter = new ModuleAdapter();
        this.recyclerView.setAdapter(this.adapter);
        observeData();
    }

    public final void observeData() {
        // With an invalid context nothing is observed and pageViewModel stays null, so the list
        // never receives data.
        if (!ActivityChecks.isContextValid(this.context)) {
            return;
        }
        RepositoryStore repositoryStore = new RepositoryStore();
        this.pageViewModel = repositoryStore;
        if (pageViewModel != null) {
            // The holder is registered under pageKey first, then getModules and getLoadStatus are
            // read with the same key.
            repositoryStore.putRepository(this.pageKey, new ModulePagedListHolder(this.dataLoader));
            LiveData modules = repositoryStore.getModules(this.pageKey);
            if (modules != null) {
                modules.observeForever((Observer<PagedList>) pagedList -> ModulePageController.onPageListChanged(ModulePageController.this, pagedList));
            }
            LiveData loadStatus = repositoryStore.getLoadStatus(this.pageKey);
            if (loadStatus != null) {
                loadStatus.observeForever((Observer<LoadStatus>) status -> ModulePageController.onLoadStatusChanged(ModulePageController.this, status));
            }
        }
    }

    public static final void onPageListChanged(ModulePageController controller, PagedList<com.evlerio.reader.ui.store.data.cms.Module> pagedList) {
        // Null or empty lists are ignored, so an empty result never clears modules already on
        // screen.
        if (pagedList == null || pagedList.isEmpty()) {
            return;
        }
        PagedListAdapter pagedListAdapter = controller.adapter;
        if (pagedListAdapter != null) {
            pagedListAdapter.submitList(pagedList);
        }
        ExposureTracker exposureTracker = controller.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.checkExposure();
        }
    }

    public static final void onLoadStatusChanged(ModulePageController controller, LoadStatus loadStatus) {
        if (loadStatus != null) {
            switch (loadStatus) {
                case ERROR:
                    // ERROR hides the list. LOADED and NO_MORE show it. Loading states leave
                    // visibility unchanged.
                    controller.recyclerView.setVisibility(View.GONE);
                    return;
                case LOADED:
                case NO_MORE:
                    controller.recyclerView.setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Paged adapter that hands each module to a registered delegate that claims it, otherwise to
     * ModuleDelegate. Item diffs come from moduleDiffCallback.
     */
    public final class ModuleAdapter extends PagedListDelegationAdapter<com.evlerio.reader.ui.store.data.cms.Module> {

        public ModuleAdapter() {
            super(moduleDiffCallback);
            for (AdapterDelegate delegate : ModulePageController.this.delegates) {
                delegatesManager.addDelegate(delegate);
            }
            // Without a fallback, the delegates manager throws for a module no delegate handles.
            // Here such modules get a blank view instead.
            delegatesManager.setFallbackDelegate(new ModuleDelegate());
        }

        public final class ModuleDelegate extends AbsFallbackAdapterDelegate<List<com.evlerio.reader.ui.store.data.cms.Module>> {


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // A bare View with no content stands in for the unhandled module.
                return new PlaceholderViewHolder(new View(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(
                    List<com.evlerio.reader.ui.store.data.cms.Module> items,
                    int position, RecyclerView.ViewHolder holder, List<Object> payloads
            ) {
                Intrinsics.checkNotNullParameter(items, "items");
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                // 什么都不干
            }

            public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

                public PlaceholderViewHolder(View itemView) {
                    super(itemView);
                }

            }
        }
    }

    /**
     * Leaves both comparisons to Module itself. areItemsTheSame decides whether a row is kept or
     * replaced, and areContentsTheSame decides whether a kept row is rebound.
     */
    public static final DiffUtil.ItemCallback<com.evlerio.reader.ui.store.data.cms.Module> moduleDiffCallback = new DiffUtil.ItemCallback<com.evlerio.reader.ui.store.data.cms.Module>() {
        @Override
        public boolean areContentsTheSame(com.evlerio.reader.ui.store.data.cms.Module oldItem, com.evlerio.reader.ui.store.data.cms.Module newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.areContentsTheSame(newItem);
        }

        @Override
        public boolean areItemsTheSame(com.evlerio.reader.ui.store.data.cms.Module oldItem, com.evlerio.reader.ui.store.data.cms.Module newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.areItemsTheSame(newItem);
        }
    };

}
