/*
 * Routes shelf books to grid cells while the bookshelf manager is not in list mode.
 * ListBookDelegate takes the same items in list mode.
 */
package bookshelf.adapter;

import android.view.ViewGroup;

import app.bookshelf.model.BookshelfManager;
import app.track.model.BaseTrackItem;
import app.ui.recycler.ListItemDelegate;

import bookshelf.data.ShelfItem;
import app.shelf.grid.GridBookViewHolder;

import java.util.List;

public class GridBookDelegate extends ListItemDelegate<GridBookViewHolder, ShelfItem> {
    /**
     * This is a public, mutable static that getSpanCount returns, so a change made anywhere
     * affects every instance.
     */
    public static int pageSize = 12;

    @Override
    public boolean isForItem(List<BaseTrackItem> items, int position) {
        return items.get(position) instanceof ShelfItem && !BookshelfManager.getInstance().isListMode();
    }

    @Override
    public int getSpanCount() {
        return pageSize;
    }

    @Override
    public GridBookViewHolder createViewHolder(ViewGroup parent) {
        return new GridBookViewHolder(parent);
    }
}
