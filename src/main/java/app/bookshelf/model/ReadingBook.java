package app.bookshelf.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.domain.bookshelf.AnnotationType;
import com.evlerio.reader.domain.bookshelf.BookContent;
import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;
import com.evlerio.reader.domain.provider.BookshelfHelper.BooksTable.Column;

import app.cache.sqlite.CursorUtils;
import app.epub.render.EpubFileDocument;
import app.image.render.Document2;
import app.image.render.EngineCallback;

import app.util2.OptionalValue;
import reader.txt.flow.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RunnableFuture;

/**
 * A book on the shelf: one row of the "books" table. Fields change under the shelf's book lock and
 * mark dirty bits; {@link #flush()} writes the row back.
 */
public class ReadingBook extends BookTask {
    public static final int DIRTY_BASE = 1;

    /**
     * Where a book's file came from: its download uri and the file's md5.
     */
    public static class SourceInfo {
        public String uri = "";
        public String md5 = "";
        public String sha1 = "";
        public String version = "";
        public int changedFlags = 0;

        /**
         * Records which of the book's values the new source changed.
         */
        public void markChanged(int flags) {
            changedFlags |= flags;
        }
    }

    /**
     * Values kept for a book outside the table.
     */
    public static class BookExtras {
        public boolean adFlag = false;
    }

    public final BookRecord2 shelf;
    public long id;
    public BookPackageType packageType;
    public BookType bookType;
    public BookState state;
    public BookFormat format = BookFormat.UNKNOWN;
    public BookContent content = BookContent.UNKNOWN;
    public BookLimitType limitType = BookLimitType.NONE;
    public String bookUuid = "";
    public String bookUri = "";
    public String title = "";
    public String author = "";
    public String coverUri = "";
    public String onlineCoverUri = "";
    public long price = 0;
    public int bookCent = 0;
    public long addedTime = 0;
    public long lastReadingDate = 0;
    public PageDocumentHolder readingPosition;
    public int downloadProgress = 0;
    public final SourceInfo sourceInfo = new SourceInfo();
    public final BookExtras bookExtras = new BookExtras();
    public boolean newlyAdded;
    public boolean placeholder;
    public boolean loaded;
    public int dirtyFlags = 0;
    public boolean marked = false;
    /**
     * The book's download status code, as the download task last set it.
     */
    public int statusFlag = 0;
    public long lastUpdateTime = 0;
    /** The book's bookmarks, highlights and notes, read from the annotations table on first use. */
    public final List<Annotation> annotations = new ArrayList<>();
    public boolean annotationsLoaded = false;

    public ReadingBook(BookRecord2 shelf, long bookId, BookPackageType packageType, BookType bookType, BookState state, boolean newlyAdded, boolean placeholder) {
        this.shelf = shelf;
        this.id = bookId;
        this.packageType = packageType;
        this.bookType = bookType;
        this.state = state;
        this.newlyAdded = newlyAdded;
        this.placeholder = placeholder;
        this.loaded = true;
        this.readingPosition = new PageDocumentHolder(BookFormat.UNKNOWN, null);
    }

