package app.bookshelf.model;

/**
 * Whether the current thread holds a shelf book's lock.
 */
public class BookLock {
    public static boolean isLocked(String bookId) {
        return BookshelfManager.getInstance().getStore().isLocked(bookId);
    }
}
