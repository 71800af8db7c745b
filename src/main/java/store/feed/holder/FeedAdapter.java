/*
 * Generic RecyclerView adapter that keeps a list of items, grows it by appending or replaces it
 * wholesale, and hands each position's item to its holder to bind. Subclasses supply holders
 * through createItemHolder. When that returns null, a placeholder holder wrapping a ContainerView
 * is built instead, using the layout from getViewType.
 */
package store.feed.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义cms适配器
 **/
public abstract class FeedAdapter<T> extends RecyclerView.Adapter<FeedViewHolder> {
    public final List<T> items = new ArrayList<>();

    public void appendData(List<T> serverResult) {
        int start = items.size();
        items.addAll(serverResult);
        // Only the new tail range is announced, so existing rows keep their state. For example, 10
        // items plus 5 appended gives an insert at positions 10 to 14.
        notifyItemRangeInserted(start, serverResult.size());
    }

    public void replaceData(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedViewHolder holder = createItemHolder(parent, viewType);
        if (holder == null) {
            return new FeedViewHolder(new FeedViewHolder.ContainerView(parent, getViewType(viewType))) {
            };
        }
        return holder;
    }

    public int getViewType(int viewType) {
        return 0;
    }

    public FeedViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getData() {
        return items;
    }
}
