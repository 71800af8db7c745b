package app.bookshelf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

import stubserver.ReplacementServer;

/**
 * The Library tab from the app's start: the first tab shows the books on the shelf by title, and a
 * tap on a book opens it in the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabTest {

    @Test
    public void theFirstTabShowsTheShelfBooks() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File file = new File(AppWrapper.get().getCacheDir(), "Moon River.txt");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("The river ran under the moon.");
            }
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
}
