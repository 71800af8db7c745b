package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.mellador.globalreader.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bookshelf.model.BookMeta;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.FictionBook;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import stubserver.ReplacementServer;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The shelf's batch download asks about a serial's download by the size of its chapters not yet on
 * the device, as the replacement server gives it with their links; a shared book goes out as a
 * content uri that the receiver is allowed to read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BatchDownloadSizeTest {

    @Test
    public void aSerialIsSizedByTheChaptersStillToDownload() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            WebSession.setAccessEnabled(true);
            DkStoreFictionDetail detail = AppHost.fictionDetail("1001");
            FictionBook book = (FictionBook) BookshelfManager.getInstance().addBook(detail);

            long size = sizeToDownload(book);
            assertTrue(size > 0);

            // the size asked about is what the chapters' files at their links take
            List<String> chapterIds = book.getChapterIdList();
            Map<String, BookMeta> links = offMain(() -> book.fetchChapterLinksSync(chapterIds, true).getValue());
            long served = 0;
            for (String chapterId : chapterIds) {
                String link = links.get(chapterId).subtitle.split("\n")[0];
                if (link.isEmpty()) {
                    continue; // a locked chapter: no link, nothing to download
                }
                try (InputStream in = new URL(link).openStream()) {
                    served += in.readAllBytes().length;
                }
            }
            assertEquals(served, size);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSharedBookGoesOutAsAContentUriWithReadPermission() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
            AppHost.click(activity, "splash__access_dialog__agree");
            assertTrue(AppHost.waitFor(() -> ((FeatureHost) activity).getFeature(ReaderFeature.class) != null));
            File file = new File(activity.getFilesDir(), "Moon River.txt");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("The river ran under the moon.");
            }
            ReadingBook book = BookshelfManager.getInstance().getBooksByFile(file).get(0);

            ((FeatureHost) activity).getFeature(ReaderFeature.class).shareBooks(null, book);
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            server.stop();
        }
    }

    /** Runs the session's sizing off the main thread, as the session does. */
    private static long sizeToDownload(ReadingBook book) throws Exception {
        BatchDownloadSession session = new BatchDownloadSession(null, null, new ReadingBook[]{book});
        return offMain(() -> {
            session.onSessionTry();
            return session.totalSize;
        });
    }

    /** Blocking calls wait for the main thread, which the test keeps running meanwhile. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        assertTrue(AppHost.waitFor(task::isDone));
        return task.get();
    }
}
