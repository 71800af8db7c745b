package app.bookshelf;

import static org.junit.Assert.assertEquals;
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

import app.bookshelf.model.BookshelfManager;
import stubserver.ReplacementServer;

/**
 * Editing the shelf from the app's start: a long press on a book opens the edit bar; select all
 * and Delete take the books off the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryEditTest {

    @Test
    public void aLongPressEditsAndDeletesTheSelectedBooks() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            BookshelfManager shelf = NewShelf.forLaunch();
            for (String name : new String[]{"Moon River.txt", "Salt Roads.txt"}) {
                File file = new File(AppWrapper.get().getCacheDir(), name);
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write("The river ran under the moon.");
                }
                shelf.getBooksByFile(file);
            }
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "shelf__grid_book_name") != null));

            View cell = AppHost.findView(activity, "shelf__grid_book_name");
            while (!cell.hasOnClickListeners()) {
                cell = (View) cell.getParent();
            }
            assertTrue(cell.performLongClick());
            AppHost.idle();
            assertTrue(AppHost.describe(activity), AppHost.click(activity, "bookshelf__book_manager_view__select_all"));
            assertTrue(AppHost.click(activity, "bookshelf__book_manager_view__delete"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> shelf.getBookCount() == 0));
            assertEquals(0, BookshelfManager.getInstance().getBookCount());
        } finally {
            server.stop();
        }
    }
}
