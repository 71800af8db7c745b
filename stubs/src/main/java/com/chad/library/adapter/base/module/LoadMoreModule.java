// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): module.LoadMoreModule, the marker an
// adapter implements to get a load-more footer (BaseQuickAdapter.getLoadMoreModule()).
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
