package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.core.app.AppWrapper;

import org.junit.Assume;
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
import app.context.weak.FeatureHost;
import app.core.feature.book.render.RenderConfig;
import app.image.render.ImageDrawable;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TxtLibrary;

/**
 * A TXT book from the shelf opens in its reading controller (OrientationPage, what BookOpener opens
 * for TXT): the page at the saved position is drawn with its chrome, taps and swipes turn pages,
 * and the position is there when the book is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TxtReadingTest {

    @Before
    public void newShelf() {
        BookshelfManager.instance = null;
    }

    private static Bitmap show(Activity activity, ReaderPageBase page) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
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

    /**
     * The TXT controller is looked up by name, so that this test compiles while OrientationPage is
     * out of the build (it needs DkReaderEnv, which needs BookOpener and the EPUB and PDF
     * controllers); the test is skipped until then.
     */
    private static ReaderPageBase open(Activity activity, ReadingBook book) throws Exception {
        Class<?> controller;
        try {
            controller = Class.forName("app.reader.curl.OrientationPage");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
            throw e;
        }
        ReaderPageBase page = (ReaderPageBase) controller
                .getConstructor(FeatureHost.class, ReadingBook.class, RenderConfig.class)
                .newInstance(new FeatureContextWrapper(activity), book, null);
        activity.setContentView(page.getContentView());
        page.dispatchAttach();
        page.activateSelf();
        return page;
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

    @Test(timeout = 120000)
    public void opensTurnsAndReopensAtTheSavedPage() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Night Train.txt");
        try (FileWriter writer = new FileWriter(file)) {
            for (int chapter = 1; chapter <= 3; chapter++) {
                writer.write("Chapter " + chapter + "\n");
                for (int line = 0; line < 80; line++) {
                    writer.write("Line " + line + " of chapter " + chapter + ", the train runs on.\n");
                }
            }
        }
        TxtLibrary.init(AppWrapper.get(), file.getParent(), file.getParent());
        ReadingBook book = BookshelfManager.getInstance().getBooksByFile(file).get(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ReaderPageBase page = open(activity, book);
        Bitmap first = show(activity, page);
        assertEquals(0, pageStart(page));
        assertTrue(page.getTotalPages() > 1);
        int padding = page.document.getLayoutConfig().getPadding().top;
        // the chrome: chapter title in the top margin, battery, time and page number in the bottom one
        assertTrue(darkPixels(first, 0, padding) > 20);
        assertTrue(darkPixels(first, first.getHeight() - padding, first.getHeight()) > 20);

        View view = page.panelHost;
        touch(view, view.getWidth() * 0.9f, view.getWidth() * 0.9f);
        show(activity, page);
        long second = pageStart(page);
        assertTrue(second > 0);
        touch(view, view.getWidth() * 0.8f, view.getWidth() * 0.2f);
        show(activity, page);
        long third = pageStart(page);
        assertTrue(third > second);
        touch(view, view.getWidth() * 0.1f, view.getWidth() * 0.1f);
        show(activity, page);
        assertEquals(second, pageStart(page));
        // before the first page there is none
        touch(view, view.getWidth() * 0.1f, view.getWidth() * 0.1f);
        touch(view, view.getWidth() * 0.1f, view.getWidth() * 0.1f);
        show(activity, page);
        assertEquals(0, pageStart(page));
        touch(view, view.getWidth() * 0.9f, view.getWidth() * 0.9f);
        show(activity, page);
        page.dispatchDetach();

        BookshelfManager.instance = null;
        ReadingBook again = BookshelfManager.getInstance().findBookByPath(file.getAbsolutePath());
        assertNotNull(again.getReadingPosition().positionJson);
        ReaderPageBase reopened = open(activity, again);
        show(activity, reopened);
        assertEquals(second, pageStart(reopened));
        reopened.dispatchDetach();
    }
}
