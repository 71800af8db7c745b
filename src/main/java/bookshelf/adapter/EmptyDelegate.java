/*
 * Routes EmptyItem rows to an EmptyShelfViewHolder whose inflated view is sized to the whole
 * parent.
 */
package bookshelf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellador.bookshelf.R;

import app.track.model.BaseTrackItem;
import app.ui.recycler.ListItemDelegate;

import bookshelf.data.EmptyItem;
import app.shelf.grid.EmptyShelfViewHolder;

import java.util.List;

public class EmptyDelegate extends ListItemDelegate<EmptyShelfViewHolder, BaseTrackItem> {
    @Override
    public boolean isForItem(List<BaseTrackItem> items, int position) {
        // Matches on EmptyItem even though the delegate's item type parameter is the wider
        // BaseTrackItem.
        return items.get(position) instanceof EmptyItem;
    }

    @Override
    public EmptyShelfViewHolder createViewHolder(ViewGroup parent) {
        View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf__empty_view, parent, false);
        /*
          占满剩余空间
         */
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), parent.getHeight()));
        // The size is read from the parent when the holder is created, so a parent that has not
        // been laid out yet yields a zero-sized empty view.
        return new EmptyShelfViewHolder(emptyView);
    }
}
