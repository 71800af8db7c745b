/*
 * One Robolectric test seeds the shelf with an imported text file, launches to the shelf, waits
 * for an anonymous account, then marks the user as a reading user and notifies the shelf so the
 * banner is drawn. It clicks the first clickable image in the banner and waits for the card list;
 * cover and find walk the view tree for that image.
 */
package app.bookshelf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.mellador.globalreader.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import account.AccountManager2;
import account.UserSettings;
import app.bookshelf.model.BookshelfManager;
import app.reader.payment.PaymentStore;
import stubserver.ReplacementServer;

/**
 * The shelf's recommendations from the app's start: a reading user on an activation day sees the
 * recommendation banner above the books of the Library tab, and a tap on a cover opens the full
 * list of recommendation cards.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendCardListTest {

    @Test
    public void aTapOnTheShelfBannerOpensTheCardList() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            // Nulling the instance drops any earlier shelf unconditionally, so getInstance below
            // builds a new one.
            BookshelfManager.instance = null;
            File file = new File(AppWrapper.get().getCacheDir(), "Moon River.txt");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("The river ran under the moon.");
            }
            // Importing the file puts one book on the shelf.
            BookshelfManager.getInstance().getBooksByFile(file);
            DkEnv.get().setWebAccessConfirmed(false);
            DkEnv.appReady = false;
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));
            // The anonymous account must exist before the user settings are changed.
            assertTrue(AppHost.waitFor(() -> !AccountManager2.getInstance().getAccount(AnonymousAccount.class).isEmpty()));

            ((PaymentStore) UserSettings.getInstance()).setReadUser();
            // The notify makes the shelf redraw after the user became a reading user, which is
            // when the banner is looked for.
            BookshelfManager.getInstance().notifyBookshelfChanged();
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> cover(activity) != null));

            cover(activity).performClick();
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() ->
                    AppHost.findView(activity, "bookshelf__recommend_card_vh_cover_book_name") != null
                            && AppHost.describe(activity).contains("\"The Lantern Keeper\"")));
        } finally {
            server.stop();
        }
    }

    private static View cover(Activity activity) {
        View banner = AppHost.findView(activity, "bookshelf__recommend_recyclerview_carousel_view");
        // Null while the banner is absent keeps waitFor polling.
        return banner == null ? null : find(banner);
    }

    private static View find(View view) {
        // Depth-first, the first ImageView with a click listener is taken as a cover.
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
