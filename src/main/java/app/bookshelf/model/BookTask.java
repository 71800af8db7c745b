package app.bookshelf.model;

/**
 * One item on the shelf: a book (ReadingBook) or a folder (BookFolder).
 */
public abstract class BookTask {
    public abstract String getTitle();
}
