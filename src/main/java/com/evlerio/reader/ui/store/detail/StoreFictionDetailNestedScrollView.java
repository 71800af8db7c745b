package com.evlerio.reader.ui.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Consumes nested pre-scroll itself until the header whose height is set via
 * {@link #setHeaderHeight(int)} has scrolled out of view.
 */
public class StoreFictionDetailNestedScrollView extends NestedScrollView {

    public int headerHeight;

    public StoreFictionDetailNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls this view before the child until the header is hidden, overwriting consumed[1]; a
     * headerHeight of 0 consumes nothing.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        if (getScrollY() == 0 && dy < 0) return;
        if (getScrollY() < headerHeight) {
            // Scroll this view first until the header is hidden
            if (getScrollY() + dy >= headerHeight) dy = headerHeight - getScrollY();
            else if (getScrollY() + dy < 0) dy = -getScrollY();
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }
}
