/*
 * Adapter for a feed that holds only fiction items. Each item gets type FICTION and is shown by a
 * FictionDetailHolder inside an async-inflated ContainerView with horizontal padding. Every holder
 * shares the listener passed to the constructor.
 */
package store.feed.holder;

import android.view.ViewGroup;

import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import store.fiction.feed.holder.FictionDetailHolder;

/**
 * 自定义cms适配器
 **/
public class FictionFeedAdapter extends FeedAdapter<FeedItem> {

    private final static int FICTION = 2;
    public final BookActionListener listener;

    public FictionFeedAdapter(BookActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        FeedItem item = items.get(position);
        if (item instanceof FictionItem) {
            return FICTION;
        } else {
            // Any non-fiction item fails here at once, so the list must contain only FictionItem
            // entries.
            throw new IllegalStateException("view type is invalid item class is " + item.getClass().getName());
        }
    }

    @Override
    public FeedViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == FICTION) {
            FeedViewHolder.ContainerView itemView = new FeedViewHolder.ContainerView(parent, R.layout.store__sub_fiction_item_horizontal);
            int paddingHorizontal = itemView.getResources().getDimensionPixelSize(R.dimen.dkcommon__30px);
            // Only left and right padding are replaced; top and bottom keep their current values.
            itemView.setPadding(paddingHorizontal, itemView.getPaddingTop(), paddingHorizontal, itemView.getPaddingBottom());
            return new FictionDetailHolder(itemView, listener);
        } else {
            return super.createItemHolder(parent, viewType);
        }
    }

}
