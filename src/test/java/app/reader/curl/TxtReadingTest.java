package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import app.bookshelf.model.BookshelfManager;
import app.image.render.ImageDrawable;
import reader.txt.layout.ByteOffsetPosition;
import stubserver.ReplacementServer;

/**
 * From the app's start, a TXT book on the shelf opens in its reader: the page at the saved
 * position is drawn with its chrome, taps and swipes turn pages, a tap in the middle lays the menu
 * over the page, back leaves the reader, and the book opens again at the page left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TxtReadingTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // a phone's storage is mounted (Robolectric's is not by default); BookOpener checks it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DkEnv.get().setWebAccessConfirmed(false);
        DkEnv.appReady = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Draws the window until the page shown is drawn. */
    private static Bitmap show(Activity activity, ReaderPageBase page) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            ImageDrawable drawable = page.panelHost.getShowingPageView().getPageDrawable();
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            if (drawable != null && drawable.getDrawState() == ImageDrawable.DRAW_STATE_IMAGE) {
                return bitmap;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("page not drawn");
    }

    private static void touch(View view, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static long pageStart(ReaderPageBase page) {
        return ((ByteOffsetPosition) page.currentPage.getStart()).getByteOffset();
    }

    private static int darkPixels(Bitmap bitmap, int left, int top, int right, int bottom) {
        int dark = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 160) {
                    dark++;
                }
            }
        }
        return dark;
    }

    @Test(timeout = 180000)
    public void opensFromTheShelfTurnsAndReopensAtTheSavedPage() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Night Train.txt");
        try (FileWriter writer = new FileWriter(file)) {
            for (int chapter = 1; chapter <= 3; chapter++) {
                writer.write("Chapter " + chapter + "\n");
                for (int line = 0; line < 80; line++) {
                    writer.write("Line " + line + " of chapter " + chapter + ", the train runs on.\n");
                }
            }
        }
        BookshelfManager.getInstance().getBooksByFile(file);
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));

        ReaderPageBase page = AppHost.openFromShelf(activity, "Night Train");
        // what BookOpener opens for a TXT book
        assertEquals(OrientationPage.class, page.getClass());
        Bitmap first = show(activity, page);
        assertEquals(0, pageStart(page));
        // the chrome in the bottom margin: battery and time on the left, the chapter title in the middle, the progress on the right
        TxtReaderPanelHost host = (TxtReaderPanelHost) page.panelHost;
        assertEquals("Chapter 1", host.chapterTitle);
        assertEquals("0.0%", host.progressText);
        int top = first.getHeight() - page.document.getLayoutConfig().getPadding().bottom;
        int third = first.getWidth() / 3;
        assertTrue(darkPixels(first, 0, top, third, first.getHeight()) > 20);
        assertTrue(darkPixels(first, third, top, 2 * third, first.getHeight()) > 20);
        assertTrue(darkPixels(first, 2 * third, top, first.getWidth(), first.getHeight()) > 20);

        touch(host, host.getWidth() * 0.9f, host.getWidth() * 0.9f);
        show(activity, page);
        long second = pageStart(page);
        assertTrue(second > 0);
        // the progress follows the page shown
        assertEquals(host.percentFormat.format(page.document.getProgress(page.currentPage)), host.progressText);
        assertTrue(!"0.0%".equals(host.progressText));
        touch(host, host.getWidth() * 0.8f, host.getWidth() * 0.2f);
        show(activity, page);
        assertTrue(pageStart(page) > second);
        touch(host, host.getWidth() * 0.1f, host.getWidth() * 0.1f);
        show(activity, page);
        assertEquals(second, pageStart(page));

        // a tap in the middle lays the menu over the page; back takes it away, and then leaves the reader
        touch(host, host.getWidth() * 0.5f, host.getWidth() * 0.5f);
        AppHost.idle();
        assertTrue(page.callbacks.isMenuVisible());
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(!page.callbacks.isMenuVisible());
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(page.closed);
        assertNotNull(page.book.getReadingPosition().positionJson);

        ReaderPageBase reopened = AppHost.openFromShelf(activity, "Night Train");
        show(activity, reopened);
        assertEquals(second, pageStart(reopened));
    }
}
