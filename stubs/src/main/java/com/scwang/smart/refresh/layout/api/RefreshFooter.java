// Stand-in for SmartRefreshLayout 2.x: its Maven Central AARs are built on android.support.* and need Jetifier, which this Maven build lacks.
// RefreshFooter: the component shown below the content while loading more.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    /**
     * Tells the footer whether everything is loaded; returns whether it shows that state.
     */
    boolean setNoMoreData(boolean noMoreData);
}
