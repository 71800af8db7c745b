/*
 * Adapter-delegate base that claims a position when its subclass's handleItem accepts the item. It
 * forwards binding and attach, detach and recycle events to the FeedViewHolder. It remembers the
 * last list it was queried with and the last holder it created. That list is pushed to the holder
 * when the holder is created and on each later type query.
 */
package store.feed.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.ui.store.data.cms.FeedItem;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public abstract class FeedItemDelegate<T extends FeedItem> extends AdapterDelegate<List<T>> {
    public List<T> items;

    public FeedViewHolder holder;

    @Override
    public boolean isForViewType(List<T> items, int position) {
        // Out-of-range positions are rejected before any stored state is touched.
        if (position >= items.size()) {
            return false;
        }
        this.items = items;
        if (this.holder != null) {
            this.holder.onDataChanged((List<FeedItem>) items);
        }
        return handleItem(items.get(position));
    }

    public abstract FeedViewHolder createHolder(ViewGroup parent);


    @Override
    public void onBindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        FeedViewHolder itemHolder = (FeedViewHolder) holder;
        itemHolder.bindItem(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        this.holder = createHolder(parent);
        // Passes the list seen by the latest isForViewType call to the new holder.
        this.holder.onDataChanged(items);
        return this.holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((FeedViewHolder) holder).onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((FeedViewHolder) holder).onDetached();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((FeedViewHolder) holder).onRecycled();
    }

    public abstract boolean handleItem(T item);
}
