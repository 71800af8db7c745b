/*
 * The tests exercise BookshelfManager directly, through file import, history records and list
 * diffing, and once through a full app launch. A @Before hook calls NewShelf.get before each test.
 * A small writer helper creates files in the cache folder. A MatrixCursor helper builds
 * BookRecords the way rows from the history table would arrive. The launch test follows the same
 * consent-dialog path as the edit tests and relaunches to check that the preset books are not
 * added again.
 */
package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.mellador.globalreader.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.ThreadPoolExecutor;

import app.bookshelf.model.BookRecord;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.ui.recycler.DelegateListAdapter;
import bookshelf.data.EmptyItem;
import bookshelf.data.ShelfItem;
import stubserver.ReplacementServer;

/**
 * The shelf (BookshelfManager over the books and history tables): files imported as the file
 * explorer imports them, the reading history, and the preset books of a new user (from the app's
 * start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LibraryShelfTest {

    /**
     * Runs before every test. The exact counts below (3 books, 2 history records) depend on the
     * shelf this sets up.
     */
    @Before
    public void newShelf() {
        NewShelf.get();
    }

    /**
     * Each file gets non-empty text that differs by name.
     */
    private static File write(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("text of " + name);
        }
        return file;
    }

    @Test
    public void importedBookFilesBecomeShelfBooksOnce() throws Exception {
        File dir = AppWrapper.get().getCacheDir();
        File txt = write(dir, "Moon River.txt");
        File epub = write(dir, "Sea.epub");
        File pdf = write(dir, "Map.pdf");
        File doc = write(dir, "Letter.doc");
        BookshelfManager manager = BookshelfManager.getInstance();

        // The .txt file is passed twice and a .doc is included. The expected 3 (txt, epub, pdf)
        // shows that a repeated path adds nothing and that .doc is not a book format.
        for (File file : new File[]{txt, epub, pdf, doc, txt}) {
            manager.getBooksByFile(file);
        }

        assertEquals(3, manager.getBookCount());
        ReadingBook book = manager.findBookByPath(txt.getAbsolutePath());
        assertNotNull(book);
        // The title is the file name without its extension: "Moon River.txt" becomes "Moon River".
        assertEquals("Moon River", book.getTitle());
        assertEquals(BookFormat.TXT, book.getBookFormat());
        // An unsupported file yields an empty list, not null.
        assertTrue(manager.getBooksByFile(doc).isEmpty());
        assertNull(manager.findBookByPath(doc.getAbsolutePath()));

        // a new manager reads the same books back from the table
        BookshelfManager.instance = null;
        // With the singleton cleared, getInstance builds a new manager, which can only find the
        // PDF by reading it back from storage.
        assertEquals(BookFormat.PDF, BookshelfManager.getInstance().findBookByPath(pdf.getAbsolutePath()).getBookFormat());
    }

    @Test
    public void historyKeepsTheLastReadFirstAndDeletesRecords() throws Exception {
        BookshelfManager manager = BookshelfManager.getInstance();
        // Book 1001 is saved twice, at 1000 and then at 5000. The history still has 2 entries, so
        // the second save replaces the first. At 5000, 1001 is newer than 1002 at 3000, so it
        // comes first.
        manager.saveBookRecord(record("1001", "The Lantern Keeper", 1000));
        manager.saveBookRecord(record("1002", "Salt Roads", 3000));
        manager.saveBookRecord(record("1001", "The Lantern Keeper", 5000));

        java.util.List<BookRecord> history = manager.getHistoryRecords();
        assertEquals(2, history.size());
        assertEquals("1001", history.get(0).bookId);

        // Removing the book by id also drops its history record, leaving only "Salt Roads".
        manager.removeBooks(new String[]{"1001"});
        assertEquals(1, manager.getHistoryRecords().size());
        assertEquals("Salt Roads", manager.getHistoryRecords().get(0).bookName);
    }

    private static BookRecord record(String bookId, String name, long date) {
        // Column names must match the ones fromCursor reads. A new cursor sits before its first
        // row, so moveToFirst is needed before reading.
        android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{
                "book_id", "book_name", "last_reading_date", "reading_stats"});
        cursor.addRow(new Object[]{bookId, name, date, ""});
        cursor.moveToFirst();
        return BookRecord.fromCursor(cursor);
    }

    @Test
    public void theShelfListKeepsItsEmptyEntryAcrossARefresh() {
        EmptyItem shown = new EmptyItem.EmptyItemBuilder().build();
        // Two separately built EmptyItems count as the same item, so a refresh keeps the empty
        // entry instead of replacing it. A ShelfItem does not match an EmptyItem.
        assertTrue(DelegateListAdapter.DIFF_CALLBACK.areItemsTheSame(shown, new EmptyItem.EmptyItemBuilder().build()));
        assertFalse(DelegateListAdapter.DIFF_CALLBACK.areItemsTheSame(shown, new ShelfItem.ShelfItemBuilder().build()));
    }

    @Test
    public void aNewUserGetsThePresetBooksAtTheFirstStartOnce() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            BookshelfManager shelf = NewShelf.forLaunch();
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            // Waits until the screen description lists the preset title "Beyond the Glass Dunes".
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("\"Beyond the Glass Dunes\"")));
            assertNotNull(shelf.getDefaultBook());

            // deleted, they don't come again at the next start
            shelf.removeBooks(shelf.getBooks());
            // The second launch resets nothing, so no consent dialog is clicked.
            Activity next = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            // Also waits for the WebSession executor to go idle, so no background work that is
            // still running can add books after the count is checked.
            assertTrue(AppHost.waitFor(() -> AppHost.findView(next, "bookshelf__empty_view__go_to_store") != null
                    && ((ThreadPoolExecutor) WebSession.EXECUTOR).getActiveCount() == 0));
            AppHost.idle();
            // Zero shows that the second start did not add the presets again.
            assertEquals(0, shelf.getBookCount());
        } finally {
            server.stop();
        }
    }
}
