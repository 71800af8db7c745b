// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): loadmore.LoadMoreStatus, the state of
// the load-more footer. Complete means the last page came in and more may follow.
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}
