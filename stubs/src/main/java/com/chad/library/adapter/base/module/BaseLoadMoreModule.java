// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): module.BaseLoadMoreModule, the
// load-more footer of an adapter that implements LoadMoreModule. Once a listener and a footer view
// are set, the footer follows the items (not while the list is empty). When it is bound in the
// Complete state it turns to Loading and asks the listener for the next page; loadMoreComplete,
// loadMoreEnd and loadMoreFail report how that went. Clicking the footer after a failure retries.
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener loadMoreListener;
    private BaseLoadMoreView loadMoreView;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean loadEndGone;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        adapter.notifyDataSetChanged();
    }

    public boolean hasLoadMoreView() {
        if (loadMoreListener == null || loadMoreView == null || adapter.getData().isEmpty()) {
            return false;
        }
        return !(loadMoreStatus == LoadMoreStatus.End && loadEndGone);
    }

    public void loadMoreComplete() {
        loadMoreStatus = LoadMoreStatus.Complete;
        adapter.notifyDataSetChanged();
    }

    /** No further pages; with gone the footer disappears, otherwise it shows its end view. */
    public void loadMoreEnd(boolean gone) {
        loadMoreStatus = LoadMoreStatus.End;
        loadEndGone = gone;
        adapter.notifyDataSetChanged();
    }

    public void loadMoreFail() {
        loadMoreStatus = LoadMoreStatus.Fail;
        adapter.notifyDataSetChanged();
    }

    /** New data: more pages may follow again. */
    public void reset() {
        loadMoreStatus = LoadMoreStatus.Complete;
    }

    public void bind(BaseViewHolder holder) {
        if (loadMoreStatus == LoadMoreStatus.Complete) {
            startLoading();
        }
        loadMoreView.convert(holder, holder.getAdapterPosition(), loadMoreStatus);
    }

    public void retryAfterFailure() {
        if (loadMoreStatus == LoadMoreStatus.Fail) {
            startLoading();
            adapter.notifyDataSetChanged();
        }
    }

    private void startLoading() {
        loadMoreStatus = LoadMoreStatus.Loading;
        // Posted, since the adapter must not change while the list binds the footer.
        mainHandler.post(() -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        });
    }
}