    /**
     * Reads the common columns of a "SELECT *" row of the books table.
     */
    public ReadingBook(BookRecord2 shelf, Cursor cursor) {
        this.shelf = shelf;
        this.id = cursor.getLong(Column._id.ordinal());
        this.packageType = BookPackageType.valueOf(CursorUtils.getString(cursor, Column.PACKAGE_TYPE.ordinal(), BookPackageType.UNKNOWN.name()));
        this.bookType = BookType.valueOf(CursorUtils.getString(cursor, Column.BOOK_TYPE.ordinal(), BookType.NORMAL.name()));
        this.state = BookState.valueOf(CursorUtils.getString(cursor, Column.BOOK_STATE.ordinal(), BookState.NORMAL.name()));
        this.format = BookFormat.valueOf(CursorUtils.getString(cursor, Column.BOOK_FORMAT.ordinal(), BookFormat.UNKNOWN.name()));
        this.content = BookContent.valueOf(CursorUtils.getString(cursor, Column.BOOK_CONTENT.ordinal(), BookContent.UNKNOWN.name()));
        this.limitType = BookLimitType.valueOf(CursorUtils.getString(cursor, Column.LIMIT_TYPE.ordinal(), BookLimitType.NONE.name()));
        this.bookUuid = CursorUtils.getString(cursor, Column.BOOK_UUID.ordinal());
        this.bookUri = CursorUtils.getString(cursor, Column.BOOK_URI.ordinal());
        this.title = CursorUtils.getString(cursor, Column.TITLE.ordinal());
        this.author = CursorUtils.getString(cursor, Column.AUTHOR.ordinal());
        this.coverUri = CursorUtils.getString(cursor, Column.COVER_URI.ordinal());
        this.onlineCoverUri = CursorUtils.getString(cursor, Column.ONLINE_COVER_URI.ordinal());
        this.price = CursorUtils.getLong(cursor, Column.PRICE.ordinal());
        this.bookCent = CursorUtils.getInt(cursor, Column.CENT.ordinal());
        this.addedTime = CursorUtils.getLong(cursor, Column.ADDED_TIME.ordinal());
        this.lastReadingDate = CursorUtils.getLong(cursor, Column.LAST_READING_DATE.ordinal());
        this.readingPosition = new PageDocumentHolder(format, CursorUtils.getString(cursor, Column.READING_POSITION.ordinal()));
        this.downloadProgress = CursorUtils.getInt(cursor, Column.DOWNLOAD_PROGRESS.ordinal());
        this.sourceInfo.uri = CursorUtils.getString(cursor, Column.SOURCE_INFO.ordinal());
        this.newlyAdded = false;
        this.placeholder = false;
        this.loaded = false;
    }

