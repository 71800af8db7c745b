// Stand-in for SmartRefreshLayout 2.x: its Maven Central AARs are built on android.support.* and need Jetifier, which this Maven build lacks.
// RefreshState: the states a SmartRefreshLayout passes through, told to its header and footer.
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
