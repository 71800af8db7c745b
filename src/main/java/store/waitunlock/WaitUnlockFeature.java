/*
 * Edit-mode and selection contract for a wait-to-unlock book list, fetched from the host as a
 * context feature. Row holders read isEditMode and isReadyForReading on each bind. They call
 * selectBooks, deselectBooks and enterEditMode from clicks and long presses.
 */
package store.waitunlock;

import com.evlerio.reader.domain.cloud.WaitToUnlockBook;

import app.context.weak.ContextFeature;

import java.util.List;

public interface WaitUnlockFeature extends ContextFeature {

    /**
     * Takes the row's layout position and one or more books as varargs.
     */
    void deselectBooks(int position, WaitToUnlockBook... books);

    void deleteSelected();

    void removeListener(WaitUnlockListener<WaitUnlockFeature,
            WaitToUnlockBook> listener);

    void selectBooks(int position, WaitToUnlockBook... books);

    boolean isReadyForReading();

    void addListener(WaitUnlockListener<WaitUnlockFeature, WaitToUnlockBook> listener);

    boolean isSelected(WaitToUnlockBook book);

    void enterEditMode();

    void exitEditMode();

    boolean isEditMode();

    int getSelectedCount();

    boolean isAllSelected();

    void selectAll();

    void deselectAll();


    /**
     * Observers of selections, deselections and edit-mode switches.
     */
    interface WaitUnlockListener<Feature, Book> {


        void onEditModeChanged(Feature feature, boolean editMode);


        void onBooksSelected(List<? extends Book> books);


        void onBooksDeselected(List<? extends Book> books);


    }

}
