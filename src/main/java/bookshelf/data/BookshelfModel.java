/*
 * A paging view model for the shelf. It builds per-position tracking nodes, sets or clears the
 * selected flag on every book item in the current page list, and keeps the request kind for the
 * next reload. commit does nothing beyond calling the transaction's apply.
 */
package bookshelf.data;

import com.evlerio.reader.statistic.ModuleTrackNode;

import androidx.paging.PagedList;

import app.bookshelf.model.BookshelfRequest;
import app.core.domain.bookshelf.Transaction;
import app.core.scope.PageTrackNode;
import app.track.model.BaseTrackItem;
import app.data.paging.PagingViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BookshelfModel extends PagingViewModel {
    public PageTrackNode trackNode;
    /**
     * How the next reload was asked for.
     */
    public BookshelfRequest refreshRequest = BookshelfRequest.DEFAULT;

    @Override
    public ModuleTrackNode getTrackNode(int position) {
        Map<String, Serializable> args = new HashMap<>();
        // Positions are stored one-based: adapter position 0 is tracked as 1.
        args.put("position", position + 1);
        return (ModuleTrackNode) PageTrackNode.createChild(trackNode, "library", args, ModuleTrackNode.class);
    }

    public void collapseAll() {
        // Requires a page list to be set. Despite the method name, this clears selection, and item
        // kinds other than ShelfItem keep theirs.
        PagedList<BaseTrackItem> all = pagedList.getValue();
        for (int i = 0; i < all.size(); i++) {
            BaseTrackItem item = all.get(i);
            if (item instanceof ShelfItem) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Makes the same walk as collapseAll, marking every ShelfItem in the current page list
     * selected.
     */
    public void expandAll() {
        PagedList<BaseTrackItem> all = pagedList.getValue();
        for (int i = 0; i < all.size(); i++) {
            BaseTrackItem item = all.get(i);
            if (item instanceof ShelfItem) {
                item.setSelected(true);
            }
        }
    }

    public void setRefreshRequest(BookshelfRequest request) {
        this.refreshRequest = request;
    }

    public void setTrackNode(PageTrackNode trackNode) {
        this.trackNode = trackNode;
    }

    public void commit(Transaction transaction) {
        transaction.apply();
    }
}