    /**
     * Loads the rest of the row (what subclasses read in loadFromCursor) on first use.
     */
    public void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery("SELECT * FROM books WHERE _id = ?", new String[]{getBookId()});
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor);
            }
        } catch (Exception e) {
            // the row stays as read at construction
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void loadFromCursor(Cursor cursor) throws Exception {
    }

    public void fillContentValues(ContentValues values) throws Exception {
        if (isDirty(DIRTY_BASE)) {
            values.put(Column.BOOK_UUID.toString(), bookUuid);
            values.put(Column.BOOK_URI.toString(), bookUri);
            values.put(Column.PACKAGE_TYPE.toString(), packageType.name());
            values.put(Column.BOOK_TYPE.toString(), bookType.name());
            values.put(Column.BOOK_STATE.toString(), state.name());
            values.put(Column.BOOK_FORMAT.toString(), format.name());
            values.put(Column.BOOK_CONTENT.toString(), content.name());
            values.put(Column.LIMIT_TYPE.toString(), limitType.name());
            values.put(Column.TITLE.toString(), title);
            values.put(Column.AUTHOR.toString(), author);
            values.put(Column.COVER_URI.toString(), coverUri);
            values.put(Column.ONLINE_COVER_URI.toString(), onlineCoverUri);
            values.put(Column.PRICE.toString(), price);
            values.put(Column.CENT.toString(), bookCent);
            values.put(Column.ADDED_TIME.toString(), addedTime);
            values.put(Column.LAST_READING_DATE.toString(), lastReadingDate);
            values.put(Column.READING_POSITION.toString(), readingPosition.toString());
            values.put(Column.READING_PROGRESS.toString(), readingPosition.progress);
            values.put(Column.DOWNLOAD_PROGRESS.toString(), downloadProgress);
            values.put(Column.SOURCE_INFO.toString(), sourceInfo.uri);
        }
    }

    public final void markDirty(int flag) {
        dirtyFlags |= flag;
    }

    public final boolean isDirty(int flag) {
        return (dirtyFlags & flag) != 0;
    }

    public final boolean isDirty() {
        return dirtyFlags != 0;
    }

    /**
     * Writes the dirty columns to the books table and clears the dirty bits.
     */
    public void flush() {
        try {
            shelf.lockBook(getBookId());
            if (dirtyFlags == 0) {
                return;
            }
            ContentValues values = new ContentValues();
            fillContentValues(values);
            if (values.size() > 0) {
                getDatabase().update("books", values, "_id = ?", new String[]{getBookId()});
            }
            dirtyFlags = 0;
        } catch (Exception e) {
            // the values stay dirty for the next flush
        } finally {
            shelf.unlockBook(getBookId());
        }
    }

    public final BookRecord2 getShelf() {
        return shelf;
    }

    public final SQLiteDatabase getDatabase() {
        return shelf.getDatabase();
    }

    /**
     * A local EPUB or PDF file is read from the file (it throws when the file can't be read); a book
     * of another kind opens no document here.
     */
    public Document2 createDocument(PayListener listener, EngineCallback callback) throws IOException {
        if (packageType == BookPackageType.EPUB) {
            return new EpubFileDocument(this);
        } else if (packageType == BookPackageType.PDF) {
            File file = getBookFile();
            if (file == null) {
                throw new IOException("The book has no local file");
            }
            return new PdfDocument(file.getPath(), getTitle());
        }
        return null;
    }

    /**
     * The book's shelf id (its row id) as text.
     */
    public final String getBookId() {
        return String.valueOf(id);
    }

    public final BookType getBookType() {
        return bookType;
    }

    public final BookPackageType getBookPackageType() {
        return packageType;
    }

    public final BookState getBookState() {
        return state;
    }

    public final BookFormat getBookFormat() {
        return format;
    }

    public final BookFormat getFormat() {
        return format;
    }

    public final String getBookUuid() {
        return bookUuid;
    }

    public final String getUuid() {
        return bookUuid;
    }

    /**
     * A store book's fiction id is its uuid.
     */
    public final String getFictionId() {
        return bookUuid;
    }

    public final String getBookUri() {
        return bookUri;
    }

    /**
     * The book's local file, or null for a book with no file uri.
     */
    public final File getBookFile() {
        if (TextUtils.isEmpty(bookUri)) {
            return null;
        }
        String path = Uri.parse(bookUri).getPath();
        return path == null ? null : new File(path);
    }

    public final String getFileName() {
        File file = getBookFile();
        return file == null ? "" : file.getName();
    }

    public final String getBookPath() {
        File file = getBookFile();
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * A local book is valid while its file exists.
     */
    public boolean isValid() {
        File file = getBookFile();
        return file != null && file.exists();
    }

    @Override
    public final String getTitle() {
        return title;
    }

    public final String getBookName() {
        return title;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getCoverUri() {
        return coverUri;
    }

    public final String getOnlineCoverUri() {
        return onlineCoverUri;
    }

    public final long getAddedTime() {
        return addedTime;
    }

    public final long getLastReadingDate() {
        return lastReadingDate;
    }

    public final int getCent() {
        return bookCent;
    }

    public final long getPrice() {
        return price;
    }

    public final BookLimitType getLimitType() {
        return limitType;
    }

    public final boolean isTimeLimited() {
        return limitType == BookLimitType.TIME;
    }

    public final PageDocumentHolder getPageDocument() {
        return readingPosition;
    }

    public final PageDocumentHolder getReadingPosition() {
        return readingPosition;
    }

    /** The reading position, which also holds the book's own reading prefs. */
    public final PageDocumentHolder getPrefsHolder() {
        return readingPosition;
    }

    public final Annotation[] getAnnotations() {
        loadAnnotations();
        return annotations.toArray(new Annotation[0]);
    }

    /** Adds the annotation and stores it. */
    public final void addAnnotation(Annotation annotation) {
        loadAnnotations();
        annotations.add(annotation);
        saveAnnotation(annotation);
    }

    public final void removeAnnotation(Annotation annotation) {
        annotations.remove(annotation);
        try {
            getDatabase().delete("annotations", "id = ?", new String[]{annotation.getId()});
        } catch (Exception e) {
            // the row stays; it is read again with the book
        }
    }

    /** Writes the annotation's row (again, after its note changed). */
    public final void saveAnnotation(Annotation annotation) {
        ContentValues values = new ContentValues();
        values.put("id", annotation.getId());
        values.put("book_id", id);
        values.put("type", annotation.getType().name());
        values.put("positions", annotation.positionsToJson());
        values.put("note", annotation.getNote());
        values.put("extra", annotation.getExtra());
        values.put("create_time", annotation.getCreateTime());
        values.put("modify_time", annotation.getModifyTime());
        try {
            getDatabase().insertWithOnConflict("annotations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            // kept in memory only while the book is open
        }
    }

    /** Reads the book's annotations from the table once. */
    public final void loadAnnotations() {
        if (annotationsLoaded) {
            return;
        }
        annotationsLoaded = true;
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery("SELECT type, id, positions, note, extra, create_time, modify_time FROM annotations WHERE book_id = ? ORDER BY create_time", new String[]{getBookId()});
            while (cursor.moveToNext()) {
                Annotation annotation = Annotation.create(AnnotationType.valueOf(cursor.getString(0)), cursor.getString(1));
                annotation.parsePositions(format, cursor.getString(2));
                annotation.setNote(cursor.getString(3));
                annotation.setExtra(cursor.getString(4));
                annotation.setCreateTime(cursor.getLong(5));
                annotation.setModifyTime(cursor.getLong(6));
                annotations.add(annotation);
            }
        } catch (Exception e) {
            // a book without a shelf keeps its annotations in memory
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final PageDocumentHolder getReadProgress() {
        return readingPosition;
    }

    public final BookExtras getBookExtras() {
        return bookExtras;
    }

    public final boolean isNewlyAdded() {
        return newlyAdded;
    }

    public final boolean isPlaceholder() {
        return placeholder;
    }

    public final boolean isSerial() {
        return bookType == BookType.SERIAL;
    }

    public boolean hasSerialInfo() {
        return false;
    }

    /**
     * A book from the store (a serial or its trial), as opposed to an imported file.
     */
    public final boolean isStoreBook() {
        return !TextUtils.isEmpty(bookUuid) && (bookType == BookType.SERIAL || bookType == BookType.TRIAL);
    }

    /**
     * A book kept in the account's cloud and not downloaded to this device.
     */
    public final boolean isCloudBook() {
        return state == BookState.CLOUD_ONLY;
    }

    /**
     * Only store books can be put on the shelf from the reader; a local file is on it once imported.
     */
    public boolean isAddableToShelf() {
        return isStoreBook();
    }

    /**
     * A serial kept in the account's cloud, none of it on this device.
     */
    public final boolean isCloudFiction() {
        return isSerial() && isCloudBook();
    }

    /**
     * A book with no chapters of its own has none left to download.
     */
    public boolean hasUndownloadedChapters() {
        return false;
    }

    public boolean isDownloadPaused() {
        return false;
    }

    /**
     * A book with no chapters of its own has nothing to resume.
     */
    public void resumeDownload(OptionalValue<Boolean> wifiOnly) {
    }

    /**
     * Downloads the book from the url (for a serial, the chapter ids in its fragment). Whether
     * mobile data may be used is the download policy's setting.
     */
    public void download(String title, String url, String md5, String sha1, boolean update, OptionalValue<Boolean> wifiOnly) {
        sourceInfo.uri = url;
        sourceInfo.md5 = md5;
        sourceInfo.sha1 = sha1;
        updateDownloadStatus(new DownloadStatus(4, url));
    }

    public boolean isDownloadable() {
        return state == BookState.CLOUD_ONLY;
    }

    public final boolean isMarked() {
        return marked;
    }

    public String getCategory() {
        return getCategoryId();
    }

    public String getCategoryId() {
        return "";
    }

    public String getLanguage() {
        return "";
    }

    /** English books keep their font choice under the reader's English font keys. */
    public boolean hasSeparateFontUris() {
        return "en".equalsIgnoreCase(getLanguage());
    }

    public long getAuthTime() {
        return 0;
    }

    public LimitedFreeStatus getLimitedFreeStatus() {
        return new LimitedFreeStatus();
    }

    public boolean supportsAdUnlock() {
        return false;
    }

    public boolean canWaitToUnlock() {
        return false;
    }

    public boolean hasViewedAdFlag() {
        return bookExtras.adFlag;
    }

    public final void setStatusFlag(int flag) {
        this.statusFlag = flag;
    }

    public RunnableFuture<?> pollPendingTask() {
        return null;
    }

    /**
     * A book with no download of its own takes the state the status names.
     */
    public void updateDownloadStatus(DownloadStatus status) {
        if (status.isIdle()) {
            state = BookState.NORMAL;
        } else {
            state = BookState.DOWNLOADING;
        }
        markDirty(DIRTY_BASE);
    }

    public Map<String, Serializable> getStatParams(String page, String action, Map<String, Serializable> params) {
        Map<String, Serializable> result = params == null ? new HashMap<>() : new HashMap<>(params);
        result.put("book_id", bookUuid);
        result.put("book_name", title);
        result.put("book_type", isSerial() ? "serial" : "local");
        return result;
    }

    public final void setBookUuid(String bookUuid) {
        this.bookUuid = bookUuid;
        markDirty(DIRTY_BASE);
    }

    public final void setBookUri(String bookUri) {
        this.bookUri = bookUri;
        markDirty(DIRTY_BASE);
    }

    public final void setBookFormat(BookFormat format) {
        this.format = format;
        markDirty(DIRTY_BASE);
    }

    public final void setTitle(String title) {
        this.title = title;
        markDirty(DIRTY_BASE);
    }

    public final void setAuthor(String author) {
        this.author = author;
        markDirty(DIRTY_BASE);
    }

    public final void setAuthorLine(String author) {
        setAuthor(author);
    }

    public final void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
        markDirty(DIRTY_BASE);
    }

    public final void setOnlineCoverUri(String onlineCoverUri) {
        this.onlineCoverUri = onlineCoverUri;
        markDirty(DIRTY_BASE);
    }

    public final void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
        markDirty(DIRTY_BASE);
    }

    public final void setAddedDate(long addedTime) {
        setAddedTime(addedTime);
    }

    public final void setLastReadingDate(long date) {
        this.lastReadingDate = date;
        markDirty(DIRTY_BASE);
    }

    public final void setLimitType(BookLimitType limitType) {
        this.limitType = limitType;
        markDirty(DIRTY_BASE);
    }

    public final void setBookContent(BookContent content) {
        this.content = content;
        markDirty(DIRTY_BASE);
    }

    public final void setPrice(long price) {
        this.price = price;
        markDirty(DIRTY_BASE);
    }

    public final void setReadingPosition(PageDocumentHolder position) {
        this.readingPosition = position;
        markDirty(DIRTY_BASE);
    }

    /**
     * When the book's store detail was last loaded.
     */
    public final void setLastUpdateTime(long time) {
        this.lastUpdateTime = time;
    }

    /**
     * A store book can be read online; a local book only from its file.
     */
    public boolean isReadable() {
        return isStoreBook() || hasLocalFile();
    }

    public final boolean hasLocalFile() {
        File file = getBookFile();
        return file != null && file.exists();
    }
}
