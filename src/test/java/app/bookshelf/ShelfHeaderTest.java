package app.bookshelf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import stubserver.ReplacementServer;

/**
 * The Library tab's header from the app's start: search opens the search page, the wait-to-unlock
 * entry its page, More the popup with import, edit and history, and the shelf's add cell the
 * add-book popup (import or go to the store).
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfHeaderTest {

    @Test
    public void theHeaderEntriesOpenTheirPages() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File file = new File(AppWrapper.get().getCacheDir(), "Moon River.txt");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("The river ran under the moon.");
            }
            NewShelf.forLaunch().getBooksByFile(file);
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__inline_item_add_book__container") != null));

            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__search"));
            assertNotNull(AppHost.findView(activity, "general__shared__search_bar_edit"));
            back(activity, "general__shared__search_bar_edit");

            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__countdown"));
            assertNotNull(AppHost.findView(activity, "countdown__status_view_header"));
            back(activity, "countdown__status_view_header");

            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertNotNull(AppHost.findView(activity, "bookshelf__more_view__import"));
            assertNotNull(AppHost.findView(activity, "bookshelf__more_view__edit"));
            assertNotNull(AppHost.findView(activity, "bookshelf__more_view__history"));
            back(activity, "bookshelf__more_view__import");

            View addCell = AppHost.findView(activity, "bookshelf__inline_item_add_book__container");
            while (!addCell.hasOnClickListeners()) {
                addCell = (View) addCell.getParent();
            }
            addCell.performClick();
            AppHost.idle();
            assertNotNull(AppHost.describe(activity), AppHost.findView(activity, "bookshelf__add_book_dialog_view__import_local"));
            assertNotNull(AppHost.findView(activity, "bookshelf__add_book_dialog_view__go_to_store"));
        } finally {
            server.stop();
        }
    }

    /** Back, and the view shown by the page or popup is gone. */
    private static void back(Activity activity, String idName) throws InterruptedException {
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, idName) == null));
    }
}
