/*
 * Keeps a capped copy of the recommended items and hands that copy to the banner adapter, which
 * the constructor installs once. setItems and updateItems are the only ways the list gets filled.
 * The cap is read only when items are next set, so setMaxItemCount has to come before setItems to
 * take effect.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;
import com.zhpan.bannerview.BannerViewPager;

import app.ui.widget.RecommendBannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf's banner of recommended books: one cover a page, turned on every interval while
 * resumed. A tap on a cover opens the full list of the recommendations (RecommendBannerAdapter).
 */
public class ShelfCarouselView extends BannerViewPager<RecommendFictionItem> {
    public final RecommendBannerAdapter adapter = new RecommendBannerAdapter(this);
    public final List<RecommendFictionItem> items = new ArrayList<>();
    public int maxItemCount = Integer.MAX_VALUE;
    public int itemSpacing = 0;
    public int animationDuration = 300;

    public ShelfCarouselView(Context context) {
        this(context, null);
    }

    public ShelfCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void setScrollInterval(int interval) {
        setInterval(interval);
    }

    public void setMaxItemCount(int count) {
        maxItemCount = count;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
    }

    public void setContentPadding(int horizontal, int vertical) {
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setItems(List<RecommendFictionItem> list) {
        items.clear();
        // A null list leaves items empty, so both adapter calls get empty lists and the banner is
        // cleared.
        if (list != null) {
            // subList needs an end no greater than the size, hence the min. For example, 12 items
            // with a cap of 5 keep items 0 to 4, while 3 items with the default cap keep all 3.
            items.addAll(list.subList(0, Math.min(list.size(), maxItemCount)));
        }
        // Both adapter calls get their own new lists, so later clearing or refilling of items
        // doesn't change what the adapter already holds.
        adapter.setItems(new ArrayList<>(items));
        adapter.updateData(new ArrayList<>(items));
    }

    public void updateItems(List<RecommendFictionItem> list) {
        setItems(list);
    }
}
