package app.bookshelf.model;

import android.database.Cursor;

import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookType;

/**
 * Factory for creating {@link ReadingBook} instances.
 */
public interface BookItemFactory {

    /**
     * Builds a ReadingBook tied to store from a cursor row, using the given format.
     */
    ReadingBook createFromCursor(
            BookRecord2 store,
            BookFormat format,
            Cursor cursor
    );

    /**
     * Builds a ReadingBook tied to store from explicit field values.
     */
    ReadingBook createFromFields(
            BookRecord2 store,
            BookFormat format,
            long id,
            BookPackageType packageType,
            BookType bookType,
            BookState state,
            boolean fromSearch
    );
}
