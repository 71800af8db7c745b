/*
 * A list row holding recommended fictions, fetched on demand through a WebSession. The request
 * step stores the fetched list in items, or an empty list when the result has no data. The success
 * step then reports onSuccess with that list if it has entries and onEmpty otherwise, and a
 * failure also reports onEmpty.
 */
package bookshelf.data;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;

import account.AccountManager2;
import app.track.model.BaseTrackItem;

import java.util.ArrayList;
import java.util.List;

public final class RecommendSection extends BaseTrackItem {
    /**
     * Each fetch replaces this list outright rather than appending to it.
     */
    public List<RecommendFictionItem> items = new ArrayList<>();

    @Override
    public boolean matchesItem(BaseTrackItem item) {
        return item instanceof RecommendSection;
    }

    @Override
    public boolean containsItem(BaseTrackItem item) {
        return item instanceof RecommendSection;
    }

    public final List<RecommendFictionItem> getItems() {
        return this.items;
    }

    public final void fetchItems(FetchCallback<List<RecommendFictionItem>> fetchResult) {
        new WebSession() {
            @Override
            public void onFailed() {
                // Failure reports onEmpty even when items still holds entries from an earlier
                // fetch.
                fetchResult.onEmpty();
            }

            @Override
            public void onSucceeded() {
                if (getItems().size() > 0) {
                    fetchResult.onSuccess(getItems());
                } else {
                    fetchResult.onEmpty();
                }
            }

            @Override
            public void request() throws Exception {
                // The list is stored here, before onSucceeded reads it back through getItems.
                StoreService service = new StoreService(this, AccountManager2.getInstance().getAccount());
                WebQueryResult<List<RecommendFictionItem>> result = service.getBookshelfRecommendFictions(true);
                // A result without data empties the list, so the success step then reports
                // onEmpty.
                List<RecommendFictionItem> list = result.data != null ? result.data : new ArrayList<>();
                RecommendSection.this.setItems(list);
            }
        }.open();
    }

    public final void setItems(List<RecommendFictionItem> list) {
        this.items = list;
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    public interface FetchCallback<T> {

        void onSuccess(T data);

        void onEmpty();
    }
}
