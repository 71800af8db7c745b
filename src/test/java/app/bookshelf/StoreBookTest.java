package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.mellador.globalreader.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.FictionBook;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.core.reader.domain.download.DownloadHelper;
import stubserver.ReplacementServer;

/**
 * A store fiction put on the shelf as the store's "add to library" puts it, then its chapters
 * downloaded as the detail page's download button starts it: the free chapters come from the
 * replacement server, the paid ones stay locked, and the download notification tells the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StoreBookTest {

    @Before
    public void newShelf() {
        NewShelf.forLaunch();
    }

    @Test
    public void aShelvedFictionDownloadsItsFreeChapters() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            WebSession.setAccessEnabled(true);
            DkEnv.get().setWebAccessConfirmed(true);
            onWifi();
            DkStoreFictionDetail detail = AppHost.fictionDetail("1001");

            ReadingBook book = BookshelfManager.getInstance().addBook(detail);
            assertTrue(book instanceof FictionBook);
            SerialBook serial = (SerialBook) book;
            String[] chapters = serial.getChapterIds();
            assertTrue(chapters.length >= 6);
            String first = chapters[0];
            String paid = chapters[chapters.length - 2];

            DownloadHelper.startDownload(AppWrapper.get(), serial, null);
            assertTrue(AppHost.waitFor(() -> serial.isChapterAvailable(first)));
            assertFalse(serial.isChapterAvailable(paid));
            // the download ends part done (the paid chapters stay locked), and its notification says so
            assertTrue(AppHost.waitFor(() -> notified("The Lantern Keeper")));

            // a new shelf reads the same serial back from the books table
            BookshelfManager.instance = null;
            ReadingBook again = BookshelfManager.getInstance().findBook(book.getBookUuid());
            assertNotNull(again);
            assertTrue(again instanceof FictionBook);
            assertEquals(chapters.length, ((SerialBook) again).getChapterIds().length);
        } finally {
            server.stop();
        }
    }

    private static boolean notified(String title) {
        NotificationManager manager = (NotificationManager) AppWrapper.get().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return true;
            }
        }
        return false;
    }

    /** The phone is on Wi-Fi (Robolectric's network is mobile data, where downloads wait by default). */
    private static void onWifi() {
        ConnectivityManager manager = (ConnectivityManager) AppWrapper.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
