/*
 * Four Robolectric tests drive the launched app through AppHost against a ReplacementServer that
 * each test starts first and stops in its finally block, so a failed assertion still stops it.
 * Records and books go into the shelf returned by NewShelf.forLaunch before the launch, so the app
 * reads the shelf the test seeded. Every AppHost.waitFor result is asserted, so a timeout fails
 * the test. The helpers find a history row by its book name, build a BookRecord from a one-row
 * cursor, and wrap leaving and opening the reader.
 */
package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.MatrixCursor;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import app.bookshelf.model.BookRecord;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.epub.render.EpubDocument;
import app.epub.render.EpubPosition;
import app.reader.curl.ChapterCloudFeature;
import app.util2.TaskExecutors;
import app.bookshelf.model.BookshelfManager;
import app.reader.curl.ReaderPageBase;
import app.reader.curl.ReaderPanelHost;
import stubserver.ReplacementServer;

/**
 * The reading history from the app's start: Library tab, More, History lists the books read,
 * the newest under "Today"; edit, select all and delete, confirmed in the popup, empties it; a
 * book of the list opens in the reader; a fiction read from the shelf is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryTest {

    @Test
    public void theHistoryListsReadBooksAndDeletesThem() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            // Records are saved before the launch so they sit in the shelf over this app's files,
            // which forLaunch returns after starting the environment.
            BookshelfManager shelf = NewShelf.forLaunch();
            shelf.saveBookRecord(record("1001", "The Lantern Keeper", System.currentTimeMillis()));
            // 30L * 24 * 3600 * 1000 is 2,592,000,000 ms, thirty days back; the L keeps the
            // product in long, since in int it would pass 2,147,483,647 and wrap. So only The
            // Lantern Keeper, saved at the current time, falls under Today.
            shelf.saveBookRecord(record("1002", "Salt Roads", System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            // The click's result is not asserted; the wait below proves the shelf page is up,
            // through its header's More entry.
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") != null));

            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertTrue(AppHost.click(activity, "bookshelf__more_view__history"));
            // describe(activity) is the failure message, so a timeout prints the screen; both
            // names are looked for quoted in that description.
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("\"The Lantern Keeper\"")
                    && AppHost.describe(activity).contains("\"Salt Roads\"")));
            // The row is found once and kept; the long press further down uses this same view.
            View lantern = row(activity, "The Lantern Keeper");
            assertEquals("Today", ((TextView) lantern.findViewById(R.id.personal__read_history_item_view__time_flag)).getText().toString());

            // add to the shelf: the history's book becomes a shelf book
            row(activity, "Salt Roads").findViewById(R.id.personal__read_history_item_add_bookshelf).performClick();
            // The shelf is polled for book 1002 rather than checked once, giving the add time to
            // finish.
            assertTrue(AppHost.waitFor(() -> shelf.findBook("1002") != null));

            // a long press edits; select all, delete, and the popup's confirm empty the history
            assertTrue(lantern.performLongClick());
            // idle runs pending main-looper work so the edit mode's layout is done before the
            // list's height is read.
            AppHost.idle();
            // the list stays under the edit bar
            assertTrue(AppHost.findView(activity, "personal__read_history_view__swipe_refresh_layout").getHeight() > 0);
            assertTrue(AppHost.click(activity, "personal__read_history_manager_view__select"));
            assertTrue(AppHost.click(activity, "personal__read_history_manager_view__delete"));
            // After delete but before the popup's confirm, both records are still stored: delete
            // alone only asks.
            assertEquals(2, shelf.getHistoryRecords().size());
            assertTrue(AppHost.describe(activity), AppHost.click(activity, "dkcommon__free_dialog_box__ok"));
            // Only the confirm clears the records; the shelf is polled until they are gone.
            assertTrue(AppHost.waitFor(() -> shelf.getHistoryRecords().isEmpty()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEmptyHistoryLeadsToTheStore() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            // No record is saved here, so the history opens on its empty view.
            NewShelf.forLaunch();
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            // The controller is kept so the store link's intent can be delivered back to this
            // activity.
            ActivityController<? extends Activity> controller = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf"));
            Activity activity = controller.get();
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") != null));
            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertTrue(AppHost.click(activity, "bookshelf__more_view__history"));
            // nothing read: the empty view's button opens the app's store link, the Discover tab
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, "personal__read_history_empty_view__go_bookshelf") != null));
            assertTrue(AppHost.click(activity, "personal__read_history_empty_view__go_bookshelf"));
            // Robolectric does not start the activity the button asked for; getNextStartedActivity
            // returns that intent and newIntent hands it to the running activity.
            controller.newIntent(Shadows.shadowOf(activity).getNextStartedActivity());
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, "id_general_store_viewpager2") != null
                    && AppHost.findView(activity, "personal__read_history_view__header") == null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBookOfTheHistoryOpensInTheReader() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // External storage is reported mounted before the app starts, as in the other test that
        // opens the reader.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            NewShelf.forLaunch().saveBookRecord(record("1001", "The Lantern Keeper", System.currentTimeMillis()));
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            WebSession.setAccessEnabled(true);
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") != null));
            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertTrue(AppHost.click(activity, "bookshelf__more_view__history"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> row(activity, "The Lantern Keeper") != null));

            row(activity, "The Lantern Keeper").performClick();
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) != null));
            ReaderPageBase page = AppHost.findShown(activity, ReaderPanelHost.class, null).page;
            // The reader's book uuid equals the record's book_id, so the row opened the book it
            // lists.
            assertEquals("1001", page.book.getBookUuid());
            assertTrue(AppHost.waitFor(() -> page.currentPage != null));
            // the book's chapter fetches end while this app still answers them
            assertTrue(AppHost.waitFor(() -> ((ThreadPoolExecutor) TaskExecutors.CACHED_POOL).getActiveCount() == 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFictionReadFromTheShelfIsInTheHistory() throws Exception {
        ReplacementServer server = AppHost.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            BookshelfManager shelf = NewShelf.forLaunch();
            WebSession.setAccessEnabled(true);
            // Fiction 1002 goes on the shelf before the launch; onShelf keeps its shelf id for the
            // record lookup below.
            ReadingBook onShelf = shelf.addBook(AppHost.fictionDetail("1002"));
            Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            ReaderPageBase page = AppHost.openFromShelf(activity, "Salt and Starlight");
            assertTrue(AppHost.waitFor(() -> page.currentPage != null));
            // turnPage(1) must report a turn, so the book is left after reading past its first
            // page.
            assertTrue(page.turnPage(1));
            activity.onBackPressed();
            // idle lets the main looper finish the work queued by leaving the reader before the
            // record is read.
            AppHost.idle();
            // the shelf cell's progress and the continue-reading card find the record by shelf id
            assertEquals("1002", shelf.getBookRecord(onShelf.getBookId()).bookId);

            // read off the shelf, up to the second chapter, and left with "Not now"
            ReaderPageBase quiet = AppHost.openOffTheShelf(activity, "1003");
            assertTrue(quiet.turnPage(1));
            ((ChapterCloudFeature) quiet.callbacks).seekTo(((EpubDocument) quiet.document).getChapterAnchor(1, 0));
            // getChapterAnchor(1, 0) targets chapter index 1, the second chapter; the wait holds
            // until the shown page starts there, so the stop point on leaving is chapter 1.
            assertTrue(AppHost.waitFor(() -> ((EpubPosition) quiet.currentPage.getStart()).getChapterIndex() == 1));
            leaveOffTheShelf(activity);
            // opened and left unread: not in the history
            AppHost.openOffTheShelf(activity, "1004");
            leaveOffTheShelf(activity);
            // 1004 had no page turned, and no record exists under its id.
            assertNull(shelf.getBookRecord("1004"));

            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertTrue(AppHost.click(activity, "bookshelf__more_view__history"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> row(activity, "Salt and Starlight") != null
                    && row(activity, "The Quiet House on Vell Street") != null));
            // Salt and Starlight is already a shelf book, so its row's add button is GONE.
            assertEquals(View.GONE, row(activity, "Salt and Starlight").findViewById(R.id.personal__read_history_item_add_bookshelf).getVisibility());
            View quietRow = row(activity, "The Quiet House on Vell Street");
            // AppHost.find looks inside this row for a TextView reading Today, so the time flag
            // checked is this row's own.
            assertEquals("Today", ((TextView) AppHost.find(quietRow, TextView.class, "Today")).getText().toString());

            // added from the history: the store fiction goes on the shelf and the button hides
            View add = quietRow.findViewById(R.id.personal__read_history_item_add_bookshelf);
            add.performClick();
            // The add turns store fiction 1003 into a SerialBook on the shelf; the same wait
            // checks that the button hid.
            assertTrue(AppHost.waitFor(() -> shelf.findBookByUuid("1003") instanceof SerialBook && add.getVisibility() == View.GONE));
            // its history row and its shelf cell open it at the chapter where reading stopped
            quietRow.performClick();
            // The history row opens the reader at chapter index 1, where the seek above left
            // reading; the shelf cell below must give the same index.
            assertEquals(1, chapterOpened(activity, "1003"));
            activity.onBackPressed();
            AppHost.idle();
            AppHost.openFromShelf(activity, "The Quiet House on Vell Street");
            assertEquals(1, chapterOpened(activity, "1003"));
            assertTrue(AppHost.waitFor(() -> ((ThreadPoolExecutor) TaskExecutors.CACHED_POOL).getActiveCount() == 0));
        } finally {
            server.stop();
        }
    }

    /**
     * Leaving a book that is not on the shelf goes through the add-to-shelf prompt: back, then the
     * no text is clicked, and the reader must be gone before the test goes on.
     */
    private static void leaveOffTheShelf(Activity activity) throws Exception {
        activity.onBackPressed();
        AppHost.clickText(activity, activity.getString(R.string.reading__shared__add_to_bookshelf_no));
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) == null));
    }

    /** The chapter index at which the reader opened the fiction. */
    private static long chapterOpened(Activity activity, String fictionId) throws Exception {
        // The uuid check makes sure the index comes from the fiction asked for, not from a reader
        // shown for another book.
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) != null));
        ReaderPageBase page = AppHost.findShown(activity, ReaderPanelHost.class, null).page;
        assertEquals(fictionId, page.book.getBookUuid());
        assertTrue(AppHost.waitFor(() -> page.currentPage != null));
        return ((EpubPosition) page.currentPage.getStart()).getChapterIndex();
    }

    /** The history row that shows the book name. */
    private static View row(Activity activity, String name) {
        // The search is limited to the history list, so the same name elsewhere on screen is not
        // matched; when find returns null, so does this method, which keeps waitFor polling.
        View list = AppHost.findView(activity, "personal__read_history_view__swipe_refresh_layout");
        View found = find(list, name);
        // The matched text lies inside its row; climbing parents to the first one with a click
        // listener yields the row itself, whose click opens the book.
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        // Depth-first in child order, the first TextView whose text equals the name wins;
        // contentEquals compares against the CharSequence directly, so styled text needs no
        // toString.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static BookRecord record(String bookId, String name, long date) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"book_id", "book_name", "last_reading_date", "reading_stats"});
        cursor.addRow(new Object[]{bookId, name, date, ""});
        // A new cursor sits before its first row; moveToFirst places it on the row that fromCursor
        // reads.
        cursor.moveToFirst();
        return BookRecord.fromCursor(cursor);
    }
}
