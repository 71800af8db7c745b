/*
 * Feeds one category's fiction list into the subject page, a page at a time. queryPage asks the
 * store service for page pageIndex of listKey and advances the index on success. It drops fictions
 * already seen in this load and publishes the section title as subjectName. loadData and refresh
 * both reset the index to 1 and clear the seen ids before delegating, so a reload always starts
 * from the first page.
 */
package app.store.feed;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import account.AccountManager;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.fiction.data.FictionSection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FictionFeedPage extends SubjectFeedPage {

    public final String listKey;
    public int pageIndex = 1;

    public final List<String> loadedFictionIds = new LinkedList<>();

    public FictionFeedPage(FeatureHost featureHost, String listKey, PageTrackNode node) {
        super(featureHost, node);
        this.listKey = listKey;
    }

    @Override
    public void loadData() {
        loadedFictionIds.clear();
        pageIndex = 1;
        super.loadData();
    }

    @Override
    public WebQueryResult<List<FeedItem>> queryPage(WebSession session, boolean needReload) throws Exception {
        WebQueryResult<FictionSection> result = new StoreService(
                session, AccountManager.getInstance().getAccount()
        ).getCategoryFictions(listKey, pageIndex);
        // A missing section or item list yields a result that carries only the service status and
        // message, with data null. pageIndex is not advanced, so the next load asks for the same
        // page again.
        if (result.data == null || result.data.items == null) {
            WebQueryResult<List<FeedItem>> error = new WebQueryResult<>();
            error.result = result.result;
            error.msg = result.msg;
            return error;
        }
        pageIndex++;
        List<FeedItem> items = new ArrayList<>(result.data.items.size());
        for (FictionItem item: result.data.items) {
            // De-duplicates across pages: if page 2 repeats an id already returned on page 1, that
            // item is skipped. The list is linked, so each contains check scans every id loaded so
            // far.
            if (loadedFictionIds.contains(item.getFictionId())) {
                continue;
            }
            loadedFictionIds.add(item.getFictionId());
            items.add(item);
        }
        WebQueryResult<List<FeedItem>> res = new WebQueryResult<>();
        res.result = result.result;
        res.data = items;
        res.msg = result.msg;
        subjectName = result.data.title;
        return res;
    }

    @Override
    public void refresh() {
        loadedFictionIds.clear();
        pageIndex = 1;
        super.refresh();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

}
