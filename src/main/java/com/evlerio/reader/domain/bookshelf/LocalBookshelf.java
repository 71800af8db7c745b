package com.evlerio.reader.domain.bookshelf;

import app.bookshelf.model.BookTask;
import app.bookshelf.model.ReadingBook;

/**
 * The local bookshelf as its listeners see it; app.bookshelf.model.BookshelfManager implements it.
 * Callers implement the callbacks of their own vocabulary; the manager calls every one.
 */
public interface LocalBookshelf {
    interface BookshelfListener {
        default void onBookshelfChanged() {
        }

        default void onBookshelfUpdated() {
        }

        default void onReadingBookChanged(ReadingBook book) {
        }
    }

    interface ItemChangeListener {
        default void onItemMoved(BookTask task, int newPosition) {
        }

        default void onBooksUpdated() {
        }
    }

    interface ShelfStateListener {
        default void onBooksSynced() {
        }
    }

    interface BookChangeListener {
        default void onBookChanged(ReadingBook book) {
        }
    }

    interface BookStateListener {
        default void onBookStateChanged(ReadingBook book) {
        }
    }
}
