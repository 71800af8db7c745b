package app.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.track.model.BaseTrackItem;
import app.track.model.TrackNodeSource;

import d.a0.a.g_2;

import f.f.a.b;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter combining the ListItemDelegates supplied by a TrackNodeSource.
 */
public class DelegateListAdapter extends f.f.a.d.a {
    public static final g_2.d_2<BaseTrackItem> DIFF_CALLBACK = new g_2.d_2<BaseTrackItem>() {

        // DiffUtil compares contents only for pairs that areItemsTheSame has already matched.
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
        // Runs after provider is assigned, because it calls provider.getNodes().
        rebuildDelegates();
    }

    public final void rebuildDelegates() {
        // The old delegates are passed to c.k before the list is replaced, which would otherwise
        // lose their references.
        for (b delegate : delegates) {
            c.k(delegate);
        }
        delegates = provider.getNodes();
        for (b delegate : delegates) {
            c.b(delegate);
        }
        // Fallback delegate rendering an empty view
        c.l(new f.f.a.a() {

            @Override
            public RecyclerView.c0 c(ViewGroup viewGroup) {
                return new PlaceholderHolder(new View(viewGroup.getContext()));
            }

            // Binds nothing; the placeholder is an empty View.
            @Override
            public void b(Object o, int position, RecyclerView.c0 viewHolder,
                          List payloads) {
            }
        });
    }

    public void configureRecycledViewPool(RecyclerView.u pool) {
        // A null or empty delegate list leaves the pool unchanged.
        if (delegates == null || delegates.size() == 0) return;
        for (int i = 0; i < delegates.size(); i++) {
            // Each delegate's list index is the first argument, so the order from getNodes
            // matters.
            pool.k(i, delegates.get(i).getSpanCount());
        }
    }

    public static class PlaceholderHolder extends RecyclerView.c0 {
        public PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }
}
