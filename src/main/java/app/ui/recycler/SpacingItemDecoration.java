/*
 * Adds spacing around items. In a list, only the last item gets a bottom gap of the given size. In
 * a grid, each cell that is not full width gets a bottom gap, the first row gets a top gap, and
 * the outer columns get a side gap. Because GridLayoutManager extends LinearLayoutManager, a grid
 * runs both branches: the list branch sets the rect first and the grid branch then overwrites
 * parts of it.
 */
package app.ui.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.view.ViewUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public int getBottomSpacing(Context c) {
        return ViewUtils.dpToPx(c, 23.33f);
    }

    public int getTopSpacing(Context c) {
        return ViewUtils.dpToPx(c, 13.33f);
    }

    public int getSideSpacing(Context c) {
        return ViewUtils.dpToPx(c, 12);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                  RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            int itemCount = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            // The pre-decrement turns the count into the last index: with 10 items, only position
            // 9 matches.
            if (itemCount > 0 && position == --itemCount) {
                outRect.set(0, 0, 0, spacing);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = layoutManager.getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            int column = lp.getSpanIndex();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            // Full-width cells keep what the list branch set, so a full-width last item still gets
            // the bottom spacing and other full-width items get none.
            if (spanSizeLookup.getSpanSize(position) == spanCount) return;
            // 最顶部的一行
            if (position < spanCount) {
                outRect.top = getTopSpacing(view.getContext());
            }
            outRect.bottom = getBottomSpacing(view.getContext());
            if (column == 0) {
                outRect.left = getSideSpacing(view.getContext());
            }
            // With 3 spans the rightmost column is 2; with 1 span, column 0 gets both side gaps.
            if (column == --spanCount) {
                outRect.right = getSideSpacing(view.getContext());
            }
        }
    }
}
