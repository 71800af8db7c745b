/*
 * Abstract gateway that the store feed pages call for navigation, event tracking, URLs and
 * theming; one implementation is registered in instanceHolder and read back through getInstance or
 * get. FictionFeedPage2 reports book exposures and clicks through trackEvent, and ScrollablePage
 * hands its navigate calls to dispatchNavigation.
 */
package app.store.feed;

import android.content.Context;

import com.evlerio.readerbase.R;

import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.core.scope.PageTrackNode;
import app.util.UrlResolver;
import app.util2.ValueCallback2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

abstract public class FeedService implements Payload {
	/**
	 * getInstance and get read this registry on every call; nothing here caches the result.
	 */
	final public static TypedRegistry<FeedService> instanceHolder = new TypedRegistry<>();

	abstract public void initialize(FeatureHost ctx);

	public static FeedService getInstance() {
		return instanceHolder.get();
	}

	public static FeedService get() {
		return getInstance();
	}

	/**
	 * Opens the detail of a book the store page shows; listId, pageId and moduleId name the
	 * module whose books the detail page lets the user swipe through.
	 */
	abstract public void openFictionDetail(FeatureHost ctx, int source, String listId, String fictionId, String pageId,
										   String moduleId, int position, PageTrackNode node);

	abstract public void openTopic(FeatureHost ctx, String topicId, PageTrackNode source);

	abstract public void openGenre(FeatureHost ctx, String genreId, PageTrackNode source);

	/**
	 * The line the store's pull-down header shows while pulling.
	 */
	public String getRefreshHint(Context context) {
		// Default text comes from the readerbase string resources; an implementation may override
		// it.
		return context.getString(R.string.dkcommon__web_pull_refresh_view__pull_down_tip);
	}

	abstract public boolean isReady();

	abstract public UrlResolver getUrlResolver();

	abstract public void fetchKeywords(ValueCallback2<List<String>> callback);

	abstract public void trackShelfBookEvent(String event, ReadingBook book, Map<String, Serializable> params);

	abstract public void trackPurchasedFictionEvent(String event, DkCloudPurchasedFiction fiction, PageTrackNode source);

	abstract public void openFictionId(FeatureHost ctx, String fictionId, PageTrackNode source);

	abstract public void openCategoryBooks(FeatureHost ctx, int categoryType, String categoryId, String gender,
											String status, String order, int page, PageTrackNode source);

	abstract public String openTopicPage(FeatureHost ctx, String topicId, PageTrackNode source);

	abstract public String getBookUrl(FeatureHost ctx, String fictionId, PageTrackNode source);

	abstract public void openFictionListWithData(FeatureHost ctx, String listId, String fictionId, String pageId, String moduleId,
									   int initialIndex, List<FictionItem> fictions, PageTrackNode source);

	/**
	 * Returns whether the uri was handled; ScrollablePage.navigate returns this value as its own
	 * result.
	 */
	abstract public boolean dispatchNavigation(FeatureHost ctx, String uri, Object request, boolean animated, Runnable callback);

	abstract public void openFictionItem(FeatureHost ctx, FictionItem fiction, PageTrackNode source);

	/**
	 * FictionFeedPage2 calls this with the event ids book_exposure and book_click.
	 */
	abstract public void trackEvent(String eventId, FeedItem feedItem);

	abstract public int getThemeColor(Context context);
}
