/*
 * Shows a fiction as a detail card with title, authors, summary, right tag and category chips, on
 * top of the cover and read count bound by BookCardHolder. Clicks and statistics go through an
 * optional BookActionListener, which receives the item together with its layout position.
 */
package store.fiction.feed.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.core.scope.PageTrackNode;
import app.fiction.detail.FictionUtils;
import com.evlerio.reader.ui.general.AutoEllipseLineLayout;
import com.evlerio.reader.ui.store.data.cms.BookItem;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import reader.overlay.TouchFeedbackUtils;
import store.feed.holder.BookActionListener;

public class FictionDetailHolder extends BookCardHolder<FictionItem> {
    public final BookActionListener actionHandler;
    public TextView titleView;
    public TextView authorView;
    public TextView summaryView;
    public TextView rightTagView2;
    public AutoEllipseLineLayout categoryLayout;

    public FictionDetailHolder(View itemView, BookActionListener actionHandler) {
        super(itemView);

        this.actionHandler = actionHandler;
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                titleView = itemView.findViewById(R.id.store__feed_book_common_title);
                authorView = itemView.findViewById(R.id.store__feed_book_common_author);
                summaryView = itemView.findViewById(R.id.store__feed_book_common_summary);
                rightTagView2 = itemView.findViewById(R.id.store__feed_book_right_tag);
                categoryLayout = itemView.findViewById(R.id.store__feed_book_category);

                TouchFeedbackUtils.setupTouchFeedback(FictionDetailHolder.this.itemView);
            }
        });
    }

    @Override
    public void setItemData(FictionItem item) {
        // Runs first, so a null item is already hidden by the base class before this method
        // returns early.
        super.bindBookItem(item);
        if (item == null) return;
        if (titleView != null) titleView.setText(item.getTitle());
        if (authorView != null) authorView.setText(item.getAuthors());
        if (summaryView != null) summaryView.setText(item.getSummary());
        if (rightTagView2 != null) FictionUtils.bindRightTag(rightTagView2, item);

        if (categoryLayout != null) {
            // Clearing first keeps chips from an earlier item from piling up when the holder is
            // reused. Each category then inflates one TextView, not attached during inflation, and
            // adds it, e.g. two categories give two chips.
            categoryLayout.removeAllViews();
            if (item.getCategories() != null) {
                for (Category category : item.getCategories()) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__category, categoryLayout, false);
                    textView.setText(category.getLabel());
                    categoryLayout.addView(textView);
                }
            }
        }
    }

    @Override
    public PageTrackNode buildStatInfo(BookItem bookItem) {
        // Returns null when there is no listener or no item; otherwise the listener builds the
        // track node from the item and its current layout position.
        return actionHandler != null && bookItem != null ? actionHandler.getBookInfo(bookItem, getLayoutPosition()) : null;
    }

    @Override
    public void openFiction(FictionItem fictionItem) {
        super.openFiction(fictionItem);

        // The listener is told only after the base class has handled the open.
        if (actionHandler != null) actionHandler.onBookAction(fictionItem, getLayoutPosition());
    }

    @Override
    public boolean hasClickAction() {
        return true;
    }
}
