/*
 * Hosts the bookshelf list. In grid mode it builds a three-column GridLayoutManager whose span
 * sizes follow the DelegateListAdapter view types; in list mode it defers to the base class.
 * SectionDecoration turns spans, span index and whether the first row is a visible banner into
 * per-item offsets. A scroll listener bound in the constructor forwards scroll state and whether
 * position 0 is attached to a ScrollCallback, and records the top of position 1.
 */
package bookshelf.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.AdaptiveRecyclerView;
import app.ui.recycler.DelegateListAdapter;
import app.ui.recycler.SpacingItemDecoration;

import app.shelf.grid.BannerViewHolder;
import app.shelf.grid.PauseResumable;

public class ShelfRecyclerView extends AdaptiveRecyclerView {
    /**
     * Computes per-item offsets for both layouts. The spacing given to the constructor goes under
     * the last list item and under the last grid cells.
     */
    public static class SectionDecoration extends SpacingItemDecoration {
        /**
         * Written only while offsets for position 0 are computed, and read for every later
         * position. It therefore keeps the first row's last seen state until position 0 is laid
         * out again.
         */
        public boolean hasBanner = false;

        public SectionDecoration(int spacing) {
            super(spacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            int itemCount = state.getItemCount();
            // GridLayoutManager extends LinearLayoutManager, so this branch also runs for grids
            // and zeroes all four sides before the grid branch fills some of them.
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                if (itemCount > 0 && itemPosition == itemCount - 1) {
                    outRect.set(0, 0, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }

            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                // Cells spanning two of the three columns get no offsets at all.
                if (layoutManager.getSpanSizeLookup().getSpanSize(itemPosition) == 2) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }

                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanCount = layoutManager.getSpanCount();
                int spanIndex = layoutParams.getSpanIndex();
                // This is one when the first adapter item is view type 0, which fills a whole row,
                // so the first row of cells starts at position 1; otherwise it is zero.
                int startItemIndex = parent.getAdapter() != null && parent.getAdapter().getItemViewType(0) == 0 ? 1 : 0;

                // A visible banner in the first position only gets top and bottom spacing
                if (itemPosition == 0) {
                    RecyclerView.ViewHolder firstViewHolder = parent.findContainingViewHolder(view);
                    if (firstViewHolder instanceof BannerViewHolder) {
                        hasBanner = ((BannerViewHolder) firstViewHolder).isBannerVisible();
                    } else {
                        hasBanner = false;
                    }
                    if (hasBanner) {
                        outRect.top = getTopSpacing(view.getContext());
                        outRect.bottom = getBottomSpacing(view.getContext());
                        return;
                    }
                    // A full-width first item that is not a visible banner keeps the zero offsets
                    // set above.
                    if (startItemIndex != 0) {
                        return;
                    }
                }
                // Example: with three columns and startItemIndex 1, positions 1 to 3 get top
                // spacing. With a visible banner none do, since the banner carries its own bottom
                // spacing.
                if (!hasBanner && itemPosition < startItemIndex + spanCount) {
                    outRect.top = getTopSpacing(view.getContext());
                }
                // Example with itemCount 10 and three columns: position 7 in column 1 tests 7 < 8
                // and gets the bottom spacing. Position 9 in column 0 tests 9 < 7 and gets
                // spacing.
                if (itemPosition < itemCount - spanCount + spanIndex) {
                    outRect.bottom = getBottomSpacing(view.getContext());
                } else {
                    outRect.bottom = spacing;
                }

                // Only the outer columns get side spacing; a middle column gets neither side.
                if (spanIndex == 0) {
                    outRect.left = getSideSpacing(view.getContext());
                }
                if (spanIndex == spanCount - 1) {
                    outRect.right = getSideSpacing(view.getContext());
                }
            }
        }
    }

    public ScrollCallback scrollCallback;
    /**
     * True while the view at adapter position 0 is attached. It is left unchanged when a scroll
     * event finds no children.
     */
    public boolean atTop = true;
    public int topPadding;
    /**
     * The top of the view at position 1 after the last scroll event, or -1 when that view is not
     * attached.
     */
    public int secondItemTop;

    public ShelfRecyclerView(Context context, boolean forceLinear) {
        this(context, null, forceLinear);
    }

    public ShelfRecyclerView(Context context, AttributeSet attrs, boolean forceLinear) {
        super(context, attrs, forceLinear);
        bindScrollListener();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(boolean list) {
        if (list) {
            return super.createLayoutManager(list);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Adapters other than DelegateListAdapter give every position one column.
                    if (getAdapter() instanceof DelegateListAdapter) {
                        int viewType = ((DelegateListAdapter) getAdapter()).getItemViewType(position);
                        // view type 0 takes the whole row, view type 6 two of the three columns
                        if (viewType == 0) {
                            return 3;
                        } else if (viewType == 6) {
                            return 2;
                        }
                    }
                    return 1;
                }
            });
            return manager;
        }
    }

    @Override
    public void addSpacingDecoration() {
        addItemDecoration(new SectionDecoration(getBottomOffset()));
    }

    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    public final void bindScrollListener() {
        // Lets items draw into the top padding set by setTopPadding as they scroll.
        setClipToPadding(false);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollCallback != null) {
                    scrollCallback.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int childCount = getChildCount();
                if (childCount < 1) {
                    return;
                }
                // The cast also holds in grid mode, because GridLayoutManager is a
                // LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                View firstItem = manager.findViewByPosition(0);
                atTop = firstItem != null;
                if (scrollCallback != null) {
                    // Called on every scroll event with children, not only when atTop changes.
                    scrollCallback.onBannerVisibilityChanged(atTop);
                }
                View secondItem = manager.findViewByPosition(1);
                if (secondItem != null) {
                    secondItemTop = secondItem.getTop();
                } else {
                    secondItemTop = -1;
                }
            }
        });
    }

    public void pauseBannerCarousel() {
        // Requires an adapter. Positions that are not laid out give a null holder and are skipped,
        // and only the first PauseResumable holder found is paused.
        for (int i = 0; i < getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(i);
            if (holder instanceof PauseResumable) {
                ((PauseResumable) holder).pause();
                break;
            }
        }
    }

    public void resumeBannerCarousel() {
        // Uses the same search as pauseBannerCarousel; only the first attached PauseResumable
        // holder is resumed.
        for (int i = 0; i < getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(i);
            if (holder instanceof PauseResumable) {
                ((PauseResumable) holder).resume();
                break;
            }
        }
    }

    public void setTopPadding(int padding) {
        topPadding = padding;
        // Also sets the left, right and bottom padding to zero.
        setPadding(0, padding, 0, 0);
    }

    public void setSelectMode(boolean value) {

    }

    /**
     * Receives scroll-state changes and, on each scroll event, whether position 0 is attached.
     */
    public interface ScrollCallback {

        void onScrollStateChanged(RecyclerView view, int scrollState);

        void onBannerVisibilityChanged(boolean atTop);
    }
}
