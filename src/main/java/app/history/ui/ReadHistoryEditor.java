/*
 * Declares the editing contract for a reading-history list. Implementations enter and leave edit
 * mode, keep a selection of history items, select or clear it in bulk, and delete it. Registered
 * listeners are told when the mode changes and when items join or leave the selection.
 */
package app.history.ui;

import com.evlerio.read.history.HistoryItem;

import app.context.weak.ContextFeature;

import java.util.List;

public interface ReadHistoryEditor
        extends ContextFeature {
    void enterEditMode();

    void exitEditMode();

    boolean isEditMode();

    int getSelectedCount();

    boolean isAllSelected();

    void selectAll();

    void deselectAll();

    void deleteSelected();

    List<HistoryItem> getSelectedItems();

    boolean isItemSelected(HistoryItem item);

    void selectItems(int position, HistoryItem... items);

    void deselectItems(int position, HistoryItem... items);

    void addListener(EditListener listener);

    void removeListener(EditListener listener);


    interface EditListener<Editor, Item> {
        void onItemsAdded(List<Item> items);

        void onEditModeChanged(Editor editor, boolean editMode);

        void onItemsRemoved(List<Item> items);
    }
}
