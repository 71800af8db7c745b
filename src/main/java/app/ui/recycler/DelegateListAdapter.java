/*
 * Paged adapter whose view types come from the delegates a TrackNodeSource supplies, with a
 * fallback that draws an empty View for any position no delegate claims. rebuildDelegates swaps
 * the registered set and is final because the constructor calls it. The static diff callback lets
 * the paged list compare old and new items when a new list arrives.
 */
package app.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.track.model.BaseTrackItem;
import app.track.model.TrackNodeSource;

import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter combining the ListItemDelegates supplied by a TrackNodeSource.
 */
public class DelegateListAdapter extends PagedListDelegationAdapter {
    /**
     * DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame accepted, so
     * containsItem decides identity and matchesItem decides whether the row is reported as
     * changed.
     */
    public static final DiffUtil.ItemCallback<BaseTrackItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<BaseTrackItem>() {

        @Override
        public boolean areContentsTheSame(BaseTrackItem oldItem, BaseTrackItem newItem) {
            return oldItem.matchesItem(newItem);
        }

        @Override
        public boolean areItemsTheSame(BaseTrackItem oldItem, BaseTrackItem newItem) {
            return oldItem.containsItem(newItem);
        }
    };
    public List<ListItemDelegate> delegates = new LinkedList<>();
    public final TrackNodeSource provider;

    public DelegateListAdapter(TrackNodeSource provider) {
        super(DIFF_CALLBACK);
        this.provider = provider;
        rebuildDelegates();
    }

    public final void rebuildDelegates() {
        // The old delegates are passed to removeDelegate before the list is replaced, which would otherwise
        // lose their references.
        for (AdapterDelegate delegate : delegates) {
            delegatesManager.removeDelegate(delegate);
        }
        // The provider's list is kept as is, and configureRecycledViewPool reads it later.
        delegates = provider.getNodes();
        for (AdapterDelegate delegate : delegates) {
            delegatesManager.addDelegate(delegate);
        }
        // Fallback delegate rendering an empty view
        delegatesManager.setFallbackDelegate(new AbsFallbackAdapterDelegate() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                return new PlaceholderHolder(new View(viewGroup.getContext()));
            }

            @Override
            public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder viewHolder,
                          List payloads) {
            }
        });
    }

    public void configureRecycledViewPool(RecyclerView.RecycledViewPool pool) {
        if (delegates == null || delegates.size() == 0) return;
        // Each delegate's list index is used as its view type, so these limits line up only when
        // the manager numbered the delegates in list order from 0. An empty or null list leaves
        // the pool untouched.
        for (int i = 0; i < delegates.size(); i++) {
            pool.setMaxRecycledViews(i, delegates.get(i).getSpanCount());
        }
    }

    public static class PlaceholderHolder extends RecyclerView.ViewHolder {
        public PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }
}
