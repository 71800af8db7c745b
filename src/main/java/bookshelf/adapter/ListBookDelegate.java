/*
 * Routes shelf books to list rows while the bookshelf manager is in list mode, as the counterpart
 * of GridBookDelegate.
 */
package bookshelf.adapter;

import android.view.ViewGroup;

import app.bookshelf.model.BookshelfManager;
import app.track.model.BaseTrackItem;
import app.ui.recycler.ListItemDelegate;

import bookshelf.data.ShelfItem;
import app.shelf.grid.ShelfBookViewHolder;

import java.util.List;

public class ListBookDelegate extends ListItemDelegate<ShelfBookViewHolder, ShelfItem> {
    /**
     * This is a public, mutable static returned as the span count, so changing it affects every
     * instance and is independent of the grid delegate's value.
     */
    public static int pageSize = 20;

    @Override
    public boolean isForItem(List<BaseTrackItem> items, int position) {
        return items.get(position) instanceof ShelfItem && BookshelfManager.getInstance().isListMode();
    }

    @Override
    public int getSpanCount() {
        return pageSize;
    }

    @Override
    public ShelfBookViewHolder createViewHolder(ViewGroup parent) {
        return new ShelfBookViewHolder(parent);
    }
}
