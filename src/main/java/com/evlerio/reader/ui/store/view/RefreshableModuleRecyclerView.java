/*
 * Extends ModuleRecyclerView with a one-shot fetch of pool books from StoreService for the request
 * type given to setRequestType. fetchBooks opens a WebSession: onExecute makes the request and
 * stores the result, and onSucceeded binds the items into the module and then passes the same list
 * to the callback. loadBooks only forwards its arguments to fetchBooks.
 */
package com.evlerio.reader.ui.store.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.SimDetailBookItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.context.weak.ActivityChecks;
import account.AccountManager;
import app.core.scope.PageTrackNode;
import reader.overlay.CacheSettings;

import java.util.List;

/**
 * A {@link ModuleRecyclerView} that loads recommended books into its module.
 */

public final class RefreshableModuleRecyclerView extends ModuleRecyclerView {
    /**
     * Request type passed to getPoolBooks; it is read when onExecute runs rather than when
     * fetchBooks is called, and it stays 0 until setRequestType is called.
     */
    public int mType;

    /**
     * Constructor
     */
    public RefreshableModuleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor
     */
    public RefreshableModuleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewStyle);
    }


    public interface ItemsCallback {
        void onItemsLoaded(List<FictionItem> fictions);
    }

    public final void fetchBooks(String moduleName, String moduleId, PageTrackNode node, final RefreshableModuleRecyclerView.ItemsCallback callback) {
        // The anonymous WebSession carries the query result from onExecute to onSucceeded in its
        // own field.
        new  WebSession(CacheSettings.config) {
            public WebQueryResult< SimDetailBookItem> simDetailBookResult;

            @Override
            public void onExecute() throws Exception {
                StoreService storeService = new StoreService(this, AccountManager.getInstance().getAccount());
                simDetailBookResult =  storeService.getPoolBooks(RefreshableModuleRecyclerView.this.mType);
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onSucceeded() {
                // Skips both binding and the callback once the view's activity is no longer alive.
                if (!ActivityChecks.isActivityAlive(RefreshableModuleRecyclerView.this.getContext())) {
                    return;
                }
                // A result without data also leaves the module and the callback untouched.
                if (simDetailBookResult.data != null) {
                    // Binding runs before the callback, so the callback sees a module that is
                    // already filled.
                    bindModuleData(simDetailBookResult.data.getItems(), moduleName, moduleId, node);
                    callback.onItemsLoaded(simDetailBookResult.data.getItems());
                }
            }
        }.open();
    }

    /**
     * The second argument, named type here, is forwarded as the moduleId.
     */
    public final void loadBooks(String name, String type, PageTrackNode trackNode,
                                final RefreshableModuleRecyclerView.ItemsCallback callback) {
        fetchBooks(name, type, trackNode, callback);
    }

    public final void setRequestType(int requestType) {
        this.mType = requestType;
    }
}
