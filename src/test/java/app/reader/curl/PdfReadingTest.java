/*
 * Robolectric tests that write a tiny PDF into the app cache, take it from the shelf as a book and
 * open it in a ReaderPagePanel whose documentState switches full-page mode on and off. The open
 * helper takes the panel through content view, attach and activation, then drains the main looper
 * so assertions see settled state. The static BookshelfManager instance is cleared before each
 * test and again in the middle of the first one. The second lookup therefore goes through a new
 * manager, and the flag it finds must have outlived the first book object.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.evlerio.core.app.AppWrapper;
import com.mellador.globalreader.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureContextWrapper;

/**
 * A PDF book from the shelf opens in the PDF reading controller (ReaderPagePanel, what BookOpener
 * opens for PDF). Its page index and full-page mode are kept in the book's own prefs, which are
 * saved with its reading position: a book switched to full-page mode opens in it again.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfReadingTest {

    @Before
    public void newShelf() {
        // Clearing the static singleton makes getInstance build a new manager, so books registered
        // by an earlier test are not carried into this one.
        BookshelfManager.instance = null;
    }

    private static ReaderPagePanel open(Activity activity, ReadingBook book) {
        ReaderPagePanel page = new ReaderPagePanel(new FeatureContextWrapper(activity), book, null);
        // The content view is set before dispatchAttach and activateSelf, and the looper is
        // drained last so work posted by activation has run before the caller asserts.
        activity.setContentView(page.getContentView());
        page.dispatchAttach();
        page.activateSelf();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void fullPageModeIsKeptInTheBooksPrefs() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Harbour Map.pdf");
        try (FileWriter writer = new FileWriter(file)) {
            // A minimal PDF holding only a catalog object and a trailer; the test needs nothing
            // more than a file the shelf registers as one book.
            writer.write("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n");
        }
        // get(0) expects at least one book for the file; an empty list would throw
        // IndexOutOfBoundsException here.
        ReadingBook book = BookshelfManager.getInstance().getBooksByFile(file).get(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ReaderPagePanel page = open(activity, book);
        assertFalse(page.documentState.isEnabled());
        // an unset page index reads as the first page and is written back
        assertEquals(1, page.getStoredPageIndex());
        assertEquals(1, book.getPrefsHolder().getPrefs().getPageIndex());
        // Enabling the state must switch the showing view to fullPageView and give the document a
        // black background.
        page.documentState.setEnabled(true);
        assertSame(page.getPageView().fullPageView, page.getPageView().getShowingPageView());
        assertEquals(Color.BLACK, page.documentState.getBackgroundColor());
        // The panel is detached before the shelf is reset, and the prefs are read back only after
        // that.
        page.dispatchDetach();

        BookshelfManager.instance = null;
        // The lookup is by absolute path through the freshly built manager, so this is not the
        // book object used above.
        ReadingBook again = BookshelfManager.getInstance().findBookByPath(file.getAbsolutePath());
        assertTrue(again.getPrefsHolder().getPrefs().isFullPage());
        assertEquals(1, again.getPrefsHolder().getPrefs().getPageIndex());
        ReaderPagePanel reopened = open(activity, again);
        assertTrue(reopened.documentState.isEnabled());
        assertSame(reopened.getPageView().fullPageView, reopened.getPageView().getShowingPageView());
        // Turning the mode off on the reopened panel switches back to pageView and clears
        // isFullPage on the same prefs object at once.
        reopened.documentState.setEnabled(false);
        assertSame(reopened.getPageView().pageView, reopened.getPageView().getShowingPageView());
        assertFalse(again.getPrefsHolder().getPrefs().isFullPage());
        reopened.dispatchDetach();
    }

    @Test
    public void fullPageIsReportedDrawn() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Tide Tables.pdf");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderPagePanel page = open(activity, BookshelfManager.getInstance().getBooksByFile(file).get(0));
        page.documentState.setEnabled(true);
        ShadowLooper.idleMainLooper();
        // The page is drawn after enabling full-page mode; the page reported as drawn must be the
        // one fullPageView anchors.
        AppHost.draw(activity);
        assertNotNull(page.getPageView().drawnPage);
        assertSame(page.getPageView().fullPageView.getAnchor(), page.getPageView().drawnPage);
        page.dispatchDetach();
    }
}
