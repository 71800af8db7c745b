package app.bookshelf;

import static org.junit.Assert.assertTrue;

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
import stubserver.ReplacementServer;

/**
 * The Library tab from the app's start: the first tab shows the books on the shelf by title.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabTest {

    @Test
    public void theFirstTabShowsTheShelfBooks() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            BookshelfManager.instance = null;
            File file = new File(AppWrapper.get().getCacheDir(), "Moon River.txt");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("The river ran under the moon.");
            }
            BookshelfManager.getInstance().getBooksByFile(file);
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;

            Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
            assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("\"Moon River\"")));
        } finally {
            server.stop();
        }
    }
}
