/*
 * Routes banner-section rows to a BannerViewHolder built on the parent, and reports a span count
 * of one for them.
 */
package bookshelf.adapter;

import android.view.ViewGroup;

import app.track.model.BaseTrackItem;
import app.ui.recycler.ListItemDelegate;

import bookshelf.data.BannerSection;
import app.shelf.grid.BannerViewHolder;

import java.util.List;

public class BannerDelegate extends ListItemDelegate<BannerViewHolder, BannerSection> {
    @Override
    public boolean isForItem(List<BaseTrackItem> items, int position) {
        // The choice rests on the item's class alone, so grid mode and list mode pick this
        // delegate in the same way.
        return items.get(position) instanceof BannerSection;
    }

    @Override
    public BannerViewHolder createViewHolder(ViewGroup parent) {
        return new BannerViewHolder(parent);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
