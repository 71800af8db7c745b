/*
 * Keeps the app's single local shelf. books holds ReadingBook objects, read once from the books
 * table by ensureLoaded, newest added first; each lookup calls ensureLoaded before scanning the
 * list. New books go through insert, which writes a row and puts the book at the front; removals
 * delete the rows and drop the books from the list. BookRecord2 supplies the database and calls
 * notifyBookChanged when a book is touched. Reading history lives in a separate history table with
 * its own read and write methods. Change notices are posted to the main thread and fan out to the
 * listener lists.
 */
package app.bookshelf.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.common.FileTypeRecognizer;
import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.store.DkStoreFiction;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.domain.bookshelf.LocalBookshelf;

import com.evlerio.reader.common.webservices.WebSession;

import app.net.client.Request;
import app.net.request.StoreServerConfig;
import app.util2.UiThreads;
import app.util2.ValueCallback2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local bookshelf: the books of the "books" table, newest first, the reading history and the
 * listeners told of changes. One instance for the app.
 */
public class BookshelfManager implements LocalBookshelf {
    /**
     * Created on first use by getInstance, with the application context.
     */
    public static BookshelfManager instance = null;

    public final BookRecord2 store;
    /**
     * The only folder; every book belongs to it.
     */
    public final BookFolder rootFolder = new BookFolder("");
    /**
     * Copy-on-write, so listeners and lookups can iterate while another thread adds or removes
     * books.
     */
    public final List<ReadingBook> books = new CopyOnWriteArrayList<>();
    public boolean loaded = false;
    /**
     * Only stored here; shouldRefreshOnCreate reads it.
     */
    public boolean skipFirstLoad = false;
    public final CopyOnWriteArrayList<BookshelfListener> bookshelfListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ItemChangeListener> itemChangeListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ShelfStateListener> shelfStateListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<BookChangeListener> bookChangeListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<BookStateListener> bookStateListeners = new CopyOnWriteArrayList<>();

    public BookshelfManager(Context context) {
        store = new BookRecord2(context, "bookshelf.db", new File(context.getFilesDir(), "books"));
        // Each touchBook in the store ends here, which posts the book to the listeners.
        store.touchListener = this::notifyBookChanged;
    }

    public static synchronized BookshelfManager getInstance() {
        if (instance == null) {
            instance = new BookshelfManager(AppWrapper.get());
        }
        return instance;
    }

    public static BookshelfManager get() {
        return getInstance();
    }

    public BookRecord2 getStore() {
        return store;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Reads the books table, if not read yet, and tells the callback on the main thread.
     */
    public void load(ValueCallback2<Boolean> callback) {
        // Loading runs on the calling thread; only the callback is posted to the main thread, and
        // always with true.
        ensureLoaded();
        if (callback != null) {
            UiThreads.runOnMain(() -> callback.onValue(true));
        }
    }

    public synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        // Set before the query so later calls return at once. The method is synchronized, so two
        // threads can't both load and double the list.
        loaded = true;
        // Descending added time gives newest first, the same order insert keeps by adding at index
        // 0.
        Cursor cursor = store.getDatabase().rawQuery("SELECT * FROM books ORDER BY ADDED_TIME DESC", null);
        try {
            while (cursor.moveToNext()) {
                books.add(createBook(cursor));
            }
        } finally {
            cursor.close();
        }
    }

    private ReadingBook createBook(Cursor cursor) {
        // Columns are read by the position of the table's Column enum, so the SELECT * column
        // order must match that enum.
        BookPackageType packageType = BookPackageType.valueOf(cursor.getString(
                com.evlerio.reader.domain.provider.BookshelfHelper.BooksTable.Column.PACKAGE_TYPE.ordinal()));
        // Preset rows are checked first; then a SERIAL book type makes a FictionBook; anything
        // else becomes a plain ReadingBook.
        if (packageType == BookPackageType.PRESET) {
            return new PresetBook(store, cursor);
        }
        String bookType = cursor.getString(com.evlerio.reader.domain.provider.BookshelfHelper.BooksTable.Column.BOOK_TYPE.ordinal());
        if (BookType.SERIAL.name().equals(bookType)) {
            return new FictionBook(store, cursor);
        }
        return new ReadingBook(store, cursor);
    }

