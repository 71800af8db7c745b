/*
 * Routes recommendation-section rows to a RecommendViewHolder with a span count of one.
 */
package bookshelf.adapter;

import android.view.ViewGroup;

import app.track.model.BaseTrackItem;
import app.ui.recycler.ListItemDelegate;

import bookshelf.data.RecommendSection;
import app.shelf.grid.RecommendViewHolder;

import java.util.List;

public final class RecommendDelegate extends ListItemDelegate<RecommendViewHolder, RecommendSection> {
    @Override
    public boolean isForItem(List<BaseTrackItem> items, int position) {
        // Only the class is checked, so the section is routed here whether or not its
        // recommendation list is empty.
        return items.get(position) instanceof RecommendSection;
    }

    @Override
    public RecommendViewHolder createViewHolder(ViewGroup parent) {
        return new RecommendViewHolder(parent);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
