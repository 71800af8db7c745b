package app.bookshelf.fileexplorer;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;

import app.bookshelf.BookManagerView;
import app.bookshelf.model.BookFolder;
import app.bookshelf.model.BookTask;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.recommend.RecommendCardListController;
import app.context.weak.ContextFeature;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.ui.widget.RecommendBannerAdapter;
import app.util2.UiThreads;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shelf's edit mode (a context feature of the library): whether the shelf is being edited,
 * which books are selected, and the deletes and imports that change the shelf. Selecting is
 * {@link #select}, deselecting {@link #deselect}; {@link #removeBooks} deletes books.
 */
public class ShelfView implements ContextFeature {
    public final FeatureHost host;
    public final PageTrackNode trackNode = new PageTrackNode("library");
    public final LinkedList<BookTask> selectedItems = new LinkedList<>();
    public final CopyOnWriteArrayList<ShelfViewListener> listeners = new CopyOnWriteArrayList<>();
    public BookManagerView managerView = null;
    public boolean editing = false;

    public interface ShelfViewListener {
        void onItemsAdded(ShelfView shelfView, List<BookTask> items);

        void onItemsRemoved(ShelfView shelfView, List<BookTask> items);

        void onSelectModeChanged(ShelfView shelfView, boolean selectMode);

        /** The shelf's items changed their content (a section's data arrived): show them again. */
        default void onItemsChanged(ShelfView shelfView) {
        }
    }

    public ShelfView(FeatureHost host) {
        this.host = host;
    }

    public PageTrackNode getTrackNode() {
        return trackNode;
    }

    public BookshelfManager getBookshelfManager() {
        return BookshelfManager.getInstance();
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isSelected(BookTask item) {
        return selectedItems.contains(item);
    }

    public List<BookTask> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * How many items of the folder are selected.
     */
    public int getSelectedCount(BookFolder folder) {
        int count = 0;
        for (BookTask item : host.getFeature(DownloadTaskTracker.class).getFolderItems(folder)) {
            if (selectedItems.contains(item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Selects the items.
     */
    public void select(BookTask... items) {
        List<BookTask> added = new LinkedList<>();
        for (BookTask item : items) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
                added.add(item);
            }
        }
        for (ShelfViewListener listener : listeners) {
            listener.onItemsAdded(this, added);
        }
    }

    /**
     * Deselects the items.
     */
    public void deselect(BookTask... items) {
        List<BookTask> removed = new LinkedList<>();
        for (BookTask item : items) {
            if (selectedItems.remove(item)) {
                removed.add(item);
            }
        }
        for (ShelfViewListener listener : listeners) {
            listener.onItemsRemoved(this, removed);
        }
    }

    /**
     * Selects every item of the shelf.
     */
    public void selectAll() {
        select(host.getFeature(DownloadTaskTracker.class).getAllItems().toArray(new BookTask[0]));
    }

    /**
     * Deselects every item.
     */
    public void deselectAll() {
        deselect(selectedItems.toArray(new BookTask[0]));
    }

    public void clearSelection() {
        deselectAll();
    }

    /**
     * Starts editing: the shelf shows its check boxes and the edit bar comes up.
     */
    public void open() {
        if (editing) {
            return;
        }
        editing = true;
        managerView = new BookManagerView(host);
        host.getFeature(ReaderFeature.class).showPopup(managerView);
        for (ShelfViewListener listener : listeners) {
            listener.onSelectModeChanged(this, true);
        }
    }

    /**
     * Ends editing: the edit bar slides away and the selection is cleared.
     */
    public void close() {
        if (!editing) {
            return;
        }
        editing = false;
        if (managerView != null) {
            managerView.hideManager();
            managerView = null;
        }
        selectedItems.clear();
        for (ShelfViewListener listener : listeners) {
            listener.onSelectModeChanged(this, false);
        }
    }

    /**
     * Has the shelf list loaded again.
     */
    public void reload() {
        BookshelfManager.getInstance().notifyBookshelfChanged();
    }

    public void dismiss() {
        close();
        for (ShelfViewListener listener : listeners) {
            listener.onItemsChanged(this);
        }
    }

    /**
     * Deletes the books from the shelf, then runs onDone (or onFailed when nothing was deleted).
     */
    public void removeBooks(List<ReadingBook> books, Runnable onDone, Runnable onFailed) {
        if (books.isEmpty()) {
            if (onFailed != null) {
                onFailed.run();
            }
            return;
        }
        selectedItems.removeAll(books);
        BookshelfManager.getInstance().removeBooks(books);
        for (ShelfViewListener listener : listeners) {
            listener.onItemsRemoved(this, new ArrayList<BookTask>(books));
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    /**
     * Puts the files on the shelf off the main thread; beforeImport runs first and afterImport
     * when all are imported, both on the main thread.
     */
    public void importFiles(final List<File> files, final Runnable beforeImport, final Runnable afterImport) {
        if (beforeImport != null) {
            beforeImport.run();
        }
        new Thread(() -> {
            for (File file : files) {
                BookshelfManager.getInstance().importBook(file);
            }
            if (afterImport != null) {
                UiThreads.runOnMain(afterImport);
            }
        }).start();
    }

    /**
     * Opens the full list of the recommended fictions; when it closes, the list hands the cards
     * it stood at back to the banner.
     */
    public void addRecommendations(List<RecommendFictionItem> items, RecommendBannerAdapter banner) {
        host.getFeature(ReaderFeature.class).pushPageSmoothly(
                new RecommendCardListController(host, items, banner, trackNode), null);
    }

    public void addListener(ShelfViewListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(ShelfViewListener listener) {
        listeners.remove(listener);
    }
}
