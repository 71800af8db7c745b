/*
 * Routes SpacerItem rows to an AddBookViewHolder built on the parent. No span count is given here,
 * so the base class's value applies.
 */
package bookshelf.adapter;

import android.view.ViewGroup;

import app.track.model.BaseTrackItem;
import app.ui.recycler.ListItemDelegate;

import bookshelf.data.SpacerItem;
import app.shelf.grid.AddBookViewHolder;

import java.util.List;

public class SpacerDelegate extends ListItemDelegate<AddBookViewHolder, SpacerItem> {

    @Override
    public boolean isForItem(List<BaseTrackItem> items, int position) {
        return items.get(position) instanceof SpacerItem;
    }

    @Override
    public AddBookViewHolder createViewHolder(ViewGroup parent) {
        return new AddBookViewHolder(parent);
    }
}
