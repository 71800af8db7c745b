/*
 * Each test starts from NewShelf.get so counts come from this app's shelf. The test builds a
 * ShelfView on the AppWrapper with a DownloadTaskTracker feature, imports three files, checks
 * select all, deselect and removal counts, then rebuilds the shelf to check that the removal was
 * stored.
 */
package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlerio.core.app.AppWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.bookshelf.model.BookTask;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;

/**
 * The shelf's edit feature (ShelfView, as BookshelfPage registers it): import many files, select,
 * select all, deselect and delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShelfEditTest {

    @Before
    public void newShelf() {
        NewShelf.get();
    }

    private static File write(String name) throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            // Each file gets non-empty text naming it.
            writer.write("text of " + name);
        }
        return file;
    }

    @Test
    public void selectAllThenDeleteEmptiesTheShelf() throws Exception {
        AppWrapper host = AppWrapper.get();
        host.addFeature(new DownloadTaskTracker());
        ShelfView shelfView = new ShelfView(host);
        CountDownLatch imported = new CountDownLatch(1);
        shelfView.importFiles(Arrays.asList(write("One.txt"), write("Two.txt"), write("Notes.doc")), null, imported::countDown);
        // Up to 50 rounds, each idling the main looper for 100 ms and sleeping 20 ms, ending early
        // once the import's callback counts the latch down; a timeout shows as a wrong count
        // below.
        for (int i = 0; i < 50 && imported.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Three files in, two books expected: Notes.doc is expected to add none.
        assertEquals(2, BookshelfManager.getInstance().getBookCount());

        shelfView.selectAll();
        assertEquals(2, shelfView.getSelectedCount());
        shelfView.deselect(shelfView.getSelectedItems().get(0));
        assertEquals(1, shelfView.getSelectedCount());

        // select all again picks both books, including the one just deselected.
        shelfView.selectAll();
        List<ReadingBook> selected = new LinkedList<>();
        for (BookTask item : shelfView.getSelectedItems()) {
            selected.add((ReadingBook) item);
        }
        boolean[] done = {false};
        // The flag is a one-element array because the lambda can only write through an effectively
        // final reference; it is asserted right after the call with no wait.
        shelfView.removeBooks(selected, () -> done[0] = true, null);

        assertTrue(done[0]);
        assertEquals(0, BookshelfManager.getInstance().getBookCount());
        // With the instance nulled, getInstance builds a new shelf, so the zero count proves the
        // removal was stored.
        BookshelfManager.instance = null;
        assertEquals(0, BookshelfManager.getInstance().getBookCount());
    }
}
