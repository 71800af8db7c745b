// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): loadmore.BaseLoadMoreView, the footer's
// layout with one view per state; the view of the current state is shown, the others hidden.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseLoadMoreView {
    public abstract View getRootView(ViewGroup parent);

    public abstract View getLoadingView(BaseViewHolder holder);

    public abstract View getLoadComplete(BaseViewHolder holder);

    public abstract View getLoadEndView(BaseViewHolder holder);

    public abstract View getLoadFailView(BaseViewHolder holder);

    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        show(getLoadingView(holder), loadMoreStatus == LoadMoreStatus.Loading);
        show(getLoadComplete(holder), loadMoreStatus == LoadMoreStatus.Complete);
        show(getLoadFailView(holder), loadMoreStatus == LoadMoreStatus.Fail);
        show(getLoadEndView(holder), loadMoreStatus == LoadMoreStatus.End);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
