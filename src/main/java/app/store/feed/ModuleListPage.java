/*
 * Base for a refreshable, optionally paged list page. The constructor builds the list view,
 * loading view and adapter through subclass factories, then wires pull-down refresh, load-more and
 * scroll callbacks to a WebSessionLoader that gets this page as both query handler and data view.
 * A load starts from refresh or loadData, and results come back through onRefreshSuccess,
 * onLoadMoreSuccess, showRefreshState and showLoadMoreState, which fill the adapter or show the
 * error view. Exposure tracking is created on first activation and switched on and off by later
 * activations, wakeUp and disappear.
 */
package app.store.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.view.ErrorViewHelper;
import store.feed.holder.FeedAdapter;
import app.ui.widget.exposure.ExposureListener;
import app.ui.widget.exposure.ExposureTracker;

import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.store.view.RefreshListView;
import com.evlerio.store.R;

import java.io.Serializable;
import java.util.List;

public abstract class ModuleListPage<T extends Serializable, L extends RefreshListView, A extends FeedAdapter<T>>
		extends FeedPageBase
		implements WebSessionLoader.QueryHandler<T>, WebSessionLoader.DataView<T> {
	final public WebSessionLoader presenter;

	public final @NonNull A adapter;

	public final @NonNull PageTrackNode source;

	public final @NonNull L listView;

	public final @NonNull LoadingCircleView loadingView;

	public View errorView;

	@Nullable public ExposureTracker exposureTracker;

	public ModuleListPage(FeatureHost context, @LayoutRes int layoutId, PageTrackNode source) {
		super(context);
		// The factories and isLoadMoreEnabled run inside this constructor, before any subclass
		// field initializer, so their overrides must not rely on subclass fields.
		this.source = prepareSource(source);
		setContentView(layoutId);
		listView = createListView();
		loadingView = createLoadingView();
		adapter = createAdapter();
		listView.getRecyclerView().setAdapter(adapter);
		// Passed this twice: once as the QueryHandler that runs queries and once as the DataView
		// that shows their results.
		presenter = new WebSessionLoader(this, this);
		if (isLoadMoreEnabled()) {
			listView.getRefreshLayout().setEnableLoadMore(true);
			listView.setLoadMoreListener(new RefreshListView.LoadMoreListener() {
				@Override
				public void onLoadMore() {
					presenter.loadMore();
				}
			});
		} else {
			listView.getRefreshLayout().setEnableLoadMore(false);
		}
		listView.setPullDownRefreshCallback(new RefreshListView.PullDownRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-down reloads through loadData, which, unlike refresh, does not show the
				// loading circle.
				loadData();
			}
		});
		listView.getRefreshLayout().setEnableRefresh(isPullDownEnabled());
		listView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				onListScrollStateChanged(newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView rView, int dx, int dy) {
				super.onScrolled(rView, dx, dy);
				onListScrolled(dx, dy);
			}
		});
	}

	public abstract PageTrackNode prepareSource(PageTrackNode source);

	public abstract boolean isLoadMoreEnabled();

	public boolean isPullDownEnabled() {
		return true;
	}

	public abstract A createAdapter();

	public abstract L createListView();

	public abstract LoadingCircleView createLoadingView();

	public abstract void onListScrolled(int rvDx, int rvDy);

	public abstract void onListScrollStateChanged(int newState);

	public void loadData() {
		presenter.refresh();
	}

	public final void showErrorView(boolean isNetworkError) {
		listView.setVisibility(View.GONE);
		// The retry button also reloads through loadData.
		errorView = ErrorViewHelper.showErrorView((ViewGroup) getContentView(), isNetworkError, new ErrorViewHelper.RetryListener() {
			@Override
			public void onRetry() {
				loadData();
			}
		});
		View errorContent = findViewById(R.id.general__error_view__content);
		// The cast requires the error content's parent to give it FrameLayout params; a
		// getErrorViewTopMargin of 40 becomes a top margin of -40, which moves the message up.
		FrameLayout.LayoutParams msgLp = (FrameLayout.LayoutParams) errorContent.getLayoutParams();
		msgLp.topMargin = -getErrorViewTopMargin();
		errorContent.setLayoutParams(msgLp);
	}

	public int getErrorViewTopMargin() {
		return 0;
	}

	public final void removeErrorView() {
		// Does nothing until showErrorView has run at least once.
		if (null != errorView) {
			((ViewGroup) getContentView()).removeView(errorView);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 添加曝光监听
	 */
	public void startExposureTracking() {
		exposureTracker = new ExposureTracker(listView.getRecyclerView());
		exposureTracker.setListener(new ExposureListener() {
			@Override
			public void onExposed(int firstItemPosition, int lastItemPosition) {
				ModuleListPage.this.onExposureRange(firstItemPosition, lastItemPosition);
			}
		});
	}

	public abstract void onExposureRange(int firstItemPosition, int lastItemPosition);

	@Override
	public void onActive(boolean first) {
		super.onActive(first);
		if (first) {
			// Tracking is created before the first refresh so that onRefreshSuccess can call
			// checkExposure on it.
			startExposureTracking();
			refresh();
		} else {
			// Later activations only re-enable the tracker made on the first one, so
			// onActive(true) must come first.
			exposureTracker.setActive(true);
		}
	}

	@Override
	public void onDeactive() {
		super.onDeactive();
		if (exposureTracker != null)
			exposureTracker.setActive(false);
	}

	public void refresh() {
		loadingView.show();
		presenter.refresh();
	}

	@Override
	public void wakeUp() {
		if (exposureTracker != null)
			exposureTracker.setActive(true);
	}

	@Override
	public void disappear() {
		if (exposureTracker != null)
			exposureTracker.setActive(false);
	}

	@Override
	public void resetAndLoad() {
		listView.scrollToTop();
		loadData();
	}

	/**
	 * This hook is applied to refresh results only, not to load-more pages; returning an empty
	 * list shows the error view.
	 */
	public List<T> filterData(List<T> result) {
		return result;
	}

	@Override
	public void onLoadMoreSuccess(List<T> result) {
		// A null or empty page ends loading through finishLoadMoreSuccess(true) instead of
		// finishLoadMore.
		if (null != result && !result.isEmpty()) {
			adapter.appendData(result);
			listView.finishLoadMore();
		} else
			listView.finishLoadMoreSuccess(true);
	}

	@Override
	public void showLoadMoreState() {
		listView.finishLoadMore();
	}

	@Override
	public void showRefreshState() {
		// Clears both refresh indicators and shows the error view with isNetworkError false.
		listView.stopRefreshing();
		loadingView.hide();
		showErrorView(false);
	}

	@Override
	public void onRefreshSuccess(List<T> result) {
		removeErrorView();
		result = filterData(result);
		// filterData must not return null, because isEmpty is called on its result. An empty list
		// keeps the old adapter data and shows the error view with isNetworkError true.
		if (!result.isEmpty()) {
			adapter.replaceData(result);
		} else {
			showErrorView(true);
		}
		listView.resetRefreshing();
		loadingView.hide();
		// 刷新后触发曝光查找
		exposureTracker.checkExposure();
	}

	@Override
	public boolean navigate(String uri, Object request, boolean animated, Runnable callback) {
		return false;
	}


}
