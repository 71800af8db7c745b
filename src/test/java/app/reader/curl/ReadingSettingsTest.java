/*
 * Launches the app through AppHost against a stub server, writes a 200-line TXT book to the cache
 * and opens it from the shelf. It then reaches the settings sheet by tapping the page centre and
 * the menu's settings button. One test changes font size, line spacing and theme, and checks both
 * readingPrefs and the layout config of the rebuilt document. The other stores a screen timeout in
 * ReadingPrefs before launch, checks the host activity applies it, and checks that a choice under
 * More settings replaces it. Whether a page is drawn is judged by rendering the whole window into
 * a bitmap.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.reading.BubbleSeekBar;
import com.evlerio.reader.ui.reading.ReadingPrefs;
import com.evlerio.reader.ui.reading.ReadingTheme;
import com.evlerio.reader.ui.reading.TypesettingStyle;
import com.evlerio.readerbase.R;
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
import app.context.weak.HostActivity;
import app.image.render.ImageDrawable;
import app.store.feed.FeedService;
import stubserver.ReplacementServer;

/**
 * In a TXT book opened from the shelf, the menu's settings button opens the reading settings:
 * font size, line spacing and theme are stored in the reading prefs and the page is laid out again
 * with them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingSettingsTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both static flags are reset before each launch; the helper that opens the book then
        // expects the splash's access dialog and its agree button.
        DkEnv.get().setWebAccessConfirmed(false);
        DkEnv.appReady = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Draws the window (pages render when drawn) and tells whether the page shown is drawn. */
    private static boolean drawn(Activity activity, ReaderPageBase page) {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        ImageDrawable drawable = page.panelHost.getShowingPageView().getPageDrawable();
        // True only when the drawable exists and is in DRAW_STATE_IMAGE; a null drawable counts as
        // not drawn.
        return drawable != null && drawable.getDrawState() == ImageDrawable.DRAW_STATE_IMAGE;
    }

    /** Starts the app, opens the shelf's TXT book and waits for its page to be drawn. */
    private static ReaderPageBase openQuietHarbour(Activity activity) throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Quiet Harbour.txt");
        try (FileWriter writer = new FileWriter(file)) {
            for (int line = 0; line < 200; line++) {
                writer.write("Line " + line + ", the boats rock in the harbour.\n");
            }
        }
        BookshelfManager.getInstance().getBooksByFile(file);
        // The feed service must exist before the access dialog's agree button is clicked.
        assertTrue(AppHost.waitFor(() -> FeedService.getInstance() != null));
        assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));
        // The shelf lists the book by its title without ".txt".
        ReaderPageBase page = AppHost.openFromShelf(activity, "Quiet Harbour");
        // Waiting for the drawn page ensures the document has a layout config before the font size
        // is read from it.
        assertTrue(AppHost.waitFor(() -> drawn(activity, page)));
        return page;
    }

    /** A tap in the page centre shows the menu; its settings button opens the settings. */
    private static void openSettings(Activity activity, ReaderPageBase page) throws Exception {
        ReaderPanelHost host = page.panelHost;
        long time = SystemClock.uptimeMillis();
        // Down and up at the same centre point 50 ms apart is a tap, which shows the menu.
        host.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, host.getWidth() / 2f, host.getHeight() / 2f, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, host.getWidth() / 2f, host.getHeight() / 2f, 0));
        AppHost.idle();
        assertTrue(AppHost.click(activity, "reading__reading_menu_bottom_view__settings"));
        // The sheet counts as open once its font size bar exists.
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findView(activity, "reading__settings_seekbar_font_tune_bar") != null));
    }

    @Test(timeout = 180000)
    public void menuSettingsChangeFontSizeSpacingAndTheme() throws Exception {
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        ReaderPageBase page = openQuietHarbour(activity);
        // The starting font size is the baseline for the scaled size checked below.
        float fontSize = page.document.getLayoutConfig().fontSize;
        openSettings(activity, page);

        // the font size bar's step-up button: two sizes up (18 to 22), stored and laid out
        Object document = page.document;
        BubbleSeekBar fontBar = (BubbleSeekBar) AppHost.findView(activity, "reading__settings_seekbar_font_tune_bar");
        // endView is the bar's step-up button; from 18 it lands on 22, two sizes up.
        fontBar.endView.performClick();
        AppHost.idle();
        assertEquals(22, page.readingPrefs.currentFontSize());
        assertNotSame(document, page.document);
        // The layout font size scales by 22 / 18; a baseline of 36 becomes 44, within 0.01.
        assertEquals(fontSize * 22 / 18, page.document.getLayoutConfig().fontSize, 0.01f);

        // loose line spacing
        assertTrue(AppHost.click(activity, "reading__settings_line_spacing_loose"));
        assertEquals(TypesettingStyle.LOOSE, page.readingPrefs.typesettingStyle());
        // The loose style maps to a line gap of 1.8.
        assertEquals(1.8f, page.document.getLayoutConfig().lineGap, 0.001f);

        // the second theme swatch
        View themeBar = AppHost.findView(activity, "reading__reading_settings_option_theme_bar");
        // The swatches are added asynchronously, so the test waits for all five before touching
        // them.
        assertTrue(AppHost.waitFor(() -> ((ViewGroup) themeBar).getChildCount() == 5));
        // the sheet names its sections, and the theme swatches lie in a row
        assertTrue(AppHost.describe(activity).contains("\"Line spacing\""));
        AppHost.idle();
        // After layout, the second swatch's left edge lies right of the first's, so the swatches
        // sit in a horizontal row.
        assertTrue(((ViewGroup) themeBar).getChildAt(1).getLeft() > ((ViewGroup) themeBar).getChildAt(0).getLeft());
        ((ViewGroup) themeBar).getChildAt(1).performClick();
        AppHost.idle();
        // The second swatch selects NAVY_BLUE_THEME1, and the page must be drawn again in it.
        assertEquals(ReadingTheme.NAVY_BLUE_THEME1, page.readingPrefs.currentTheme());
        assertTrue(AppHost.waitFor(() -> drawn(activity, page)));
    }

    @Test(timeout = 180000)
    public void screenTimeoutIsAppliedOnOpeningAndWhenChosen() throws Exception {
        // chosen while reading before
        new ReadingPrefs(AppWrapper.get()).setScreenTimeout(15 * 60000);
        // The app is launched after the timeout is stored, so the value checked next was applied
        // when the book opened.
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        openSettings(activity, openQuietHarbour(activity));
        // 15 * 60000 ms is 15 minutes.
        assertEquals(15 * 60000, ((HostActivity) activity).getTimeoutMs());

        // the sheet's second page, More settings
        ((ViewPager2) AppHost.findView(activity, "reading__settings_view_pager2")).setCurrentItem(1, false);
        AppHost.idle();
        // The row is the parent of the "Screen timeout" label, and its item layout takes the click
        // that opens the choices.
        View row = (View) AppHost.findShown(activity, TextView.class, "Screen timeout").getParent();
        row.findViewById(R.id.reading_more_preference_item_layout).performClick();
        AppHost.idle();
        AppHost.clickText(activity, "5 minutes");
        // Choosing "5 minutes" applies 300000 ms to the activity at once.
        assertEquals(5 * 60000, ((HostActivity) activity).getTimeoutMs());
    }
}
