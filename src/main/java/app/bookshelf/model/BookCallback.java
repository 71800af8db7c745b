/*
 * Callback that receives a book once it is saved and ready.
 */
package app.bookshelf.model;

public interface BookCallback {
    void onBookReady(ReadingBook book);
}
