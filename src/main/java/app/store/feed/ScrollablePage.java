/*
 * Page base that forwards list scroll events to one optional ScrollListener and hands navigation
 * to the registered FeedService.
 */
package app.store.feed;

import app.context.weak.FeatureHost;
import app.perf.PerfRecord;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.core.diagnostic.RecordFiller;

import com.evlerio.core.ui.Scrollable;

abstract public class ScrollablePage extends FeedPageBase {
	/**
	 * Read once at construction and kept for the page's whole life.
	 */
	public final FeedService tracker = FeedService.getInstance();

	public int scrollOffset = 0;
	public ScrollListener scrollListener = null;

	public interface ScrollListener {
		void onScrolled(ScrollablePage feed, Scrollable rView, int dx, int dy);

		void onScrollStateChanged(ScrollablePage feed, Scrollable rView, Scrollable.ScrollState newState);
	}

	public ScrollablePage(FeatureHost context, ScrollListener listener) {
		super(context);
		scrollListener = listener;
	}

	public void dispatchScroll(Scrollable rView, int dx, int dy) {
		// Copying the field first means a listener cleared between the check and the call is never
		// called as null.
		ScrollListener listener = scrollListener;
		if (null != listener)
			listener.onScrolled(this, rView, dx, dy);
	}

	public void dispatchScrollState(Scrollable rView, Scrollable.ScrollState newState) {
		ScrollListener listener = scrollListener;
		if (null != listener)
			listener.onScrollStateChanged(this, rView, newState);
	}

	@Override
	public boolean navigate(String uri, Object request, boolean animated, Runnable callback) {
		// Returns the service's answer on whether the uri was handled, unlike ModuleListPage,
		// whose navigate always returns false.
		return tracker.dispatchNavigation(getContext(), uri, request, animated, callback);
	}

	@Override
	public void onActive(boolean first) {
		super.onActive(first);
		if (first) {
			Logger.getInstance().record(new RecordFiller<PerfRecord>() {
				@Override
				public void fillRecord(PerfRecord record) {
				}
			});
		}
	}

	public int getScrollOffset() {
		return scrollOffset;
	}
}
