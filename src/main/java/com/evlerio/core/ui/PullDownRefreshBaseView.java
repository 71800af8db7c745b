package com.evlerio.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view shown above a list while it is pulled down to refresh; told of each step of the pull.
 */
public abstract class PullDownRefreshBaseView extends FrameLayout {
    public enum RefreshState {
        NONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, REFRESH_DONE
    }

    public PullDownRefreshBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How far the list is pulled, as a part of the distance that starts a refresh.
     */
    public abstract void setRate(float rate);

    /**
     * The list is being pulled, coming from the given state.
     */
    public abstract void onPullToRefresh(RefreshState from);

    public abstract void onReleaseToRefresh();

    public abstract void onRefreshing();

    public abstract void onRefreshDone();

    public abstract void onRefreshReset();
}
