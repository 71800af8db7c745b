package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf's row of recommended books: one cell a book, scrolled on by one cell every interval
 * while resumed.
 */
public class ShelfCarouselView extends HorizontalScrollView {
    public final LinearLayout row;
    public final List<RecommendFictionItem> items = new ArrayList<>();
    public int scrollInterval = 3000;
    public int maxItemCount = Integer.MAX_VALUE;
    public int itemSpacing = 0;
    public int animationDuration = 300;
    public int currentIndex = 0;
    public boolean resumed = true;

    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!resumed || row.getChildCount() == 0) {
                return;
            }
            currentIndex = (currentIndex + 1) % row.getChildCount();
            smoothScrollTo(row.getChildAt(currentIndex).getLeft(), 0);
            postDelayed(this, scrollInterval);
        }
    };

    public ShelfCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setScrollInterval(int interval) {
        scrollInterval = interval;
    }

    public void setMaxItemCount(int count) {
        maxItemCount = count;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
    }

    public void setContentPadding(int horizontal, int vertical) {
        row.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setItems(List<RecommendFictionItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list.subList(0, Math.min(list.size(), maxItemCount)));
        }
        bindItems();
    }

    public void updateItems(List<RecommendFictionItem> list) {
        setItems(list);
    }

    private void bindItems() {
        row.removeAllViews();
        for (RecommendFictionItem item : items) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(item.getMainTitle());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = itemSpacing;
            row.addView(cell, lp);
        }
        currentIndex = 0;
        removeCallbacks(scrollTask);
        if (resumed && items.size() > 1) {
            postDelayed(scrollTask, scrollInterval);
        }
    }

    public void onPause() {
        resumed = false;
        removeCallbacks(scrollTask);
    }

    public void onResume() {
        resumed = true;
        removeCallbacks(scrollTask);
        if (items.size() > 1) {
            postDelayed(scrollTask, scrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(scrollTask);
    }
}
