/*
 * Drives the app from its start against the stub server that PayApp starts, opening store books
 * off the shelf and checking what follows a chapter's text or the book's last page, what Back does
 * for a book not on the shelf, and the menu's problem report. Each test starts the app in startApp
 * and stops its server in stopServer. turnToChapterEnd is the shared route to a chapter's end: it
 * seeks, waits for layout, turns back and forward, and hands the decor to the assertions. Each
 * test has a three-minute timeout that bounds its polling waits.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.reading.ChapterEndRecommendView;
import com.evlerio.reader.ui.reading.feedback.ReadingFeedbackActivity;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.PayApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bookshelf.model.BookshelfManager;
import app.context.weak.FeatureHost;
import app.epub.render.EpubDocument;
import app.epub.render.FictionPageDrawable;
import app.util3.ui.ManagedStub;
import f.d.a.dialog.CenterDialog;

/**
 * From the app's start, the end of a serial's chapter: a page after the chapter's text shows books
 * recommended for its end, or the chest of the collection reward; leaving a book not on the shelf
 * asks to add it; the reading menu's problem report is sent; past the book's last page comes its
 * end page with books like it, whose Back goes home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterEndTest {
    /**
     * The running app and its stub server, made again for each test by startApp.
     */
    private PayApp app;

    @Before
    public void startApp() throws Exception {
        // External storage is reported as mounted before the app starts, so startup code that
        // checks it sees it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = PayApp.start();
        // Enabled only after PayApp.start() returns, and it holds for the rest of the test.
        WebSession.setAccessEnabled(true);
    }

    @After
    public void stopServer() {
        // Stopping the server after each test lets the next test's start bring up its own.
        app.server.stop();
    }

    /**
     * Reads the chapter to its last page; once the chapter's end has something to show, a page
     * after its text is laid out, and the reader turns to it.
     */
    private PaidChapterView turnToChapterEnd(ReaderPageBase page, long chapterIndex) throws InterruptedException {
        // the chapter's text comes to the device once the chapter is shown, and is laid out then
        ((ChapterCloudFeature) page.callbacks).seekTo(((EpubDocument) page.document).getChapterAnchor(chapterIndex, 0));
        // Each poll draws the window again, and the wait ends when the shown page's drawable
        // reports its page loaded; only then has the chapter's text arrived to be laid out.
        assertTrue(AppHost.waitFor(() -> AppHost.draw(app.main) && ((FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable()).isPageLoaded()));
        ((ChapterCloudFeature) page.callbacks).seekTo(((EpubDocument) page.document).getChapterAnchor(chapterIndex + 1, 0));
        // Seeking to the next chapter's start and turning back one page lands on the chapter's
        // last text page; for chapterIndex 0 that is chapter 1's start, then one page back.
        page.turnPage(-1);
        // Each poll draws again; the wait ends when the callbacks' pageIndexOf for the chapter
        // returns 1.
        boolean laidOut = AppHost.waitFor(() -> AppHost.draw(app.main) && page.callbacks.pageIndexOf(chapterIndex) == 1);
        // On failure the message carries the fragment's recommendation cache and the current page
        // start as JSON, showing where the reader stopped.
        assertTrue("recommended " + ((ReadingPagesFragment) page).recommendCache + " page " + page.currentPage.getStart().toJson(), laidOut);
        // One turn forward from the chapter's last text page goes to the page after its text.
        page.turnPage(1);
        PaidChapterView decor = (PaidChapterView) page.panelHost.pageDecor;
        // The decor is returned only once its status is 12 and its footer exists and is visible,
        // so callers just check the footer's type and content.
        boolean shown = AppHost.waitFor(() -> decor.getStatus() == 12 && decor.footerView != null && decor.footerView.getVisibility() == View.VISIBLE);
        assertTrue("status " + decor.getStatus() + " footer " + decor.footerView + " page " + page.currentPage.getStart().toJson(), shown);
        return decor;
    }

    @Test(timeout = 180000)
    public void theChapterEndShowsBooksRecommendedForIt() throws Exception {
        // Book 1002 gets the recommendation footer at the end of chapter 0, and the test finds a
        // recommended title as a TextView inside it.
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1002");
        PaidChapterView decor = turnToChapterEnd(page, 0);
        assertTrue(decor.footerView instanceof ChapterEndRecommendView);
        assertNotNull(AppHost.find(decor.footerView, TextView.class, "The Lantern Keeper"));
    }

    @Test(timeout = 180000)
    public void theChapterAfterTheFreeOnesShowsTheCollectionRewardChest() throws Exception {
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1001");
        PaidChapterView decor = turnToChapterEnd(page, 1);
        // For book 1001 the end of chapter index 1 gets ChapterEndRecommendView2 instead; the
        // failure message names the class actually found.
        assertTrue(decor.footerView.getClass().getName(), decor.footerView instanceof ChapterEndRecommendView2);
    }

    @Test(timeout = 180000)
    public void turningPastTheLastPageShowsTheEndPageWithBooksLikeIt() throws Exception {
        // 100 coins bought
        PayApp.buyCoins("token-end-page");
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1001");
        EpubDocument document = (EpubDocument) page.document;
        ((ChapterCloudFeature) page.callbacks).seekTo(document.getChapterAnchor(document.getChapterCount() - 1, 0));
        // The seek lands on the last chapter, whose unlock view must be visible with a
        // balanceState other than -1 before its button is clicked.
        PaidChapterView decor = (PaidChapterView) page.panelHost.pageDecor;
        PayApp.waitFor(() -> decor.unlockView != null && decor.unlockView.getVisibility() == View.VISIBLE && decor.unlockView.balanceState != -1);
        decor.unlockView.unlockButton.performClick();
        // After the unlock, the wait ends when the shown text starts with "Chapter 4", the chapter
        // at getChapterCount() - 1 for this book.
        PayApp.waitFor(() -> AppHost.draw(app.main) && ((FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable())
                .getKernelPage().getTextContent().startsWith("Chapter 4"));

        // to the last page, and one turn more
        while (page.turnPage(1)) {
            // turnPage returns false once there is no next page, which ends the loop; each
            // successful turn is drawn before the next one.
            AppHost.draw(app.main);
        }
        // The end page is looked up as the reader feature's top popup, not as a view in the page
        // tree.
        ManagedStub reader = (ManagedStub) ((FeatureHost) app.main).getFeature(ReaderFeature.class);
        assertTrue(AppHost.describe(app.main), reader.getTopPopup() instanceof ChapterEndPageView);
        ChapterEndPageView endPage = (ChapterEndPageView) reader.getTopPopup();
        // the recommended book of the same category, and the others readers like
        boolean shown = AppHost.waitFor(() -> "Beyond the Glass Dunes".contentEquals(endPage.similarTitle.getText()) && endPage.similarLayout.isShown()
                && AppHost.find(endPage.relatedContainer, TextView.class, "Salt and Starlight") != null);
        // On failure the message gives the end page's error count, its detailLoaded and listLoaded
        // flags and a dump of the window.
        assertTrue("errors " + endPage.errorCount + " detail " + endPage.detailLoaded + " list " + endPage.listLoaded + "\n" + AppHost.describe(app.main), shown);
        // the pages stop turning under it; the book is a completed one
        assertFalse(page.turnPage(-1));
        // The completed-book notice is found by its string resource's text within the end page's
        // content view.
        assertNotNull(AppHost.find(endPage.getContentView(), TextView.class, app.main.getString(R.string.general__end_page_book_complete)));

        // back from the end page goes home: the reader closes with it
        app.main.onBackPressed();
        // Both the popup and the shown reader panel host must be gone.
        PayApp.waitFor(() -> reader.getTopPopup() == null && AppHost.findShown(app.main, ReaderPanelHost.class, null) == null);
    }

    @Test(timeout = 180000)
    public void leavingABookNotOnTheShelfAsksToAddIt() throws Exception {
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1002");
        // Precondition: the add-to-shelf dialog is expected only for a book that opening off the
        // shelf has not put on the bookshelf.
        assertFalse(BookshelfManager.getInstance().containsBook(page.book.getBookId()));
        app.main.onBackPressed();
        CenterDialog dialog = AppHost.findShown(app.main, CenterDialog.class, null);
        assertNotNull(AppHost.describe(app.main), dialog);
        // Tapping the dialog's confirm text adds the book, and the waits below then need both the
        // book on the shelf and the reader closed.
        AppHost.clickText(app.main, app.main.getString(R.string.reading__shared__add_to_bookshelf_ok));
        PayApp.waitFor(() -> BookshelfManager.getInstance().containsBook(page.book.getBookId()));
        PayApp.waitFor(() -> AppHost.findShown(app.main, ReaderPanelHost.class, null) == null);
    }

    @Test(timeout = 180000)
    public void theMenuReportsAProblemWithTheChapter() throws Exception {
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1002");
        // Toggling the menu shows it, and the feedback entry is polled for by its resource name
        // until it appears.
        page.toggleMenu();
        PayApp.waitFor(() -> AppHost.findView(app.main, "reading__reading_menu_feedback_entry") != null);
        AppHost.click(app.main, "reading__reading_menu_feedback_entry");
        // Robolectric records the started activity instead of running it, so the intent is taken
        // here and the feedback activity is built from it below.
        Intent started = Shadows.shadowOf(app.main).getNextStartedActivity();
        assertEquals(ReadingFeedbackActivity.class.getName(), started.getComponent().getClassName());

        Activity feedback = Robolectric.buildActivity(ReadingFeedbackActivity.class, started).setup().get();
        androidx.recyclerview.widget.RecyclerView cases = feedback.findViewById(R.id.reading__reading_feedback_list_view);
        PayApp.waitFor(() -> {
            // Each poll measures and lays out the list in a 1000 by 2000 box so its rows get
            // bound; the wait ends once a second row exists, and that row is clicked.
            cases.measure(0, 0);
            cases.layout(0, 0, 1000, 2000);
            return cases.getChildCount() > 1;
        });
        cases.getChildAt(1).performClick();
        feedback.findViewById(R.id.reading__reading_feedback_button_submit).performClick();
        String success = feedback.getString(R.string.reeading__reading_feedback_dialog_input_submit_success_toast);
        // The success toast is awaited by its exact string, and the latest toast's text is the
        // failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast())));
    }
}
