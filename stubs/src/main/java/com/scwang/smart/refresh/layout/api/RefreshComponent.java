// Stand-in for SmartRefreshLayout 2.x: its Maven Central AARs are built on android.support.* and need Jetifier, which this Maven build lacks.
// RefreshComponent: what a header or footer view is told by its SmartRefreshLayout.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshComponent {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * The content moved; offset is how far the component is uncovered, percent is offset / height.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * Refreshing or loading has started and the component is fully open.
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Refreshing or loading is over; returns how many milliseconds to stay open before closing.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
