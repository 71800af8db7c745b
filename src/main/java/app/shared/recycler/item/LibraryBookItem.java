/*
 * Spaces a GridLayoutManager grid. Any other layout manager, and any view that has no adapter
 * position, gets no offsets.
 */
package app.shared.recycler.item;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid of book covers: equal gaps between the columns and below each row.
 */
public class LibraryBookItem extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Twelve density-independent pixels converted to pixels and truncated; for example, 36 at
        // density 3.
        int gap = (int) (12 * view.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        // Each column gives up the same total width, and neighbouring offsets add up to one gap.
        // With 3 spans and a 36 px gap, the left/right offsets are 0/24, 12/12 and 24/0. The
        // column assumes each item takes one span.
        outRect.left = column * gap / spanCount;
        outRect.right = gap - (column + 1) * gap / spanCount;
        outRect.bottom = gap;
    }
}
