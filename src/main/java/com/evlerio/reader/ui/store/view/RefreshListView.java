/*
 * Wraps a RecyclerView in a SmartRefreshLayout inside a FrameLayout to provide pull-down refresh
 * and scroll-triggered load-more. The flags refreshing and loadingMore keep the two operations
 * exclusive: each callback is dropped while either flag is set, and callers clear the flags
 * through stopRefreshing or resetRefreshing, and through finishLoadMore or finishLoadMoreSuccess.
 * Load-more detection comes from a LoadMoreScrollListener that is attached to the RecyclerView
 * only by setLoadMoreListener and is reset after each load-more finishes.
 */
package com.evlerio.reader.ui.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.store.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.store.feed.FeedService;
import app.core.reader.ui.store.widget.LoadMoreScrollListener;
import app.core.reader.ui.store.widget.StoreRefreshHeader;

/**
 * 支持下拉刷新和上拉加载的列表，包含RecyclerView
 */
public class RefreshListView extends FrameLayout {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Set when a pull-down refresh is passed to the listener; cleared only by stopRefreshing or
     * resetRefreshing.
     */
    public boolean refreshing = false;
    /**
     * Set when a load-more is passed to the listener; cleared only by finishLoadMore or
     * finishLoadMoreSuccess.
     */
    public boolean loadingMore = false;
    public LoadMoreScrollListener loadState;

    public RefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshLayout = new SmartRefreshLayout(getContext());

        StoreRefreshHeader loadHeader = new StoreRefreshHeader(getContext());
        // The theme colour is read once here, so later theme changes do not reach this header.
        loadHeader.setState(FeedService.getInstance().getThemeColor(getContext()));
        refreshLayout.setRefreshHeader(loadHeader);

        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableOverScrollBounce(false);
        addView(refreshLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Comes from the overridable createRecyclerView, so a subclass can supply its own
        // RecyclerView; the call runs inside this constructor, before any subclass field
        // initializers.
        recyclerView = createRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.setRefreshContent(recyclerView);
        // ClassicsFooter keeps these texts in static fields, so they apply process-wide rather
        // than to this view alone. They are assigned before the footer below is constructed, and
        // the pulling text is set to an empty string.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.dkcommon__web_pull_refresh_view__release_tip);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.dkcommon__web_pull_refresh_view__refreshing_tip);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.dkcommon__web_pull_refresh_view__refreshing_tip);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.dkcommon__web_pull_refresh_view__refresh_done_tip);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getResources()
                .getString(R.string.general__shared__refresh_no_more);
        ClassicsFooter loadFooter = new ClassicsFooter(context);
        loadFooter.setAccentColor(getResources().getColor(R.color.dkcommon__8A8894));
        refreshLayout.setRefreshFooter(loadFooter);

        // Created with the value 5, but it does nothing until setLoadMoreListener attaches it to
        // the RecyclerView.
        loadState = new LoadMoreScrollListener(5);
    }

    public void setPullDownRefreshCallback(final PullDownRefreshListener listener) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull that arrives while a load-more or a refresh is pending is ended at once
                // without calling the listener, and both flags keep their values.
                if (loadingMore || refreshing) {
                    RefreshListView.this.refreshLayout.finishRefresh();
                } else {
                    // Set before onRefresh, so a listener that calls stopRefreshing from inside
                    // onRefresh leaves it cleared.
                    refreshing = true;
                    listener.onRefresh();
                }
            }
        });
    }

    public void setLoadMoreListener(final RefreshListView.LoadMoreListener listener) {
        loadState.setCallback(new LoadMoreScrollListener.Callback() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored while either a load-more or a refresh is pending. The flag
                // is cleared by finishLoadMore or finishLoadMoreSuccess.
                if (!loadingMore && !refreshing) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
        // Attaches the shared loadState, whose callback is the one from the most recent call.
        recyclerView.addOnScrollListener(loadState);
    }

    public RecyclerView createRecyclerView() {
        return new RecyclerView(getContext());
    }

    public void finishLoadMore() {
        loadingMore = false;
        // The argument false reports an unsuccessful load to the layout; the flag is cleared and
        // loadState is reset so that further scrolling can trigger again.
        refreshLayout.finishLoadMore(false);
        if (loadState != null) {
            loadState.reset();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void finishLoadMoreSuccess() {
        finishLoadMoreSuccess(false);
    }

    /**
     * With noMoreData true the layout enters its no-more-data state, whose footer shows the
     * REFRESH_FOOTER_NOTHING text set in the constructor.
     */
    public void finishLoadMoreSuccess(boolean noMoreData) {
        loadingMore = false;
        if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (loadState != null) {
            loadState.reset();
        }
    }

    /**
     * Clears the flag before ending the layout's refresh; resetRefreshing takes the same steps in
     * the opposite order.
     */
    public void stopRefreshing() {
        refreshing = false;
        refreshLayout.finishRefresh();
    }

    public void resetRefreshing() {
        refreshLayout.finishRefresh();
        refreshing = false;
    }

    public void scrollToTop() {
        // Scrolls only when there is more than one item, so with zero or one item the call is
        // skipped.
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getItemCount() > 1) {
            recyclerView.scrollToPosition(0);
        }
    }

    public static interface PullDownRefreshListener {
        void onRefresh();
    }

    public static interface LoadMoreListener {
        void onLoadMore();
    }
}
