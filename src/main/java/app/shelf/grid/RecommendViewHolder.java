/*
 * Shows a carousel of recommended books as a shelf section and forwards pause and resume to that
 * carousel. setData keeps the first non-empty list it receives: once the recommendations field
 * holds items, later binds reuse it and ignore newer items in the section. While the list is
 * empty, the carousel shows a loading background. Once the list has items, bindCarousel configures
 * and fills the carousel and the background is cleared.
 */
package app.shelf.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.reader.ui.general.ShelfCarouselView;
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;
import com.mellador.bookshelf.R;

import app.view.holder.ClickableViewHolder;
import app.core.view.ViewUtils;
import bookshelf.data.RecommendSection;

import java.util.ArrayList;
import java.util.List;

public final class RecommendViewHolder extends ClickableViewHolder<RecommendSection> implements PauseResumable {
    public final ShelfCarouselView carousel;
    /**
     * Starts empty, so the first bind always takes the section's items.
     */
    public List<RecommendFictionItem> recommendations = new ArrayList<>();

    public RecommendViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bookshelf__recommend_thumbnail_viewholder_layout,
                parent,
                false));
        this.context = parent.getContext();
        View carouselView = itemView.findViewById(R.id.bookshelf__recommend_recyclerview_carousel_view);
        this.carousel = (ShelfCarouselView) carouselView;
    }

    @Override
    public void pause() {
        carousel.onPause();
    }

    @Override
    public void resume() {
        carousel.onResume();
    }

    @Override
    public void setData(RecommendSection item) {
        super.setData(item);
        // For example, a first bind with no items shows the loading drawable, and a second bind
        // with items adopts them. A third bind with different items still shows the second bind's
        // list.
        if (recommendations.isEmpty()) {
            recommendations = item.getItems();
        }
        if (recommendations.isEmpty()) {
            carousel.setBackgroundResource(R.drawable.bookshelf__loading_recommend_book);
        } else {
            bindCarousel(recommendations);
            // A resource id of 0 removes the loading background once real items are bound.
            carousel.setBackgroundResource(0);
        }
    }

    public final void bindCarousel(List<RecommendFictionItem> recommendations) {
        // The carousel shows at most 8 items, scrolls every 3000 and animates for 1500 in the
        // carousel's own time units.
        carousel.setScrollInterval(3000);
        carousel.setItems(recommendations);
        carousel.setMaxItemCount(8);
        // Spacing and vertical padding are given as 10 dp and converted to pixels for this
        // context.
        carousel.setItemSpacing(ViewUtils.dpToPx(context, 10.0f));
        carousel.setContentPadding(0, ViewUtils.dpToPx(context, 10.0f));
        carousel.setAnimationDuration(1500);
        if (recommendations != null) {
            carousel.updateItems(recommendations);
        }
    }
}
