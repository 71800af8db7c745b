package store.fiction.feed.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.view.ViewUtils;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import store.feed.holder.FeedViewHolder;

public final class RecommendFictionFactory
extends RecommendAdapter {

    @Override
    public FeedViewHolder<FictionItem> createItemHolder(ViewGroup parent, int viewType) {
        // The width wraps the content. The height is a fifth of the screen height, for example
        // 480px on a 2400px screen.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, ViewUtils.getScreenHeight(parent.getContext()) / 5);
        // Passes the adapter's module, which stays null until setModule is called.
        return new RecommendFictionHolder(new FeedViewHolder.ContainerView(parent, layoutParams, R.layout.store__fiction_detail_view__recommend_fiction_item), getModule());
    }
}
