/*
 * Shows the reading-feedback issue cases as a single-choice list. The constructor reads the case
 * names from a string array resource, turns each into an unselected FeedbackItem and gives the
 * list to the adapter. selectCase then leaves exactly one row marked, remembers its index and
 * rebinds every row. convert draws each row's name and picks a selected or unselected icon from
 * the row's flag.
 */
package com.evlerio.reader.ui.reading.feedback;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReaderFeedbackCaseAdapter extends BaseQuickAdapter<ReaderFeedbackCaseAdapter.FeedbackItem, BaseViewHolder> {
    public final ReadingMenuThemeHelper themeHelper;
    public final Context context;
    /**
     * Index of the selected row, or -1 until selectCase has run.
     */
    public int selectedIndex;
    public List<FeedbackItem> items = new ArrayList();

    /**
     * One row: a case name plus a mutable selected flag. equals and hashCode both include the
     * flag, so an item's hash changes after setSelect. hashCode needs a non-null name, while
     * equals accepts null names.
     */
    public static final class FeedbackItem {
        public final String name;
        public boolean selected;

        @Override
        public String toString() {
            return "ReadFeedbackItem(name=" + this.name + ", isSelect=" + this.selected + ')';
        }

        public FeedbackItem(String name, boolean isSelect) {
            this.name = name;
            this.selected = isSelect;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isSelect() {
            return this.selected;
        }

        public final void setSelect(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int hashCode() {
            int result = this.name.hashCode();
            return result * 31 + (this.selected ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FeedbackItem)) {
                return false;
            }
            FeedbackItem feedbackItem = (FeedbackItem) obj;
            if (!Objects.equals(this.name, feedbackItem.name) || this.selected != feedbackItem.selected) {
                return false;
            }
            return true;
        }
    }

    public ReaderFeedbackCaseAdapter(FeatureHost host, int layoutResId) {
        super(layoutResId, null);
        // context must be set before loadCases, which reads the resource array through it.
        this.context = host.getContext();
        this.selectedIndex = -1;
        this.themeHelper = new ReadingMenuThemeHelper(host);
        loadCases();
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Each call appends one unselected item per array entry to items, so calling it again lists
     * every case twice; an empty array leaves the list empty.
     */
    public final void loadCases() {
        String[] cases = this.context.getResources().getStringArray(R.array.reading_feedback_issue_cases);
        int length = cases.length;
        int i = 0;
        while (i < length) {
            String name = cases[i];
            i++;
            FeedbackItem item = new FeedbackItem(name, false);
            this.items.add(item);
        }
        setNewInstance(this.items);
    }

    /**
     * Clears every flag first so that only one row stays selected; selecting 2 after 0 leaves only
     * row 2 set. An index outside items makes get throw after the flags were already cleared, and
     * selectedIndex keeps its old value.
     */
    public final void selectCase(int index) {
        int size = this.items.size();
        int i = 0;
        while (i < size) {
            int it = i;
            i++;
            this.items.get(it).setSelect(false);
        }
        this.items.get(index).setSelect(true);
        this.selectedIndex = index;
        // Rebinds all rows, since both the old and the new selection change their icons.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, FeedbackItem item) {
        int res;
        holder.setText(R.id.reading__reading_fb_item_name, item.getName());
        holder.setTextColor(R.id.reading__reading_fb_item_name, this.themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));
        // The selected icon is a fixed drawable, while the unselected one is passed through the
        // theme helper to get a themed resource id.
        if (item.isSelect()) {
            res = R.drawable.reading__reading_feedback_dlg_item_select;
        } else {
            res = this.themeHelper.getThemedResId(R.drawable.reading__reading_feedback_dlg_item_unselect);
        }
        holder.setImageResource(R.id.reading__reading_fb_item_icon, res);
    }
}