    /**
     * Writes a new book's row and puts the book first on the shelf.
     */
    private ReadingBook insert(ReadingBook book) {
        // Marking the base fields dirty has fillContentValues write them all for the new row.
        book.markDirty(ReadingBook.DIRTY_BASE);
        ContentValues values = new ContentValues();
        try {
            book.fillContentValues(values);
        } catch (Exception e) {
            return null;
        }
        long id = store.getDatabase().insert("books", null, values);
        if (id < 0) {
            return null;
        }
        // Once the row exists, the book takes its id and is marked clean, so later flushes write
        // only what changes.
        book.id = id;
        book.dirtyFlags = 0;
        // Index 0 keeps the newest-first order that the load query produced.
        books.add(0, book);
        notifyBookshelfChanged();
        return book;
    }

    // ---- lookups

    /**
     * All the shelf's books, newest first.
     */
    public List<ReadingBook> getBooks() {
        ensureLoaded();
        return new ArrayList<>(books);
    }

    public int getBookCount() {
        ensureLoaded();
        return books.size();
    }

    /**
     * The shelf has no folders besides the root.
     */
    public int getCategoryCount() {
        return 0;
    }

    public BookFolder getCurrentFolder() {
        return rootFolder;
    }

    /**
     * Finds a book by its shelf id, or else by its fiction id (uuid).
     */
    public ReadingBook findBook(String bookId) {
        ensureLoaded();
        // An empty or null id matches nothing.
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        for (ReadingBook book : books) {
            if (bookId.equals(book.getBookId())) {
                return book;
            }
        }
        // When no shelf id matches, the same string is tried as a fiction id, so callers may pass
        // either one.
        return findBookByUuid(bookId);
    }

    public ReadingBook findBookByUuid(String uuid) {
        ensureLoaded();
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        for (ReadingBook book : books) {
            if (uuid.equals(book.getBookUuid())) {
                return book;
            }
        }
        return null;
    }

    public ReadingBook findFiction(String fictionId) {
        return findBookByUuid(fictionId);
    }

    public ReadingBook findBookByPath(String path) {
        ensureLoaded();
        // The path is compared in absolute form, so a relative path still matches the stored one.
        String absolutePath = new File(path).getAbsolutePath();
        for (ReadingBook book : books) {
            if (absolutePath.equals(book.getBookPath())) {
                return book;
            }
        }
        return null;
    }

    public boolean containsBook(String bookId) {
        return findBook(bookId) != null;
    }

    public boolean containsBookUuid(String uuid) {
        return findBookByUuid(uuid) != null;
    }

    public boolean isInShelf(String fictionId) {
        return findBookByUuid(fictionId) != null;
    }

    public boolean isInBookshelf(String fictionId) {
        return findBookByUuid(fictionId) != null;
    }

    /**
     * Only shelf books can be selected for editing.
     */
    public boolean isSelectable(BookTask task) {
        // Folders and books not in the list are refused.
        return task instanceof ReadingBook && books.contains(task);
    }

    // ---- local files

    /**
     * The shelf's book for a TXT, EPUB or PDF file, imported first when it is not on the shelf;
     * an empty list for other files.
     */
    public List<ReadingBook> getBooksByFile(File file) {
        List<ReadingBook> result = new LinkedList<>();
        // importBook returns the existing book for a file already on the shelf, so nothing is
        // added twice.
        ReadingBook book = importBook(file);
        if (book != null) {
            result.add(book);
        }
        return result;
    }

