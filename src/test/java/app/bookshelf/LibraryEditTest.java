/*
 * Two launch-driven tests edit the shelf through its edit bar. Each starts a ReplacementServer
 * before its try block and stops it in finally, takes the shelf from NewShelf.forLaunch before
 * launching, and enters editing by long-pressing the view that holds the book's name. The first
 * test seeds two text files and checks that select all and Delete empty the shelf. The second test
 * seeds a fiction from the server and checks that cancelling editing brings back the badge label.
 */
package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.mellador.globalreader.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import app.bookshelf.model.BookshelfManager;
import stubserver.ReplacementServer;

/**
 * Editing the shelf from the app's start: a long press on a book opens the edit bar; select all
 * (readable on its bar) and Delete take the books off the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryEditTest {

    @Test
    public void aLongPressEditsAndDeletesTheSelectedBooks() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            BookshelfManager shelf = NewShelf.forLaunch();
            // Two books, so select all has more than one book to select.
            for (String name : new String[]{"Moon River.txt", "Salt Roads.txt"}) {
                File file = new File(AppWrapper.get().getCacheDir(), name);
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write("The river ran under the moon.");
                }
                // Puts each file on the shelf before the app starts, so the grid lists both books
                // at launch.
                shelf.getBooksByFile(file);
            }
            // These two resets make the launch pass through the splash access dialog, which the
            // click on the next line but one agrees to.
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            // waitFor reports whether the condition came true. The assert fails if the grid never
            // shows a book name.
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "shelf__grid_book_name") != null));

            View cell = AppHost.findView(activity, "shelf__grid_book_name");
            // The name view has no click listener of its own, so the loop climbs its parents until
            // it reaches the view that handles taps and long presses.
            while (!cell.hasOnClickListeners()) {
                cell = (View) cell.getParent();
            }
            assertTrue(cell.performLongClick());
            AppHost.idle();
            // the bar's "Select all" reads on its bar
            TextView selectAll = (TextView) AppHost.findView(activity, "bookshelf__book_manager_view__select_all");
            View bar = AppHost.findView(activity, "bookshelf__book_manager_view__footer_buttons");
            // The cast requires the bar's background to be a plain ColorDrawable. The check fails
            // if the text colour matches the bar's.
            assertNotEquals(((ColorDrawable) bar.getBackground()).getColor(), selectAll.getCurrentTextColor());
            // The screen description is the failure message, so a missing button prints what was
            // shown.
            assertTrue(AppHost.describe(activity), AppHost.click(activity, "bookshelf__book_manager_view__select_all"));
            assertTrue(AppHost.click(activity, "bookshelf__book_manager_view__delete"));
            // The test polls because the shelf count may not drop at the moment Delete is clicked.
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> shelf.getBookCount() == 0));
            // Reading the singleton confirms that the shared manager, and not only the local
            // reference, is empty.
            assertEquals(0, BookshelfManager.getInstance().getBookCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLimitedFreeBookKeepsItsBadgeLabelAfterEditing() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            BookshelfManager shelf = NewShelf.forLaunch();
            WebSession.setAccessEnabled(true);
            // Adds the store fiction "1003" from the stub server. Its "Free for a limited time"
            // badge is what the test follows.
            shelf.addBook(AppHost.fictionDetail("1003"));
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            // Confirms the badge label is shown before editing, so the later check compares
            // against a known start.
            assertTrue(AppHost.waitFor(() -> AppHost.findShown(activity, TextView.class, "Free for a limited time") != null));

            View cell = AppHost.findView(activity, "shelf__grid_book_name");
            while (!cell.hasOnClickListeners()) {
                cell = (View) cell.getParent();
            }
            assertTrue(cell.performLongClick());
            AppHost.idle();
            // Leaves editing without changing the shelf.
            assertTrue(AppHost.click(activity, "bookshelf__book_manager_view__cancel"));
            // out of editing, the limited-free badge shows its label again
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, TextView.class, "Free for a limited time") != null));
        } finally {
            server.stop();
        }
    }
}
