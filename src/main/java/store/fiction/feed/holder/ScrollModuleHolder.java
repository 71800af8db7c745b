/*
 * Supplies BaseModuleHolder with the row1 scroll layout's title, more-button and book-list ids, a
 * horizontal LinearLayoutManager and a RecommendFictionFactory adapter. The shared binding then
 * renders a horizontally scrolling module card.
 */
package store.fiction.feed.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.store.R;

/**
 * 横向滑动
 */
public final class ScrollModuleHolder extends BaseModuleHolder {
    public ScrollModuleHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Horizontal, not reversed.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.store__row1_scroll_books;
    }

    @Override
    public int getTitleViewId() {
        return R.id.store__row1_scroll_title;
    }

    @Override
    public int getMoreViewId() {
        return R.id.store__row1_scroll_more;
    }

    @Override
    public RecommendAdapter createAdapter() {
        // One new adapter per holder, created while BaseModuleHolder initialises its fields.
        return new RecommendFictionFactory();
    }
}
