/*
 * Shows groups as a flat ListView: each group takes one title row, then one row per numColumns of
 * its items. RowAdapter, installed by setAdapter, turns a list position back into a group and a
 * first item index through locateRow, and builds each item row as a horizontal LinearLayout of
 * numColumns equal cells. GroupAdapter supplies the counts and views, and its gridView back-link
 * lets it ask the list to rebuild its rows. With no groups, the list shows a single row from
 * getEmptyView.
 */
package com.evlerio.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list of groups, each a title row ("hat") over its items laid out in columns. Items are
 * numbered flat across the groups; a click on an item reports that number.
 */
public class HatGridView extends ListView {
    /**
     * Set by setAdapter. RowAdapter, rowsOf and locateRow read it without a null check, so
     * setAdapter must run before the list asks for rows.
     */
    public GroupAdapter groupAdapter = null;
    public OnItemClickListener itemClickListener = null;
    public Drawable rowBackground = null;
    public Drawable columnDivider = null;
    /**
     * setNumColumns keeps this at 1 or more, and rowsOf divides by it.
     */
    public int numColumns = 1;

    public interface OnItemClickListener {
        void onItemClick(HatGridView gridView, View view, int index);
    }

    /**
     * The groups and their items.
     */
    public abstract static class GroupAdapter {
        /**
         * Back-link set by setAdapter. Until then it is null and notifyItemsChanged does nothing.
         */
        public HatGridView gridView = null;

        public abstract int getGroupCount();

        public abstract int getGroupSize(int groupPosition);

        public abstract View getGroupTitleView(int groupPosition, View convertView, ViewGroup parent);

        public abstract int getItemCount();

        public abstract View getItemView(int position, View convertView, ViewGroup parent);

        /**
         * Used for the single row shown while getGroupCount is 0.
         */
        public abstract View getEmptyView(View convertView, ViewGroup parent);

        /**
         * RowAdapter recomputes its row count from this adapter on each call, so after groups or
         * sizes change, this makes the list recount and rebind its rows.
         */
        public void notifyItemsChanged() {
            if (gridView != null) {
                ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    public HatGridView(Context context) {
        this(context, null);
    }

    public HatGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter is linked before super.setAdapter, because the list may ask the new RowAdapter
     * for rows, and through it this adapter, at once.
     */
    public void setAdapter(GroupAdapter adapter) {
        groupAdapter = adapter;
        adapter.gridView = this;
        super.setAdapter(new RowAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Values below 1 become 1, so 0 gives one column. Both the row count and each row's contents
     * depend on the column count, so the rows are rebuilt.
     */
    public void setNumColumns(int columns) {
        numColumns = Math.max(1, columns);
        if (getAdapter() != null) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    public int getNumColumns() {
        return numColumns;
    }

    public int getGroupSize(int groupPosition) {
        return groupAdapter == null ? 0 : groupAdapter.getGroupSize(groupPosition);
    }

    public void setRowDivider(Drawable divider) {
        // The row divider is always 1 pixel high, whatever the drawable's own size.
        setDivider(divider);
        setDividerHeight(1);
    }

    public void setColumnDivider(Drawable divider) {
        columnDivider = divider;
    }

    public void setRowBackground(Drawable background) {
        rowBackground = background;
    }

    public void setGridPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
        // With clipping off, rows are still drawn while they scroll through the padding area.
        setClipToPadding(false);
    }

    /**
     * Ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows. An empty group gives 0
     * rows, so only its title shows.
     */
    private int rowsOf(int group) {
        return (groupAdapter.getGroupSize(group) + numColumns - 1) / numColumns;
    }

    /**
     * For a list row: {group, -1} for a group's title, {group, first item index} for a row of
     * items.
     */
    public int[] locateRow(int row) {
        // Walks the groups, taking one row for each title and rowsOf(group) rows for its items.
        // With sizes {2, 5} and 2 columns, row 4 gives {1, 4}: row 0 is group 0's title, row 1 its
        // items, row 2 group 1's title, and row 4 is that group's second item row. A row past the
        // end gives {-1, -1}.
        int items = 0;
        for (int group = 0; group < groupAdapter.getGroupCount(); group++) {
            if (row == 0) {
                return new int[]{group, -1};
            }
            row--;
            int rows = rowsOf(group);
            if (row < rows) {
                return new int[]{group, items + row * numColumns};
            }
            row -= rows;
            items += groupAdapter.getGroupSize(group);
        }
        return new int[]{-1, -1};
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With no groups there is one row, for the empty view. Otherwise each group counts 1 +
            // rowsOf(group): sizes {2, 5} in 2 columns give 2 + 4 = 6.
            if (groupAdapter.getGroupCount() == 0) {
                return 1;
            }
            int rows = 0;
            for (int group = 0; group < groupAdapter.getGroupCount(); group++) {
                rows += 1 + rowsOf(group);
            }
            return rows;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // The types are 0 for a title, 1 for an item row and 2 for the empty view, as
            // getItemViewType returns. The list then passes only a view of the same type as
            // convertView.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (groupAdapter.getGroupCount() == 0) {
                return 2;
            }
            return locateRow(position)[1] < 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (groupAdapter.getGroupCount() == 0) {
                return groupAdapter.getEmptyView(convertView, parent);
            }
            int[] place = locateRow(position);
            if (place[1] < 0) {
                return groupAdapter.getGroupTitleView(place[0], convertView, parent);
            }
            // Item rows are built afresh on each call, and their cells get null as convertView.
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (columnDivider != null) {
                row.setDividerDrawable(columnDivider);
                row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
            if (rowBackground != null && rowBackground.getConstantState() != null) {
                // Each row gets a new drawable from the shared constant state, so rows do not
                // share drawable state. Without a constant state, the background is left unset.
                row.setBackground(rowBackground.getConstantState().newDrawable());
            }
            // groupEnd is one past this group's last flat index. With sizes {2, 5}, group 1 ends
            // at 7, so in its last row index 6 is an item and index 7 a blank View that keeps the
            // columns aligned.
            int groupEnd = 0;
            for (int group = 0; group <= place[0]; group++) {
                groupEnd += groupAdapter.getGroupSize(group);
            }
            for (int column = 0; column < numColumns; column++) {
                // The flat index is final so the click lambda can report it.
                final int index = place[1] + column;
                View cell;
                if (index < groupEnd) {
                    cell = groupAdapter.getItemView(index, null, row);
                    cell.setOnClickListener(view -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(HatGridView.this, view, index);
                        }
                    });
                } else {
                    cell = new View(getContext());
                }
                // Zero width with weight 1 splits the row evenly across the columns, blank cells
                // included.
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            return row;
        }
    }
}
