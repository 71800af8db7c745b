/*
 * Feed adapter for recommended fiction cards. It inflates one card layout for every item and gives
 * each holder a variant number plus the shared track node.
 */
package app.bookshelf.recommend;

import android.view.ViewGroup;

import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;
import com.mellador.bookshelf.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.scope.PageTrackNode;
import store.feed.holder.FeedAdapter;
import store.feed.holder.FeedViewHolder;

public final class RecommendFictionAdapter extends FeedAdapter<RecommendFictionItem> {
    @NotNull
    public final PageTrackNode trackNode;
    public RecommendFictionAdapter(@NotNull PageTrackNode trackNode) {
        super();
        this.trackNode = trackNode;
    }

    @Override
    public int getItemViewType(int position) {
        // Cycles the item view type through 0 to 3 by position; for example, position 6 gives 2.
        // That number reaches RecommendCardViewHolder as its viewType.
        return position % 4;
    }

    @Override
    public int getViewType(int itemType) {
        // Every item type maps to the same card layout, so the variants differ only inside the
        // holder.
        return R.layout.books_recommend_card_holder_view;
    }

    @NotNull
    @Override
    public FeedViewHolder<?> createItemHolder(@Nullable ViewGroup parent, int viewType) {
        // The container wraps the parent with the card layout, and the holder receives the
        // viewType computed from the position together with the adapter's track node.
        FeedViewHolder.ContainerView container = new FeedViewHolder.ContainerView(parent, R.layout.books_recommend_card_holder_view);
        return new RecommendCardViewHolder(container, viewType, trackNode);
    }
}
