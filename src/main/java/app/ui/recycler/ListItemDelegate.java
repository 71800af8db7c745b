/*
 * Base for one kind of row: isForItem decides whether this delegate takes a position,
 * createViewHolder builds the holder, and binding hands the item at that position to the holder's
 * setData.
 */
package app.ui.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.holder.ClickableViewHolder;
import app.track.model.BaseTrackItem;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * The class define how view holder is created and bound
 */
public abstract class ListItemDelegate<H extends ClickableViewHolder, I extends BaseTrackItem>
        extends AdapterDelegate<List<BaseTrackItem>> {
    /**
     * Shared by every delegate that does not override getSpanCount; DelegateListAdapter uses it as
     * the recycled-view limit for each view type.
     */
    public static int spanCount = 5;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public boolean isForViewType(List<BaseTrackItem> items, int position) {
        return isForItem(items, position);
    }

    @Override
    public void onBindViewHolder(List<BaseTrackItem> items, int position,
                  RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        BaseTrackItem item = items.get(position);
        // Holders of other types are left unbound. Payloads are ignored, so every bind sets the
        // full item.
        if (viewHolder instanceof ClickableViewHolder) {
            ((H) viewHolder).setData(item);
        }
    }

    public abstract boolean isForItem(List<BaseTrackItem> items, int position);

    public abstract H createViewHolder(ViewGroup parent);
}
