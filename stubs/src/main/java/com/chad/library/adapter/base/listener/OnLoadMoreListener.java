// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): listener.OnLoadMoreListener, asked for
// the next page when the load-more footer comes into view.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
