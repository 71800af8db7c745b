/*
 * Loads a channel's fiction list page by page through StoreService, drops any fiction already
 * listed on an earlier page, and hands the rest to the superclass's list as FeedItems. pageIndex
 * and seenFictionIds are shared state: queryPage advances and fills them, and loadData and refresh
 * reset them so a new load starts again from page 1.
 */
package app.store.feed;

import androidx.annotation.NonNull;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import account.AccountManager;

import app.core.scope.PageTrackNode;
import app.context.weak.FeatureHost;
import app.fiction.data.FictionSection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ChannelFeedPage extends SubjectFeedPage {
	public @NonNull final String channelId;
	public int pageIndex = 1;
	/**
	 * Fiction ids in the order first listed; its size gives each newly kept book its 1-based track
	 * position.
	 */
	public final List<String> seenFictionIds = new LinkedList<>();

	public ChannelFeedPage(FeatureHost context, @NonNull String channelId, PageTrackNode source) {
		super(context, source);
		this.channelId = channelId;
	}

	@Override
	public boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	public void loadData() {
		seenFictionIds.clear();
		pageIndex = 1;
		super.loadData();
	}

	@Override
	public WebQueryResult<List<FeedItem>> queryPage(WebSession session, boolean refresh) throws Exception {
		final WebQueryResult<FictionSection> result = new StoreService(session,
				AccountManager.getInstance().getAccount()).getListFictions(channelId, pageIndex);
		// The index advances whatever the result holds, so the next call asks for the following
		// page.
		++pageIndex;
		final WebQueryResult<List<FeedItem>> wrappedResult = new WebQueryResult<>();
		wrappedResult.result = result.result;
		wrappedResult.msg = result.msg;
		if (null != result.data && null != result.data.items) {
			final List<FeedItem> wrappedData = new ArrayList<>(result.data.items.size());
			for (FictionItem book : result.data.items) {
				// A repeat is skipped, so for ids a, b, a only a at position 1 and b at position 2
				// are kept.
				if (seenFictionIds.contains(book.getFictionId()))
					continue;
				seenFictionIds.add(book.getFictionId());
				book.setModuleTrackNode(getTrackNode(seenFictionIds.size()));
				wrappedData.add(book);
			}
			wrappedResult.data = wrappedData;
			subjectName = result.data.title;

		} else {
			wrappedResult.data = new ArrayList<>();
		}
		return wrappedResult;
	}

	@Override
	public void refresh() {
		seenFictionIds.clear();
		pageIndex = 1;
		super.refresh();
	}
}
