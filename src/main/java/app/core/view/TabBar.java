/*
 * Keeps the selected index and each child's selected state in step. Selection moves only through
 * selectTab, which wraps the change in the listener's will-change and changed calls.
 */
package app.core.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs of equal width; a tap selects one and tells the listener.
 */
public class TabBar extends LinearLayout {
    public int selectedIndex = -1;
    public SelectionChangeListener selectionListener = null;

    public interface SelectionChangeListener {
        void onSelectionWillChange(int oldIndex, int newIndex, boolean byUser);

        void onSelectionChanged(int oldIndex, int newIndex, boolean byUser);
    }

    public TabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void addTab(View tab) {
        final int index = getChildCount();
        // Width 0 with weight 1 splits the row equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The index is captured when the tab is added, so it equals the tab's position at that
        // time.
        tab.setOnClickListener(view -> selectTab(index, true));
        if (selectedIndex < 0) {
            // The first tab is selected silently, with no listener calls, so every later callback
            // gets a real oldIndex.
            selectedIndex = 0;
            tab.setSelected(true);
        }
    }

    public int getTabCount() {
        return getChildCount();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectionChangeListener(SelectionChangeListener listener) {
        selectionListener = listener;
    }

    public void selectTab(int index) {
        selectTab(index, false);
    }

    public void selectTab(int index, boolean byUser) {
        // Reselecting the current tab, or passing an index outside 0..count-1, changes nothing and
        // calls no listener.
        if (index == selectedIndex || index < 0 || index >= getChildCount()) {
            return;
        }
        int oldIndex = selectedIndex;
        if (selectionListener != null) {
            selectionListener.onSelectionWillChange(oldIndex, index, byUser);
        }
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(oldIndex, index, byUser);
        }
        invalidate();
    }
}
