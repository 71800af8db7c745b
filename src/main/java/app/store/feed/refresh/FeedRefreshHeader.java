/*
 * Adapts SmartRefreshLayout header callbacks to a PullDownRefreshView. Drag progress goes to
 * setRate, and each known state change calls the matching view method. lastState holds the
 * translated state, so the next pull-to-refresh call can tell the view where the pull came from.
 * Until the first state change it is NONE.
 */
package app.store.feed.refresh;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evlerio.core.ui.PullDownRefreshBaseView;
import com.evlerio.core.ui.PullDownRefreshView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The pull-to-refresh header of the feeds and the shelf: a PullDownRefreshView told of the
 * refresh layout's states.
 */
public class FeedRefreshHeader extends SimpleComponent implements RefreshHeader {
    public final PullDownRefreshView refreshView;
    public PullDownRefreshBaseView.RefreshState lastState = PullDownRefreshBaseView.RefreshState.NONE;

    public FeedRefreshHeader(Context context) {
        super(context, null, 0);
        refreshView = new PullDownRefreshView(context);
        // Full width and content height, so the header fills the width of the refresh layout.
        addView(refreshView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshStyle(PullDownRefreshView.RefreshStyle style) {
        refreshView.setRefreshStyle(style);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only the drag fraction is forwarded; the pixel offset and heights are left to the
        // refresh layout.
        refreshView.setRate(percent);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                // lastState is passed before it is overwritten, so the view sees the state the
                // pull came from. For example, dragging back up after release-to-refresh calls
                // onPullToRefresh(RELEASE_TO_REFRESH), while a fresh pull passes NONE.
                refreshView.onPullToRefresh(lastState);
                lastState = PullDownRefreshBaseView.RefreshState.PULL_TO_REFRESH;
                break;
            case ReleaseToRefresh:
                refreshView.onReleaseToRefresh();
                lastState = PullDownRefreshBaseView.RefreshState.RELEASE_TO_REFRESH;
                break;
            case Refreshing:
                refreshView.onRefreshing();
                lastState = PullDownRefreshBaseView.RefreshState.REFRESHING;
                break;
            case RefreshFinish:
                refreshView.onRefreshDone();
                lastState = PullDownRefreshBaseView.RefreshState.REFRESH_DONE;
                break;
            case None:
                refreshView.onRefreshReset();
                lastState = PullDownRefreshBaseView.RefreshState.NONE;
                break;
            // Any other state, such as a cancel or release step or a footer loading state, leaves
            // the view and lastState unchanged.
            default:
                break;
        }
    }
}
