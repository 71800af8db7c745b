package com.evlerio.reader.domain.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bookshelf database: the "books" table (one row per shelf book, columns in the order of
 * {@link BooksTable.Column}, so a column's ordinal is its index in a "SELECT *" cursor) and the
 * "history" table (one row per book read, the columns that BookRecord reads by name) and the
 * "annotations" table (a book's bookmarks, highlights and notes, read by ReadingBook).
 */
public class BookshelfHelper extends SQLiteOpenHelper {
    public static final String BOOKS = "books";
    public static final String HISTORY = "history";

    public BookshelfHelper(Context context, String name) {
        super(context, name, null, 2);
    }

    public static class BooksTable {
        /**
         * The books table's columns; toString() is the SQL name, ordinal() the cursor index.
         */
        public enum Column {
            _id, BOOK_UUID, BOOK_URI, PACKAGE_TYPE, BOOK_TYPE, BOOK_STATE, BOOK_FORMAT, BOOK_CONTENT, LIMIT_TYPE,
            TITLE, AUTHOR, COVER_URI, ONLINE_COVER_URI, PRICE, CENT, ADDED_TIME, LAST_READING_DATE, READING_POSITION,
            READING_PROGRESS, DOWNLOAD_PROGRESS, SOURCE_INFO,
            SERIAL_CHAPTERS, SERIAL_PRICES, SERIAL_SHA1S, SERIAL_DETAIL, SERIAL_UPDATES, DRM, SERIAL_DISCOUNT_INFO,
            ALL_CHAPTERS_DOWNLOADED, VIEWED_AD
        }

        /**
         * The same columns, read by the book classes shared by every book type; ordinals match Column.
         */
        public enum CommonColumn {
            _id, BOOK_UUID, BOOK_URI, PACKAGE_TYPE, BOOK_TYPE, BOOK_STATE, BOOK_FORMAT, BOOK_CONTENT, LIMIT_TYPE,
            TITLE, AUTHOR, COVER_URI, ONLINE_COVER_URI, PRICE, CENT, ADDED_TIME, LAST_READING_DATE, READING_POSITION,
            READING_PROGRESS, DOWNLOAD_PROGRESS, SOURCE_INFO,
            SERIAL_CHAPTERS, SERIAL_PRICES, SERIAL_SHA1S, SERIAL_DETAIL, SERIAL_UPDATES, DRM, SERIAL_DISCOUNT_INFO,
            ALL_CHAPTERS_DOWNLOADED, VIEWED_AD
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE books (_id INTEGER PRIMARY KEY AUTOINCREMENT, BOOK_UUID TEXT, BOOK_URI TEXT,"
                + " PACKAGE_TYPE TEXT, BOOK_TYPE TEXT, BOOK_STATE TEXT, BOOK_FORMAT TEXT, BOOK_CONTENT TEXT, LIMIT_TYPE TEXT,"
                + " TITLE TEXT, AUTHOR TEXT, COVER_URI TEXT, ONLINE_COVER_URI TEXT, PRICE INTEGER, CENT INTEGER,"
                + " ADDED_TIME INTEGER, LAST_READING_DATE INTEGER, READING_POSITION TEXT, READING_PROGRESS REAL,"
                + " DOWNLOAD_PROGRESS INTEGER, SOURCE_INFO TEXT, SERIAL_CHAPTERS BLOB, SERIAL_PRICES BLOB,"
                + " SERIAL_SHA1S BLOB, SERIAL_DETAIL TEXT, SERIAL_UPDATES INTEGER, DRM TEXT, SERIAL_DISCOUNT_INFO TEXT,"
                + " ALL_CHAPTERS_DOWNLOADED INTEGER, VIEWED_AD INTEGER)");
        db.execSQL("CREATE TABLE history (book_id TEXT PRIMARY KEY, book_name TEXT, author TEXT, online_cover_uri TEXT,"
                + " chapter_id TEXT, chapter_index INTEGER, chapter_des TEXT, last_reading_date INTEGER,"
                + " last_reading_position TEXT, read_chars INTEGER, chapter_count INTEGER, free_chapter_count INTEGER,"
                + " finish INTEGER, language TEXT, book_first_category TEXT, book_cp TEXT, limited_free_status TEXT,"
                + " wait_in_minutes INTEGER, wait_free_type INTEGER, ad_unlock INTEGER, reading_stats TEXT)");
        createAnnotationsTable(db);
    }

    /** One row per annotation: its book's row id, its type, its two positions (a JSON array), note and times. */
    public static void createAnnotationsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE annotations (id TEXT PRIMARY KEY, book_id INTEGER, type TEXT, positions TEXT,"
                + " note TEXT, extra TEXT, create_time INTEGER, modify_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            createAnnotationsTable(db);
        }
    }
}
