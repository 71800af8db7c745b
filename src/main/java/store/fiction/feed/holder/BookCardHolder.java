/*
 * Shared base for single-book cards. The constructor hands the lookup of the cover, tag and
 * popularity views to runWhenBound. bindBookItem, called from each subclass's setItemData, hides a
 * null item, or shows the item with its cover, right tag and formatted read count.
 */
package store.fiction.feed.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.fiction.detail.FictionUtils;
import com.evlerio.reader.ui.store.data.cms.BookItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import store.feed.holder.ImageHolder;

/**
 * Base card for one book. Each subclass calls bindBookItem from its own setItemData.
 */
public abstract class BookCardHolder<T extends BookItem> extends ImageHolder<T> {
    public ImageView coverView;

    public TextView leftTagView;
    public TextView rightTagView;
    public TextView popularView;

    public BookCardHolder(View itemView) {
        super(itemView);
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                coverView = itemView.findViewById(R.id.store__feed_book_common_cover);
                leftTagView = itemView.findViewById(R.id.store__feed_book_left_tag);
                rightTagView = itemView.findViewById(R.id.store__feed_book_right_tag);
                popularView = itemView.findViewById(R.id.store__feed_book_popular);
            }
        });
    }

    public void bindBookItem(T item) {
        super.setItemData(item);
        // INVISIBLE rather than GONE, so an empty slot keeps its size in the layout.
        if (item == null) {
            rootView.setVisibility(View.INVISIBLE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);

        loadLoadingCover(item.getCover(), coverView);

        // The right tag is bound only for FictionItem instances; other BookItem types leave it as
        // it is.
        if (rightTagView != null && item instanceof FictionItem) {
            FictionUtils.bindRightTag(rightTagView, (FictionItem) item);
        }
        if (popularView != null) {
            FictionUtils.setTextIfNotEmpty(popularView, FictionUtils.formatReadCount(item.getReads()));
        }
    }
}
