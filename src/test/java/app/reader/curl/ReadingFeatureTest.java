/*
 * Writes a 300-line TXT book and opens it in an OrientationPage bound to a plain Robolectric
 * activity, outside the app's launch flow. It then polls until the first page exists. It looks up
 * the ReadingPageView feature through the panel host's context, the same way the reader's own
 * views find it. It checks that the feature reports the same book and the cover page, and that
 * after one turn the page starts past offset 0 with progress above 0.
 */
package app.reader.curl;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlerio.core.app.AppWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureContextWrapper;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TxtLibrary;

/**
 * The views, menus and dialogs of an open book find the reader's reading feature in their context
 * (ReaderPageBase.BaseCallbacks); it turns the reader's pages and tells where the reader stands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingFeatureTest {

    @Before
    public void newShelf() {
        // Clearing the static singleton makes each test start with a new shelf manager.
        BookshelfManager.instance = null;
    }

    @Test(timeout = 120000)
    public void theViewsOfTheReaderTurnItsPages() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Lighthouse.txt");
        try (FileWriter writer = new FileWriter(file)) {
            for (int line = 0; line < 300; line++) {
                writer.write("Line " + line + ", the lamp turns over the sea.\n");
            }
        }
        // The TXT library is set up with the cache directory for both paths before the book is
        // registered.
        TxtLibrary.init(AppWrapper.get(), file.getParent(), file.getParent());
        ReadingBook book = BookshelfManager.getInstance().getBooksByFile(file).get(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderPageBase page = new OrientationPage(new FeatureContextWrapper(activity), book, null);
        activity.setContentView(page.getContentView());
        page.dispatchAttach();
        page.activateSelf();
        // The loop drains the main looper and sleeps 20 ms, up to 200 times (about 4 s of sleeps),
        // and stops as soon as currentPage is set.
        for (int i = 0; i < 200 && page.currentPage == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // The feature is found from the panel host's context, as any view inside the reader would
        // find it.
        ReadingPageView feature = FeatureContextWrapper.findHostContext(page.panelHost.getContext())
                .getFeature(ReadingPageView.class);
        assertSame(book, feature.getReadingBook());
        assertTrue(feature.isCoverPage());
        // One turn must move the page start past byte 0 and make the progress positive.
        feature.turnPage();
        assertTrue(((ByteOffsetPosition) page.currentPage.getStart()).getByteOffset() > 0);
        assertTrue(feature.getProgress() > 0);
        page.dispatchDetach();
    }
}
