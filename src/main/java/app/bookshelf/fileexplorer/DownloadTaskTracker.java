package app.bookshelf.fileexplorer;

import app.bookshelf.model.BookFolder;
import app.bookshelf.model.BookTask;
import app.bookshelf.model.BookshelfManager;
import app.context.weak.ContextFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shelf's items as the library pages see them (a context feature of the library).
 */
public class DownloadTaskTracker implements ContextFeature {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Told when the shelf's items change.
     */
    public interface Listener {
        default void onItemsChanged() {
        }
    }

    public List<BookTask> getAllItems() {
        return new ArrayList<>(BookshelfManager.getInstance().getBooks());
    }

    /**
     * The items of a folder; the shelf has only the root folder, which holds every book.
     */
    public List<BookTask> getFolderItems(BookFolder folder) {
        return getAllItems();
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
