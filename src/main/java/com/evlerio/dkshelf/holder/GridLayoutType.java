/*
 * Maps each grid variant to a layout resource and to the ids of its content slots, in column
 * order. Ids from getSubContentsResource() belong to the view inflated from getLayout(), and the
 * array length equals the column count, so GRID_THREE yields three ids.
 */
package com.evlerio.dkshelf.holder;

import com.evlerio.dkshelf.R;

public enum GridLayoutType {

    GRID_TWO,

    GRID_THREE,

    FOUR;


    /**
     * The default branch never runs for these three constants, but the compiler needs it so that
     * every path returns a value.
     */
    public int getLayout() {
        switch (this) {
            case GRID_TWO:
                return R.layout.grid__two_column_view;
            case GRID_THREE:
                return R.layout.grid__three_column_view;
            case FOUR:
            default:
                return R.layout.grid__four_column_view;
        }
    }

    public int[] getSubContentsResource() {
        switch (this) {
            case GRID_TWO:
                return new int[]{R.id.grid__first_content_view, R.id.grid__second_content_view};
            case GRID_THREE:
                return new int[]{R.id.grid__first_content_view, R.id.grid__second_content_view, R.id.grid__third_content_view};
            case FOUR:
            default:
                // Four slots, one per column.
                return new int[]{R.id.grid__first_content_view, R.id.grid__second_content_view,
                        R.id.grid__third_content_view, R.id.grid__four_content_view};
        }
    }
}
