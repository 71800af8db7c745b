package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.mellador.globalreader.AppHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.ThreadPoolExecutor;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.PresetBook;
import app.bookshelf.model.SerialBook;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.fiction.detail.FictionDetailView;
import app.reader.curl.ReaderPageBase;
import app.reader.curl.ReaderPanelHost;
import app.store.feed.FeedService;
import app.util2.TaskExecutors;
import stubserver.ReplacementServer;

/**
 * The Library tab from the app's start: the first tab shows the books on the shelf by title, and a
 * tap on a book opens it in the reader; a new user's preset book opens as its store fiction, which
 * takes its place on the shelf; each pull refreshes the shelf; the empty shelf's "Go to the store"
 * opens the Discover tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabTest {

    @Test
    public void theFirstTabShowsTheShelfBooks() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File file = moonRiver();
            NewShelf.forLaunch().getBooksByFile(file);
            // the phone's storage is mounted (the reader opens no book without it)
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;

            Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            // a new reader starts on the store; the Library tab is the first of the tab bar
            ViewGroup tabs = (ViewGroup) AppHost.findView(activity, "surfing__surfing_navigate_view__tab");
            tabs.getChildAt(0).performClick();
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("\"Moon River\"")));

            // a tap on the book opens it in the reader (its page view: TxtReaderPanelHost)
            View cell = AppHost.findView(activity, "shelf__grid_book_name");
            while (!cell.hasOnClickListeners()) {
                cell = (View) cell.getParent();
            }
            cell.performClick();
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("ReaderPanelHost")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aReaderWithABookInHandStartsAtTheLibrary() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File file = moonRiver();
            // the book was read before and its file is there
            NewShelf.forLaunch().getBooksByFile(file).get(0).setLastReadingDate(System.currentTimeMillis());
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;

            Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "surfing__surfing_navigate_view__tab") != null));
            ViewGroup tabs = (ViewGroup) AppHost.findView(activity, "surfing__surfing_navigate_view__tab");
            assertTrue(tabs.getChildAt(0).isSelected());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPresetBookOpensAsItsStoreFiction() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            NewShelf.forLaunch();
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Activity activity = startAtLibrary();
            ReaderPageBase page = AppHost.openFromShelf(activity, "Beyond the Glass Dunes");
            assertEquals("1004", page.book.getBookUuid());
            assertTrue(AppHost.waitFor(() -> page.currentPage != null));
            assertTrue(page.turnPage(1));
            String read = page.currentPage.getStart().toJson().toString();

            // the store fiction took the preset's place: leaving asks nothing (no "Add to shelf")
            activity.onBackPressed();
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) == null));
            assertEquals(1, BookshelfManager.getInstance().getBooks().stream().filter(b -> "1004".equals(b.getBookUuid())).count());
            assertTrue(BookshelfManager.getInstance().findBook("1004") instanceof SerialBook);

            // opened again, it goes on where reading stopped
            ReaderPageBase again = AppHost.openFromShelf(activity, "Beyond the Glass Dunes");
            assertTrue(AppHost.waitFor(() -> again.currentPage != null));
            assertEquals(read, again.currentPage.getStart().toJson().toString());
            // the book's chapter fetches end while this app still answers them
            assertTrue(AppHost.waitFor(() -> ((ThreadPoolExecutor) TaskExecutors.CACHED_POOL).getActiveCount() == 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPresetBooksDetailTakesTheDownloadTap() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            NewShelf.forLaunch();
            Activity activity = startAtLibrary();
            assertTrue(AppHost.waitFor(() -> BookshelfManager.getInstance().findFiction("1004") instanceof PresetBook));
            assertTrue(FeedService.getInstance().dispatchNavigation(
                    FeatureContextWrapper.findHostContext(activity), "wonderfic://store/fiction/1004", "test", false, null));
            ReaderFeature feature = ((FeatureHost) activity).getFeature(ReaderFeature.class);
            assertTrue(AppHost.waitFor(() -> feature.getTopPage() instanceof FictionDetailView
                    && ((FictionDetailView) feature.getTopPage()).currentItem != null));
            // the preset is no serial book: the tap has nothing to download, and the detail stays
            ((FictionDetailView) feature.getTopPage()).downloadButton.performClick();
            AppHost.idle();
            assertTrue(feature.getTopPage() instanceof FictionDetailView);
        } finally {
            server.stop();
        }
    }

    @Test
    public void eachPullRefreshesTheShelf() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            NewShelf.forLaunch();
            Activity activity = startAtLibrary();
            SmartRefreshLayout refresh = AppHost.findShown(activity, BookshelfHeaderView.class, null).refreshLayout;
            for (int pull = 0; pull < 2; pull++) {
                long down = SystemClock.uptimeMillis();
                for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
                    refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, step[0], 100, step[1], 0));
                }
                assertEquals(RefreshState.Refreshing, refresh.getState());
                assertTrue(AppHost.waitFor(() -> refresh.getState() == RefreshState.None));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void theEmptyShelfGoesToTheStore() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            NewShelf.forLaunch();
            // a user who has had the preset books
            DkEnv.get().setPrefBoolean(DkEnv.PrivatePref.BOOKSHELF, "has_add_preset_book", true);
            Activity activity = startAtLibrary();
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__empty_view__go_to_store") != null));
            assertTrue(AppHost.click(activity, "bookshelf__empty_view__go_to_store"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, "id_general_store_viewpager2") != null
                    && AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") == null));
        } finally {
            server.stop();
        }
    }

    /** The app's first start at the Library tab, consent given. */
    private static Activity startAtLibrary() throws Exception {
        DkEnv.get().setWebAccessConfirmed(false);
        DkEnv.appReady = false;
        Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
        AppHost.click(activity, "splash__access_dialog__agree");
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") != null));
        return activity;
    }

    /** A TXT book file, "Moon River.txt", in the app's cache folder. */
    private static File moonRiver() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Moon River.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("The river ran under the moon.");
        }
        return file;
    }
}
