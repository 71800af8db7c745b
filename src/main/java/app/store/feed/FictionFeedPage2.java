/*
 * Page base for fiction feeds that reports each FictionItem's first exposure and every click
 * through FeedService and, while attached, takes part in ReaderFeature's system UI decisions. The
 * list, adapter and loading flow come from ModuleListPage; subclasses supply getTrackNode, which
 * maps 1-based positions to module track nodes.
 */
package app.store.feed;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.ui.store.data.cms.BookItem;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.ui.store.view.RefreshListView;
import com.evlerio.store.R;

import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import store.feed.holder.BookActionListener;
import store.feed.holder.FeedAdapter;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import app.util2.OptionalValue;

import java.util.List;

public abstract class FictionFeedPage2<T extends FeedItem, L extends RefreshListView, A extends FeedAdapter<T>>
		extends ModuleListPage<T, L, A> implements BookActionListener, ReadingMenuDelegate {
	/**
	 * This is set only after the ModuleListPage constructor returns, so it is still null inside
	 * the create methods that constructor calls; every use checks for null.
	 */
	public final ReaderFeature readerFeature = getContext().getFeature(ReaderFeature.class);

	public FictionFeedPage2(FeatureHost context, int layoutId, PageTrackNode source) {
		super(context, layoutId, source);
	}

	public abstract ModuleTrackNode getTrackNode(int position);

	@Override
	public void onExposureRange(int firstItemPosition, int lastItemPosition) {
		List<T> list = adapter.getData();
		if (null == list || list.isEmpty())
			return;
		// A range starting past the end reports nothing, and one ending past it is clamped: with
		// list size 5, a range of 3 to 8 visits positions 3 and 4.
		if (firstItemPosition >= list.size())
			return;
		if (lastItemPosition >= list.size())
			lastItemPosition = list.size() - 1;
		for (int position = firstItemPosition; position <= lastItemPosition; ++position) {
			final T item = list.get(position);
			// The exposure flag makes each item report at most once, however often it scrolls back
			// into view; items that are not FictionItem are never reported.
			if (item instanceof FictionItem && !item.getExposure()) {
				item.setExposure();
				FeedService.getInstance().trackEvent("book_exposure", item);
			}
		}
	}

	@Override
	public void chooseNavigationBarMode(OptionalValue<SystemUiMode> mode) {

	}

	@Override
	public void chooseNavigationBarColor(OptionalValue<Integer> color) {
		// Only the active page sets a value and leaves the choice to other conditioners when
		// inactive.
		if (isActive()) {
			int barColor = getResources().getColor(R.color.dkcommon__topic_bg_color);
			color.setValue(barColor);
		}
	}

	@Override
	public void chooseStatusBarStyle(OptionalValue<Boolean> darkMode) {
		if (isActive()) {
			darkMode.setValue(false);
		}
	}

	@Override
	public PageTrackNode getBookInfo(BookItem book, int position) {
		if (book instanceof FictionItem) {
			// Adapter positions are 0-based, while track positions start at 1.
			return getTrackNode(position + 1);
		}
		return null;
	}

	@Override
	public void onActive(boolean first) {
		super.onActive(first);
		if (null != readerFeature)
			readerFeature.updateSystemUi(true);
	}

	@Override
	public void onAttachToStub() {
		super.onAttachToStub();
		if (null != readerFeature)
			readerFeature.addSystemUiConditioner(this);
	}

	@Override
	public void onDetachFromStub() {
		super.onDetachFromStub();
		if (null != readerFeature)
			readerFeature.removeSystemUiConditioner(this);
	}

	@Override
	public void onBookAction(BookItem book, int position) {

		if (book instanceof FictionItem)
			FeedService.getInstance().trackEvent("book_click", book);
	}
}
