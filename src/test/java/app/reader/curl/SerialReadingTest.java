/*
 * Robolectric tests that start the app against a replacement server and check that fiction 1001
 * opens in the reader at the expected chapter. setUp starts a fresh server, mounts external
 * storage and turns web access on before any activity launches; tearDown stops the server. Each
 * test reaches the reader, either from the shelf or from the store detail that openDetail brings
 * up. showText then runs the main looper and redraws the window until the shown page's kernel page
 * holds text. darkPixels counts painted pixels in that drawing, so the test checks that text was
 * really drawn and not only laid out.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.mellador.globalreader.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.bookshelf.model.BookshelfManager;
import app.context.weak.FeatureContextWrapper;
import app.epub.render.EpubPosition;
import app.epub.render.FictionPageDrawable;
import app.store.feed.FeedService;
import stubserver.ReplacementServer;

/**
 * From the app's start, a store fiction on the shelf opens in the fiction reader: its first
 * chapter's text comes from the replacement server and is laid out on the page; one off the shelf
 * opens the same way from the Read button of its store detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SerialReadingTest {
    /**
     * Created in setUp and stopped in tearDown, so no two tests share a server.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Robolectric leaves external storage unmounted by default, and BookOpener checks the
        // storage state before opening a book.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both switches are set before any launch, so the app starts with web access already
        // allowed.
        WebSession.setAccessEnabled(true);
        DkEnv.get().setWebAccessConfirmed(true);
    }

    @After
    public void tearDown() {
        // Stopping the server here lets the next test's setUp start its own.
        server.stop();
    }

    /** Draws the window until the page shown holds text; returns the drawing. */
    private static Bitmap showText(Activity activity, ReaderPageBase page) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out;
        // a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Each of up to 500 rounds advances 20 ms of looper time and sleeps 20 ms of real time,
        // roughly 20 seconds in all, before the test gives up.
        for (int i = 0; i < 500; i++) {
            // Advances the paused main looper so posted layout and drawing work runs.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Cleared to white each round, so dark pixels from an earlier frame cannot survive a
            // draw that paints nothing.
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            // The cast assumes a fiction page is shown; any other drawable type fails the test
            // with a ClassCastException.
            FictionPageDrawable drawable = (FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable();
            // A null drawable or empty text means the chapter has not arrived or been laid out
            // yet, so the loop goes on.
            if (drawable != null && !drawable.getKernelPage().getTextContent().isEmpty()) {
                return bitmap;
            }
            // Real time passes so work on other threads, such as the server fetch, can progress
            // between rounds.
            Thread.sleep(20);
        }
        throw new AssertionError("no chapter text on the page");
    }

    /** The app started at the store, showing fiction 1001's detail once it holds the text. */
    private static Activity openDetail(String shown) throws Exception {
        Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://store")).get();
        // Routes fiction 1001's link through the feed service's dispatcher; the assertion fails if
        // no handler accepts the link.
        assertTrue(FeedService.getInstance().dispatchNavigation(
                FeatureContextWrapper.findHostContext(activity), "wonderfic://store/fiction/1001", "test", false, null));
        // Callers pass the text that proves the detail has loaded, such as the title or the
        // chapter count.
        assertTrue(AppHost.waitFor(() -> AppHost.describe(activity).contains(shown)));
        return activity;
    }

    /**
     * Counts pixels whose red channel is below 160, over rows top to bottom minus one and across
     * the full width; on the white background these are the text pixels. For example, top 40 and
     * bottom 1880 on a 1080-wide bitmap scan 1840 × 1080 pixels.
     */
    private static int darkPixels(Bitmap bitmap, int top, int bottom) {
        int dark = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 160) {
                    dark++;
                }
            }
        }
        return dark;
    }

    /**
     * Three minutes per test, because the drawing loops poll in real time.
     */
    @Test(timeout = 180000)
    public void aStoreFictionOpensWithItsFirstChapterFromTheServer() throws Exception {
        // Fiction 1001's store detail goes on the shelf before the app launches, so the shelf
        // lists it by title.
        DkStoreFictionDetail detail = AppHost.fictionDetail("1001");
        BookshelfManager.getInstance().addBook(detail);

        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        // The launch access dialog must be accepted before the shelf can be used.
        AppHost.click(activity, "splash__access_dialog__agree");
        ReaderPageBase page = AppHost.openFromShelf(activity, "The Lantern Keeper");
        // A store fiction opens in ReadingPagesFragment, not in another reader page class.
        assertEquals(ReadingPagesFragment.class, page.getClass());

        Bitmap shown = showText(activity, page);
        // Chapter indexes start at zero, so 0 is the first chapter.
        assertEquals(0, ((EpubPosition) page.currentPage.getStart()).getChapterIndex());
        String text = ((FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable()).getKernelPage().getTextContent();
        assertTrue(text, text.startsWith("Chapter 1: The Last Lantern"));
        assertTrue(text, text.contains("The storm came in sideways"));
        // The top padding is cut from both ends of the scan, so only the text area is counted;
        // more than 200 dark pixels there shows that glyphs were painted.
        int padding = page.document.getLayoutConfig().getPadding().top;
        assertTrue(darkPixels(shown, padding, shown.getHeight() - padding) > 200);
    }

    @Test(timeout = 180000)
    public void readOnTheStoreDetailOfAFictionOffTheShelfOpensItsFirstChapter() throws Exception {
        // Fiction 1001 is not put on the shelf in this test, so the detail is its only way in.
        Activity activity = openDetail("The Lantern Keeper");
        assertTrue(AppHost.click(activity, "store__fiction_detail_view__tv_read"));
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) != null));
        ReaderPageBase page = AppHost.findShown(activity, ReaderPanelHost.class, null).page;
        assertEquals(ReadingPagesFragment.class, page.getClass());
        // Reading from the detail leaves the fiction off the shelf.
        assertFalse(BookshelfManager.getInstance().isInBookshelf("1001"));
        showText(activity, page);
        String text = ((FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable()).getKernelPage().getTextContent();
        assertTrue(text, text.startsWith("Chapter 1: The Last Lantern"));
    }

    @Test(timeout = 180000)
    public void aChapterTappedInTheDetailsChapterListOpensTheReaderAtThatChapter() throws Exception {
        // Waiting for the chapter count means the detail's chapter list has loaded before it is
        // opened.
        Activity activity = openDetail("4 chapters");
        assertTrue(AppHost.click(activity, "store__fiction_detail_view__chapters"));
        // the list scrolled down to the chapter, as on a small screen
        ((RecyclerView) AppHost.findView(activity, "general__chapter_chapters")).scrollToPosition(2);
        AppHost.clickText(activity, "Chapter 3: A Name for the Dark");
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) != null));
        ReaderPageBase page = AppHost.findShown(activity, ReaderPanelHost.class, null).page;
        // chapter 3 is paid: a new user with no coins sees its pay page, under its title
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity)
                .contains("#reading__chapter_need_pay_view__name \"Chapter 3: A Name for the Dark\"")));
        // Chapter 3 has index 2, so the reader sits at the tapped chapter even though the page
        // shown is the pay page.
        assertEquals(2, ((EpubPosition) page.currentPage.getStart()).getChapterIndex());
    }
}
