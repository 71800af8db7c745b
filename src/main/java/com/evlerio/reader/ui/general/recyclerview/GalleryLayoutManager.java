/*
 * A linear layout manager that works out each child's offset from the centre after every layout
 * pass and every scroll step, and hands that offset to the transformer. attach has to be called
 * with the RecyclerView: it installs this manager and a LinearSnapHelper, and it adds a scroll
 * listener. When scrolling stops, that listener takes the snapped view's position as the new
 * selection. selectedPosition is shared by attach, the listener and getCurSelectedPosition.
 */
package com.evlerio.reader.ui.general.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery of items in one row that snaps the nearest item to the centre. A transformer shapes
 * each item by its distance from the centre (0 at the centre, 1 one item away), and a listener is
 * told which item settles in the centre.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public interface ItemTransformer {
        /**
         * fraction runs from -1 to 1. It is negative for an item before the centre (left or above)
         * and positive after it, and any item one full item size or more away is clamped to ±1.
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public ItemTransformer itemTransformer = null;
    public OnItemSelectedListener onItemSelectedListener = null;
    public RecyclerView recyclerView = null;
    /**
     * This is NO_POSITION until attach sets it. After that, only the idle scroll listener changes
     * it.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.itemTransformer = transformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Each call adds one more scroll listener, so calling attach twice on the same RecyclerView
     * reports each selection twice.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        this.selectedPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Only the idle state is checked, so nothing is reported during a drag or fling;
                // the report comes once the snap has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (snapView != null) {
                        int position = getPosition(snapView);
                        // Because only a change is reported, snapping back onto the item already
                        // selected doesn't call the listener again.
                        if (position != GalleryLayoutManager.this.selectedPosition) {
                            GalleryLayoutManager.this.selectedPosition = position;
                            if (onItemSelectedListener != null) {
                                onItemSelectedListener.onItemSelected(view, snapView, position);
                            }
                        }
                    }
                }
            }
        });
        // NO_POSITION (-1) scrolls to item 0, but the field keeps the value it was given.
        // getCurSelectedPosition therefore stays -1 until the first snap settles.
        scrollToPosition(Math.max(selectedPosition, 0));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The transform runs after the super pass, so the children already have their final
        // bounds.
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    public void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        // The centre uses the manager's full width or height; padding is not subtracted.
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Children that have not been measured yet are skipped, since a size of 0 would divide
            // by zero below.
            if (size <= 0) {
                continue;
            }
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            // Worked example: a width of 1000 gives a centre of 500. A 300-wide child from 650 to
            // 950 has its centre at 800, so (800 - 500) / 300 = 1.0. A child from 350 to 650 gives
            // 0, and one from 50 to 350 gives -1.0.
            float fraction = Math.max(-1f, Math.min(1f, (childCenter - center) / size));
            itemTransformer.transformItem(this, child, fraction);
        }
    }
}
