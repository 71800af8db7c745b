/*
 * Fixed snapshot of a serial book's reading state: title, author, cover, current chapter, reading
 * position, reading statistics and the serial's free-chapter and wait-for-free terms. One
 * constructor builds it from a LocalBook and its ReadingStats. The other reads it back from a
 * database row by column name, parsing the stored position as EPUB and the statistics from a
 * string. create accepts serial books only.
 */
package app.bookshelf.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;

import app.cache.sqlite.CursorUtils;
import app.epub.render.EpubPosition;

public class BookRecord {
    public final String author;
    public final String bookId;
    public final String bookName;
    public final String chapterDesc;
    public final String chapterId;
    public final long chapterIndex;
    public final PageDocumentHolder lastReadingPosition;
    public final long lastReadingDate;
    public final String coverUri;
    public final long readChars;
    public final ReadingStats readingStats;
    public final int chapterCount;
    public final int freeChapterCount;
    public final boolean finished;
    public final String language;
    public final String firstCategory;
    public final LimitedFreeStatus limitedFreeStatus;
    public final long waitMinutes;
    public final int waitFreeType;
    public final boolean adUnlocked;
    public final String cp;

    /**
     * Returns null for a book that is not serial, so only serials get a record through this
     * factory.
     */
    public static BookRecord create(LocalBook book, ReadingStats stats) {
        if (!book.isSerial()) {
            return null;
        }
        return new BookRecord(book, stats);
    }

    public static BookRecord fromCursor(Cursor cursor) {
        return new BookRecord(cursor);
    }

    public BookRecord(LocalBook book, ReadingStats stats) {
        // The reading position is cast to EpubPosition, so the book must hold an EPUB position;
        // any other position type throws ClassCastException here.
        EpubPosition document = (EpubPosition) book.getReadingPosition().position;
        this.chapterIndex = document.getChapterIndex();
        this.chapterId = document.getChapterId();
        String[] ids = book.getChapterEntries();
        // Entries come in pairs; the second of each pair is the chapter description.
        if (ids != null && ids.length > 0 && this.chapterIndex < ids.length / 2) {
            // With six entries there are three chapters: chapterIndex 1 reads ids[3], while
            // chapterIndex 3 fails the bound and gives an empty description.
            this.chapterDesc = ids[((int) this.chapterIndex * 2) + 1];
        } else {
            this.chapterDesc = "";
        }
        // keyed by the fiction id: a book read off the shelf has no shelf id
        this.bookId = book.getBookUuid();
        this.bookName = book.getBookName();
        this.author = book.getAuthor();
        this.coverUri = book.getOnlineCoverUri();
        this.lastReadingDate = book.getLastReadingDate();
        this.lastReadingPosition = book.getReadingPosition();
        this.readChars = stats.readChars;
        this.chapterCount = book.getChapterCount();
        // The serial detail and its category are dereferenced without checks, so both must be
        // non-null.
        FictionDetailInfo volume = book.getSerialDetail();
        this.freeChapterCount = volume.freeChapterCount;
        this.cp = volume.publisher;
        // Only the first comma-separated category is kept: "Fantasy,Romance" gives "Fantasy", and
        // an empty category gives an empty string, since splitting "" yields one empty element.
        String[] categories = volume.category.split(",");
        this.firstCategory = categories[0];
        this.language = volume.language;
        this.finished = volume.finished;
        this.limitedFreeStatus = volume.limitFreeStatus;
        this.waitMinutes = volume.waitInMinutes;
        this.waitFreeType = volume.waitFreeType;
        this.adUnlocked = volume.adUnlock;
        this.readingStats = stats;
    }

    /**
     * Each value is looked up by column name, so the query may return its columns in any order.
     * Unlike the other constructor, this one does not require a serial book.
     */
    public BookRecord(Cursor cursor) {
        this.bookId = CursorUtils.getString(cursor, cursor.getColumnIndex("book_id"));
        this.bookName = CursorUtils.getString(cursor, cursor.getColumnIndex("book_name"));
        this.author = CursorUtils.getString(cursor, cursor.getColumnIndex("author"));
        this.coverUri = CursorUtils.getString(cursor, cursor.getColumnIndex("online_cover_uri"));
        this.chapterId = CursorUtils.getString(cursor, cursor.getColumnIndex("chapter_id"));
        this.chapterIndex = CursorUtils.getLong(cursor, cursor.getColumnIndex("chapter_index"));
        this.chapterDesc = CursorUtils.getString(cursor, cursor.getColumnIndex("chapter_des"));
        this.lastReadingDate = CursorUtils.getLong(cursor, cursor.getColumnIndex("last_reading_date"));
        String pageDocumentHolder = CursorUtils.getString(cursor, cursor.getColumnIndex("last_reading_position"));
        // The stored position string is always parsed as EPUB, matching the EpubPosition the other
        // constructor requires.
        this.lastReadingPosition = new PageDocumentHolder(BookFormat.EPUB, pageDocumentHolder);
        this.readChars = CursorUtils.getLong(cursor, cursor.getColumnIndex("read_chars"));
        this.chapterCount = CursorUtils.getInt(cursor, cursor.getColumnIndex("chapter_count"));
        this.freeChapterCount = CursorUtils.getInt(cursor, cursor.getColumnIndex("free_chapter_count"));
        // Flags are stored as integers and only exactly 1 counts as true, so 0 or any other value
        // reads as false; ad_unlock below follows the same rule.
        this.finished = CursorUtils.getInt(cursor, cursor.getColumnIndex("finish")) == 1;
        this.language = CursorUtils.getString(cursor, cursor.getColumnIndex("language"));
        this.firstCategory = CursorUtils.getString(cursor, cursor.getColumnIndex("book_first_category"));
        this.cp = CursorUtils.getString(cursor, cursor.getColumnIndex("book_cp"));
        String limitedFree = CursorUtils.getString(cursor, cursor.getColumnIndex("limited_free_status"));
        this.limitedFreeStatus = new LimitedFreeStatus(limitedFree);
        // wait_in_minutes is read as an int and widened to the long field.
        this.waitMinutes = CursorUtils.getInt(cursor, cursor.getColumnIndex("wait_in_minutes"));
        this.waitFreeType = CursorUtils.getInt(cursor, cursor.getColumnIndex("wait_free_type"));
        this.adUnlocked = CursorUtils.getInt(cursor, cursor.getColumnIndex("ad_unlock")) == 1;
        String stats = CursorUtils.getString(cursor, cursor.getColumnIndex("reading_stats"));
        // A missing or empty reading_stats column yields default statistics instead of parsing an
        // empty string.
        if (TextUtils.isEmpty(stats)) {
            this.readingStats = new ReadingStats();
        } else {
            this.readingStats = new ReadingStats(stats);
        }
    }
}
