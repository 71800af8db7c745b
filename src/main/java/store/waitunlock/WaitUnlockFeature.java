package store.waitunlock;

import com.evlerio.reader.domain.cloud.WaitToUnlockBook;

import app.context.weak.ContextFeature;

import java.util.List;

/**
 * Selection and list state of a wait-to-unlock page. Holders look it up from the host context.
 */
public interface WaitUnlockFeature extends ContextFeature {

    /**
     * position is the caller's layout position at the time of the call.
     */
    void removeBooks(int position, WaitToUnlockBook... books);

    void notifyChanged();

    void removeListener(WaitUnlockListener<WaitUnlockFeature,
            WaitToUnlockBook> listener);

    void addBooks(int position, WaitToUnlockBook... books);

    boolean isReadyForReading();

    void addListener(WaitUnlockListener<WaitUnlockFeature, WaitToUnlockBook> listener);

    boolean isSelected(WaitToUnlockBook book);

    void selectAll();

    void clearSelection();

    boolean isSelecting();

    int getSelectedCount();

    boolean isEditable();

    void checkAll();

    void uncheckAll();


    /**
     * Observers of loads, removals and selection changes.
     */
    interface WaitUnlockListener<Feature, Book> {


        void onSelectionChanged(Feature feature, boolean hasSelectedBooks);


        void onLoaded(List<? extends Book> books);


        void onRemoved(List<? extends Book> books);


    }

}
