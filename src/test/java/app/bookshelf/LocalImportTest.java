package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import app.bookshelf.model.BookshelfManager;
import app.io.FileCopier;
import stubserver.ReplacementServer;

/**
 * Importing local files from the app's start: Library tab, More, Import local books, Scan; the
 * scan lists the book files of the storage, marks the one already on the shelf, and "select all"
 * then Import puts the readable ones on the shelf (the .doc stays off it).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalImportTest {

    @Test
    public void scannedBookFilesAreImported() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File dir = new File(FileCopier.getStorageDirectories(AppWrapper.get()).get(0), "Books");
            dir.mkdirs();
            for (String name : new String[]{"Moon River.txt", "Sea.epub", "Letter.doc"}) {
                try (FileWriter writer = new FileWriter(new File(dir, name))) {
                    writer.write("The river ran under the moon.");
                }
            }
            BookshelfManager shelf = NewShelf.forLaunch();
            shelf.getBooksByFile(new File(dir, "Moon River.txt"));
            shadowOf(AppWrapper.get()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") != null));

            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertTrue(AppHost.click(activity, "bookshelf__more_view__import"));
            assertTrue(AppHost.click(activity, "bookshelf__file_explorer_import_view__scan"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("\"3 files found\"")));

            assertTrue(AppHost.click(activity, "bookshelf__file_import_view__title_select"));
            assertTrue(AppHost.click(activity, "bookshelf__file_add_view__text"));
            assertTrue(AppHost.waitFor(() -> shelf.getBookCount() == 2));
            assertNotNull(shelf.findBookByPath(new File(dir, "Sea.epub").getAbsolutePath()));
            assertNull(shelf.findBookByPath(new File(dir, "Letter.doc").getAbsolutePath()));
            assertEquals(2, shelf.getBookCount());
        } finally {
            server.stop();
        }
    }
}
