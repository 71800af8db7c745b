/*
 * Spaces the items of a horizontal list. Every item except the last gets a right offset and every
 * item except the first gets a left offset, each the 12px dimension, so neighbours sit two offsets
 * apart and the outer ends get none.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.readerbase.R;

public final class ItemSpacing extends RecyclerView.ItemDecoration {
    final RecyclerView recyclerView;

    public ItemSpacing(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int count = state.getItemCount();
        // Resets the reused rect so only the sides set below apply; a lone item gets no offsets.
        outRect.set(0, 0, 0, 0);
        if (position != count - 1) {
            //not last
            outRect.right = recyclerView.getResources().getDimensionPixelSize(R.dimen.dkcommon__12px);
        }
        if (position != 0) {
            //not first
            outRect.left = recyclerView.getResources().getDimensionPixelSize(R.dimen.dkcommon__12px);
        }
    }
}
