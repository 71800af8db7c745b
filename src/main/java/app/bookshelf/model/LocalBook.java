package app.bookshelf.model;

import android.database.Cursor;

import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookType;

/**
 * A book read chapter by chapter from the store (SerialBook is the one kind): its serial detail
 * and its chapter list as id and title pairs.
 */
public abstract class LocalBook extends ReadingBook {
    public LocalBook(BookRecord2 shelf, long bookId, BookPackageType packageType, BookType bookType, BookState state, boolean newlyAdded, boolean placeholder) {
        super(shelf, bookId, packageType, bookType, state, newlyAdded, placeholder);
    }

    public LocalBook(BookRecord2 shelf, Cursor cursor) {
        super(shelf, cursor);
    }

    public abstract FictionDetailInfo getSerialDetail();

    /**
     * Chapter ids and titles: [id0, title0, id1, title1, ...].
     */
    public abstract String[] getChapterEntries();

    public abstract int getChapterCount();

    /**
     * Saving a new reading position also records the book in the reading history.
     */
    @Override
    public void flush() {
        boolean read = isDirty(DIRTY_BASE) && readingPosition.position != null && getSerialDetail() != null;
        super.flush();
        if (read) {
            BookRecord last = BookshelfManager.getInstance().getBookRecord(getBookId());
            BookRecord record = BookRecord.create(this, last != null ? last.readingStats : new ReadingStats());
            if (record != null) {
                BookshelfManager.getInstance().saveBookRecord(record);
            }
        }
    }
}
