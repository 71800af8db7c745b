/*
 * Writes a 600-line TXT file, opens it from the shelf, then for each of four animation labels
 * walks the reading menu to the page-turn setting and picks that label. It then taps once in the
 * mode's turning zone and checks that the page start moved forward, the first animation frame, and
 * that the offsets are back to zero after the looper idles. The modes go in the order cover,
 * scroll, page curl, slide, each starting from the page the previous mode turned to, so each turn
 * starts from a later byte offset. A stub server runs for the test.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.mellador.globalreader.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

import app.bookshelf.model.BookshelfManager;
import app.store.feed.FeedService;
import reader.menu.settings.ReadingSettingsDialog;
import reader.txt.layout.ByteOffsetPosition;
import stubserver.ReplacementServer;

/**
 * In a TXT book, each page animation the reading settings offer is chosen there, and a tap in the
 * mode's turning zone turns the page through that mode's code: the paging view slides the pages
 * sideways (HSCROLL), up (VSCROLL) or the old page off over the new one (OVERLAP), and the page
 * curl turns it in THREE_DIMEN.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageTurnModesTest {
    /**
     * Stub server started in setUp and stopped in tearDown.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Web access unconfirmed and the app not ready before launch, so the start is a first run
        // with the access dialog to agree to.
        DkEnv.get().setWebAccessConfirmed(false);
        DkEnv.appReady = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tap(View view, float x, float y) {
        // Down and up at one point, 50 ms apart: a tap with no movement.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static long pageStart(ReaderPageBase page) {
        // TXT positions are byte offsets, so a page further on has a larger value.
        return ((ByteOffsetPosition) page.currentPage.getStart()).getByteOffset();
    }

    /** Menu, settings, "more options" tab, next-page animation row, then the option with that label; back to the page. */
    private static void chooseAnimation(Activity activity, ReaderPageBase page, String label) throws Exception {
        ReaderPanelHost host = page.panelHost;
        // A tap in the centre opens the reading menu.
        tap(host, host.getWidth() / 2f, host.getHeight() / 2f);
        AppHost.idle();
        assertTrue(AppHost.click(activity, "reading__reading_menu_bottom_view__settings"));
        // The settings panel opens asynchronously, so its "More settings" label is polled for.
        assertTrue(AppHost.waitFor(() -> AppHost.findShown(activity, TextView.class, "More settings") != null));
        // the tab of the text
        ((View) AppHost.findShown(activity, TextView.class, "More settings").getParent()).performClick();
        AppHost.idle();
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "reading__more_preference_list") != null));
        ((RecyclerView) AppHost.findView(activity, "reading__more_preference_list")).scrollToPosition(2);
        // The list was first scrolled to position 2 so the page-turn row gets bound and its label
        // can be found.
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, TextView.class, "Page turn effect") != null));
        View row = (View) AppHost.findShown(activity, TextView.class, "Page turn effect").getParent();
        // The item layout's id is looked up by name in the app's package at run time.
        row.findViewById(activity.getResources().getIdentifier("reading_more_preference_item_layout", "id", activity.getPackageName())).performClick();
        AppHost.idle();
        AppHost.clickText(activity, label);
        // The settings dialog is dismissed and the menu hidden before the tap, so the tap reaches
        // the page and not the menu.
        AppHost.findShown(activity, ReadingSettingsDialog.class, null).dismiss();
        page.callbacks.hideMenu();
        AppHost.idle();
        assertFalse(page.callbacks.isMenuVisible());
    }

    @Test(timeout = 300000)
    public void eachOfferedModeTurnsThePageThroughItsOwnAnimation() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Long Road.txt");
        try (FileWriter writer = new FileWriter(file)) {
            // 600 lines give enough pages for four forward turns.
            for (int line = 0; line < 600; line++) {
                writer.write("Line " + line + ", the road goes on and on.\n");
            }
        }
        BookshelfManager.getInstance().getBooksByFile(file);
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        // The feed service must exist before the access dialog is agreed to.
        assertTrue(AppHost.waitFor(() -> FeedService.getInstance() != null));
        assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));
        ReaderPageBase page = AppHost.openFromShelf(activity, "Long Road");
        assertTrue(AppHost.waitFor(() -> page.currentPage != null));
        ReaderPanelHost host = page.panelHost;
        FlowPagesView flow = host.flowPagesView;

        // labels[i] and modes[i] are paired by index, and the assertion after each choice checks
        // the pair.
        String[] labels = {"Cover", "Scroll", "Page curl", "Slide"};
        PageAnimationMode[] modes = {PageAnimationMode.OVERLAP, PageAnimationMode.VSCROLL, PageAnimationMode.THREE_DIMEN, PageAnimationMode.HSCROLL};
        for (int i = 0; i < modes.length; i++) {
            chooseAnimation(activity, page, labels[i]);
            assertEquals(modes[i], page.readingPrefs.getPageAnimationMode());
            long before = pageStart(page);
            if (modes[i] == PageAnimationMode.VSCROLL) {
                // pages scrolling vertically turn on taps at the bottom
                tap(host, host.getWidth() / 2f, host.getHeight() * 0.9f);
            } else {
                tap(host, host.getWidth() * 0.9f, host.getHeight() / 2f);
            }
            // Strictly greater, so the tap must have turned the page forward.
            assertTrue(pageStart(page) > before);
            // the first frame of the mode's animation
            switch (modes[i]) {
                case HSCROLL:
                    // Slide: the page view starts one host width to the right, 1080 on a 1080-wide
                    // host, while the turning view sits at 0; the tolerance is one pixel.
                    assertEquals(host.getWidth(), host.pageView.getTranslationX(), 1f);
                    assertEquals(0, flow.turningView.getTranslationX(), 1f);
                    break;
                case VSCROLL:
                    // Scroll: the page view starts one paging-view height down.
                    assertEquals(flow.getHeight(), host.pageView.getTranslationY(), 1f);
                    break;
                case OVERLAP:
                    assertEquals(0, host.pageView.getTranslationX(), 1f);
                    // Cover: the page view does not move, and the turning view is raised to Z 1.
                    assertEquals(1, flow.turningView.getTranslationZ(), 0f);
                    break;
                default:
                    // the page curl turned the page; the paging view did not animate
                    assertEquals(View.VISIBLE, host.curlView.getVisibility());
                    assertFalse(flow.isTurning());
                    break;
            }
            // Right after the tap, only the paging view's three modes are still turning; the curl
            // mode is not.
            assertEquals(modes[i] != PageAnimationMode.THREE_DIMEN, flow.isTurning());
            // Idling the looper ends the animation, after which the translations sum to 0 and the
            // page view is visible for the next mode.
            AppHost.idle();
            assertFalse(flow.isTurning());
            assertEquals(0, host.pageView.getTranslationX() + host.pageView.getTranslationY(), 0f);
            assertEquals(View.VISIBLE, host.pageView.getVisibility());
        }
    }
}