    public ReadingBook importBook(File file) {
        // A file already on the shelf returns its book without a new row.
        ReadingBook existing = findBookByPath(file.getAbsolutePath());
        if (existing != null) {
            return existing;
        }
        BookFormat format;
        BookPackageType packageType;
        switch (FileTypeRecognizer.getFileType(file.getName())) {
            case TXT:
                format = BookFormat.TXT;
                packageType = BookPackageType.TXT;
                break;
            case EPUB:
                format = BookFormat.EPUB;
                packageType = BookPackageType.EPUB;
                break;
            case PDF:
                format = BookFormat.PDF;
                packageType = BookPackageType.PDF;
                break;
            default:
                // Other file types are not imported.
                return null;
        }
        // Id -1 marks the book unsaved until insert gives it a row id; insert returns null if the
        // row can't be written.
        ReadingBook book = new ReadingBook(store, -1, packageType, BookType.NORMAL, BookState.NORMAL, true, false);
        book.format = format;
        book.bookUri = Uri.fromFile(file.getAbsoluteFile()).toString();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The title is the name without its last extension: 'a.b.epub' gives 'a.b'. '.txt' (dot at
        // index 0) and 'notes' keep their whole name.
        book.title = dot > 0 ? name.substring(0, dot) : name;
        book.addedTime = System.currentTimeMillis();
        return insert(book);
    }

    // ---- store books and history

    /**
     * Puts a store fiction on the shelf, as a serial not downloaded yet.
     */
    public ReadingBook addBook(DkStoreFictionDetail detail) {
        DkStoreFiction fiction = detail.getFiction();
        // findBook checks the fiction's uuid against both shelf ids and uuids.
        ReadingBook existing = findBook(fiction.getBookUuid());
        if (existing != null) {
            return existing;
        }
        FictionBook book = newFictionBook(fiction);
        if (insert(book) == null) {
            return null;
        }
        // The detail is applied after the row exists and then flushed. Listeners are told this
        // book changed, besides the shelf change that insert already posted.
        book.initFromDetail(detail, BookLimitType.NONE);
        book.flush();
        notifyBookChanged(book);
        return book;
    }

    /**
     * Puts a book read off the shelf (a store fiction opened from its detail) on the shelf; the
     * shelf's own book when it is there already; null when it can't be stored.
     */
    public ReadingBook addBook(ReadingBook book) {
        ReadingBook existing = findBook(book.getBookUuid());
        // A book already in the list, or one whose uuid is on the shelf, is not inserted again;
        // the shelf's copy is returned when there is one.
        if (existing != null || books.contains(book)) {
            return existing != null ? existing : book;
        }
        return insert(book);
    }

    private FictionBook newFictionBook(DkStoreFiction fiction) {
        // A new store fiction starts as a cloud-only serial EPUB book; its cover fills both the
        // online and the local cover.
        FictionBook book = new FictionBook(store, -1, BookPackageType.EPUB_OPF, BookType.SERIAL, BookState.CLOUD_ONLY, true, false);
        book.format = BookFormat.EPUB;
        book.bookUuid = fiction.getBookUuid();
        book.title = fiction.getTitle();
        book.author = fiction.getAuthorLine();
        book.onlineCoverUri = fiction.getCoverUri();
        book.coverUri = fiction.getCoverUri();
        book.addedTime = System.currentTimeMillis();
        return book;
    }

    /**
     * The shelf's book for a store fiction, or else a book made from the detail that is not put on
     * the shelf (opening a fiction to read does not add it).
     */
    public ReadingBook createFromDetail(DkStoreFictionDetail detail) {
        ReadingBook existing = findBook(detail.getFiction().getBookUuid());
        // A preset book on the shelf is not reused; a new unsaved book is built from the detail
        // instead.
        if (existing != null && !(existing instanceof PresetBook)) {
            return existing;
        }
        FictionBook book = newFictionBook(detail.getFiction());
        book.initFromDetail(detail, BookLimitType.NONE);
        return book;
    }

    /**
     * A shelf book takes the detail's chapters; another fiction is added to the shelf.
     */
    public ReadingBook createOrUpdate(DkStoreFictionDetail detail) {
        ReadingBook existing = findBook(detail.getFiction().getBookUuid());
        // Only a serial shelf book updates its chapters in place. Any other match falls to
        // addBook, which returns that existing book unchanged; no match adds the fiction.
        if (existing instanceof SerialBook) {
            ((SerialBook) existing).updateChapters(detail);
            existing.flush();
            return existing;
        }
        return addBook(detail);
    }

    /**
     * Adds the preset books once: a new user's shelf gets them as free trial books.
     */
    public void addPresetBooks(List<PresetBook> presets) {
        for (PresetBook preset : presets) {
            // A preset whose uuid is already on the shelf is skipped, so repeated requests add
            // each preset once.
            if (findBookByUuid(preset.getBookUuid()) == null) {
                insert(preset);
            }
        }
    }

    /**
     * Removes these books (fiction ids) from the reading history; the shelf keeps its books.
     */
    public void removeBooks(String[] bookIds) {
        SQLiteDatabase db = store.getDatabase();
        for (String bookId : bookIds) {
            // Only history rows are deleted; the shelf rows and the books list stay.
            db.delete("history", "book_id = ?", new String[]{bookId});
        }
    }

    public void removeBooks(List<ReadingBook> removed) {
        SQLiteDatabase db = store.getDatabase();
        for (ReadingBook book : removed) {
            // Each book's row is deleted by its shelf id and the book leaves the list. One notice
            // follows, and none for an empty list.
            db.delete("books", "_id = ?", new String[]{book.getBookId()});
            books.remove(book);
        }
        if (!removed.isEmpty()) {
            notifyBookshelfChanged();
        }
    }

    /**
     * The reading history, last read first.
     */
    public List<BookRecord> getHistoryRecords() {
        List<BookRecord> records = new LinkedList<>();
        Cursor cursor = store.getDatabase().rawQuery("SELECT * FROM history ORDER BY last_reading_date DESC", null);
        try {
            while (cursor.moveToNext()) {
                records.add(BookRecord.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /**
     * A book's history record, by its fiction id or by the shelf id of a shelf book.
     */
    public BookRecord getBookRecord(String bookId) {
        ReadingBook book = findBook(bookId);
        // History is keyed by fiction id. A shelf id whose book has a uuid is turned into that
        // uuid, e.g. shelf id 12 for uuid 'u1' queries 'u1'; otherwise the id is used as given.
        String fictionId = book != null && !TextUtils.isEmpty(book.getBookUuid()) ? book.getBookUuid() : bookId;
        Cursor cursor = store.getDatabase().rawQuery("SELECT * FROM history WHERE book_id = ?", new String[]{fictionId});
        try {
            // Only the first matching row is read; null when there is none.
            return cursor.moveToFirst() ? BookRecord.fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes a book's reading state to the history, replacing its earlier record.
     */
    public void saveBookRecord(BookRecord record) {
        ContentValues values = new ContentValues();
        values.put("book_id", record.bookId);
        values.put("book_name", record.bookName);
        values.put("author", record.author);
        values.put("online_cover_uri", record.coverUri);
        values.put("chapter_id", record.chapterId);
        values.put("chapter_index", record.chapterIndex);
        values.put("chapter_des", record.chapterDesc);
        values.put("last_reading_date", record.lastReadingDate);
        // These three structured fields are stored in their toString form, or as an empty string
        // when null.
        values.put("last_reading_position", record.lastReadingPosition == null ? "" : record.lastReadingPosition.toString());
        values.put("read_chars", record.readChars);
        values.put("chapter_count", record.chapterCount);
        values.put("free_chapter_count", record.freeChapterCount);
        values.put("finish", record.finished ? 1 : 0);
        values.put("language", record.language);
        values.put("book_first_category", record.firstCategory);
        values.put("book_cp", record.cp);
        values.put("limited_free_status", record.limitedFreeStatus == null ? "" : record.limitedFreeStatus.toString());
        values.put("wait_in_minutes", record.waitMinutes);
        values.put("wait_free_type", record.waitFreeType);
        values.put("ad_unlock", record.adUnlocked ? 1 : 0);
        values.put("reading_stats", record.readingStats == null ? "" : record.readingStats.toString());
        // CONFLICT_REPLACE deletes any row that clashes on a unique constraint before inserting,
        // which is how the earlier record is replaced.
        store.getDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The shelf's books that have been read, most recently read first.
     */
    public ReadingBook[] getReadingBooks() {
        List<ReadingBook> reading = new ArrayList<>();
        for (ReadingBook book : getBooks()) {
            // Books never read (date 0 or less) are left out.
            if (book.getLastReadingDate() > 0) {
                reading.add(book);
            }
        }
        // Sorted by date, descending: dates 300 and 100 come out with 300 first.
        reading.sort((a, b) -> Long.compare(b.getLastReadingDate(), a.getLastReadingDate()));
        return reading.toArray(new ReadingBook[0]);
    }

    public ReadingBook getLastReadBook() {
        // With no history the id is empty, which findBook turns into null.
        return findBook(getLastReadBookId());
    }

    public BookRecord findBookRecord(String bookId) {
        return getBookRecord(bookId);
    }

    /**
     * The shelf's items in shelf order.
     */
    public List<BookTask> getPages() {
        return new ArrayList<BookTask>(getBooks());
    }

    public String getLastReadBookId() {
        List<BookRecord> records = getHistoryRecords();
        // The first record is the latest read, since getHistoryRecords sorts by last reading date,
        // descending.
        return records.isEmpty() ? "" : records.get(0).bookId;
    }

    // ---- presets

    /**
     * The first preset book on the shelf, or null.
     */
    public ReadingBook getDefaultBook() {
        ensureLoaded();
        for (ReadingBook book : books) {
            if (book instanceof PresetBook) {
                return book;
            }
        }
        return null;
    }

    public String getCurrentPresetKey() {
        return DkEnv.get().getPrefString(DkEnv.PrivatePref.BOOKSHELF, "preset_key", "");
    }

    /**
     * Asks the store for the shelf's recommendations and adds them as the new user's preset books
     * (free trial books, each once); the listener hears on the main thread whether the store
     * gave any.
     */
    public void requestPresetToggle(final ToggleListener listener) {
        final List<PresetBook> presets = new LinkedList<>();
        new WebSession() {
            @Override
            protected void request() throws Exception {
                Request request = new Request.RequestBuilder().setMethod("GET")
                        .setUrl(StoreServerConfig.getInstance().recommendBaseUrl()
                                + "/discovery/fiction/v1/recommend/bookshelf_posid?isNewUser=1&isTopUp=0&type=carousel")
                        .build();
                // A missing data array leaves presets empty; each preset's rank is its position in
                // the reply.
                JSONArray items = new JSONObject(execute(request).getBody()).optJSONArray("data");
                for (int i = 0; items != null && i < items.length(); i++) {
                    PresetBook preset = PresetBook.fromJson(store, -1, items.getJSONObject(i));
                    preset.presetRank = i;
                    presets.add(preset);
                }
                // Presets are stored inside the request, before the listener hears; only those not
                // yet on the shelf are inserted.
                addPresetBooks(presets);
            }

            @Override
            protected void onSuccess() {
                // True when the store returned any preset, even if all of them were already on the
                // shelf.
                listener.onChanged(!presets.isEmpty());
            }

            @Override
            protected void onFailure() {
                // Any failure reports false.
                listener.onChanged(false);
            }
        }.open();
    }

    // ---- shelf state

    public boolean shouldRefreshOnCreate() {
        return !skipFirstLoad;
    }

    public void setSkipFirstLoad(boolean skip) {
        skipFirstLoad = skip;
    }

    public boolean isListMode() {
        return DkEnv.get().getNewBookShelfType() == DkEnv.BookShelfType.List;
    }

    public boolean getShelfMode() {
        return isListMode();
    }

    /**
     * The "Tradition" shelf type: the shelf with the banner row and the edit toggle.
     */
    public boolean isExtendedShelfEnabled() {
        return DkEnv.get().getNewBookShelfType() == DkEnv.BookShelfType.Tradition;
    }

    // ---- listeners

    public void notifyBookshelfChanged() {
        // Posted to the main thread, so listeners can touch views whichever thread changed the
        // shelf. Each shelf listener gets both callbacks, and then the item listeners are told.
        UiThreads.runOnMain(() -> {
            for (BookshelfListener listener : bookshelfListeners) {
                listener.onBookshelfChanged();
                listener.onBookshelfUpdated();
            }
            for (ItemChangeListener listener : itemChangeListeners) {
                listener.onBooksUpdated();
            }
        });
    }

    public void notifyBookChanged(ReadingBook book) {
        // A per-book notice, sent on the main thread to shelf, book-change and book-state
        // listeners, in that order.
        UiThreads.runOnMain(() -> {
            for (BookshelfListener listener : bookshelfListeners) {
                listener.onReadingBookChanged(book);
            }
            for (BookChangeListener listener : bookChangeListeners) {
                listener.onBookChanged(book);
            }
            for (BookStateListener listener : bookStateListeners) {
                listener.onBookStateChanged(book);
            }
        });
    }

    public void addBookshelfListener(BookshelfListener listener) {
        // addIfAbsent keeps a listener registered once, so adding it twice still gives one
        // callback.
        bookshelfListeners.addIfAbsent(listener);
    }

    public void removeBookshelfListener(BookshelfListener listener) {
        bookshelfListeners.remove(listener);
    }

    /**
     * Adds to the same list as addBookshelfListener.
     */
    public void addListener(BookshelfListener listener) {
        addBookshelfListener(listener);
    }

    public void removeListener(BookshelfListener listener) {
        removeBookshelfListener(listener);
    }

    public void addListener(BookChangeListener listener) {
        bookChangeListeners.addIfAbsent(listener);
    }

    public void removeListener(BookChangeListener listener) {
        bookChangeListeners.remove(listener);
    }

    public void addItemChangeListener(ItemChangeListener listener) {
        itemChangeListeners.addIfAbsent(listener);
    }

    public void removeItemChangeListener(ItemChangeListener listener) {
        itemChangeListeners.remove(listener);
    }

    public void addShelfStateListener(ShelfStateListener listener) {
        shelfStateListeners.addIfAbsent(listener);
    }

    public void removeShelfStateListener(ShelfStateListener listener) {
        shelfStateListeners.remove(listener);
    }

    public void addBookStateListener(BookStateListener listener) {
        bookStateListeners.addIfAbsent(listener);
    }

    public void removeBookStateListener(BookStateListener listener) {
        bookStateListeners.remove(listener);
    }
}
