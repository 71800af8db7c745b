package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;

import stubserver.ReplacementServer;

/**
 * The Library tab's header from the app's start: search opens the search page, the wait-to-unlock
 * entry its page, More the popup with import, edit and history, and the shelf's add cell the
 * add-book popup (import or go to the store, which opens the Discover tab).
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
            // a user who has had the preset books
            DkEnv.get().setPrefBoolean(DkEnv.PrivatePref.BOOKSHELF, "has_add_preset_book", true);
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            ActivityController<? extends Activity> controller = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf"));
            Activity activity = controller.get();
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__inline_item_add_book__container") != null));
            // the hot tags of a shelf of one book show under the header, which draws its entries once
            BookshelfHeaderView header = AppHost.findShown(activity, BookshelfHeaderView.class, null);
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> header.tagsView.isShown()));
            assertEquals(1, count(header, activity.getString(R.string.general__wait_to_unlock_manager_center_title)));
            // the first-time hint reads on the dark bar
            TextView hint = header.waitToUnlockHintView.findViewById(R.id.bookshelf__wait_to_unlock_hint_view__text);
            assertTrue(Color.luminance(hint.getCurrentTextColor()) > 0.5f);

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
            // "Go to the store" opens the app's store link, which the app's activity takes: the Discover tab
            assertTrue(AppHost.click(activity, "bookshelf__add_book_dialog_view__go_to_store"));
            controller.newIntent(shadowOf(activity).getNextStartedActivity());
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, "id_general_store_viewpager2") != null
                    && AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") == null));
        } finally {
            server.stop();
        }
    }

    /** How many shown texts under view read so, the first-time hint below the entry aside. */
    private static int count(View view, String text) {
        if (view.getId() == R.id.bookshelf__wait_to_unlock_hint_view__text) {
            return 0;
        }
        int found = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Back, and the view shown by the page or popup is gone. */
    private static void back(Activity activity, String idName) throws InterruptedException {
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, idName) == null));
    }
}
