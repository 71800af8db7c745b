/*
 * Routes ToggleItem rows to a ListAddBookViewHolder; like SpacerDelegate, it keeps the base
 * class's span count.
 */
package bookshelf.adapter;

import android.view.ViewGroup;

import app.track.model.BaseTrackItem;
import app.ui.recycler.ListItemDelegate;

import bookshelf.data.ToggleItem;
import app.shelf.grid.ListAddBookViewHolder;

import java.util.List;

public class ToggleDelegate extends ListItemDelegate<ListAddBookViewHolder, ToggleItem> {
    @Override
    public boolean isForItem(List<BaseTrackItem> items, int position) {
        // Only the class is checked; the item's checked state plays no part.
        return items.get(position) instanceof ToggleItem;
    }

    @Override
    public ListAddBookViewHolder createViewHolder(ViewGroup parent) {
        return new ListAddBookViewHolder(parent);
    }
}
