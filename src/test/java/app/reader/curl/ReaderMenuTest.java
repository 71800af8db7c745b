/*
 * End-to-end Robolectric tests started through AppHost against a ReplacementServer stub that is
 * started and stopped around each test, with external storage mounted and web access on. The TXT
 * tests write three-chapter files to the cache, register them on the shelf and open them from the
 * Library tab. They drive the menu with synthetic taps and drags and compare positions as byte
 * offsets into the file. One test draws PageMenuDrawable into a bitmap alone. Another opens a
 * store fiction built from the server's detail, not on the shelf, and adds it through the menu.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.ui.reading.ChaptersView;
import com.evlerio.reader.ui.reading.ReadingProgressView;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureContextWrapper;
import app.core.scope.PageTrackNode;
import app.epub.render.EpubPosition;
import app.epub.render.FictionPageDrawable;
import reader.txt.layout.ByteOffsetPosition;
import stubserver.ReplacementServer;

/**
 * The reading menu (a tap in the page's middle), from the app's start: its contents list jumps to
 * a chapter, its seek bar moves the reading position, its add button puts a store fiction read off
 * the shelf on the shelf, and back closes what the menu opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderMenuTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub server, stopped in tearDown.
        server = AppHost.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebSession.setAccessEnabled(true);
        // The storage state and both access flags are set before any activity is launched by a
        // test.
        DkEnv.get().setWebAccessConfirmed(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A TXT book of three chapters on the shelf, opened from the Library tab at its start. */
    private static ReaderPageBase openTxt(File file) throws Exception {
        try (FileWriter writer = new FileWriter(file)) {
            // Each chapter is a heading line "Chapter n" and 80 body lines; the three headings are
            // the three entries the contents list must show. All text is ASCII, so a character
            // index in the file equals its byte offset.
            for (int chapter = 1; chapter <= 3; chapter++) {
                writer.write("Chapter " + chapter + "\n");
                for (int line = 0; line < 80; line++) {
                    writer.write("Line " + line + " of chapter " + chapter + ", the river runs on.\n");
                }
            }
        }
        // The returned list is not used; the call registers the file so the Library tab lists it.
        BookshelfManager.getInstance().getBooksByFile(file);
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        // The access dialog has to be agreed to before the tabs take clicks.
        AppHost.click(activity, "splash__access_dialog__agree");
        AppHost.clickText(activity, "Library");
        // The shelf lists the book by its file name without ".txt", for example "River Road".
        AppHost.clickText(activity, file.getName().replace(".txt", ""));
        return shownReader(activity);
    }

    private static ReaderPageBase shownReader(Activity activity) throws InterruptedException {
        // The view tree from describe is the failure message, so a timeout shows what was on
        // screen; findShown runs again after the wait to fetch the host.
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) != null));
        ReaderPageBase page = AppHost.findShown(activity, ReaderPanelHost.class, null).page;
        // Callers read currentPage right away, so the first page must be loaded before returning.
        assertTrue(AppHost.waitFor(() -> page.currentPage != null && page.currentPage.isLoaded()));
        return page;
    }

    /** A tap in the middle of the page: the menu shows. */
    private static void openMenu(ReaderPageBase page) {
        View host = page.panelHost;
        // DOWN and UP at the same centre point 50 ms apart make a tap, not a drag; idle runs the
        // posted work before the menu is checked.
        long time = SystemClock.uptimeMillis();
        float x = host.getWidth() / 2f;
        float y = host.getHeight() / 2f;
        host.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
        assertTrue(page.callbacks.isMenuVisible());
    }

    private static long txtPageStart(ReaderPageBase page) {
        // The cast holds only for TXT books, whose positions are ByteOffsetPosition; the fiction
        // test reads an EpubPosition instead.
        return ((ByteOffsetPosition) page.currentPage.getStart()).getByteOffset();
    }

    @Test(timeout = 180000)
    public void theContentsOfATxtBookJumpToAChapterAndBackClosesThem() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "River Road.txt");
        ReaderPageBase page = openTxt(file);
        Activity activity = page.getActivity();
        openMenu(page);
        assertTrue(AppHost.click(activity, "reading__reading_menu_bottom_view__navigation"));
        // Opening the contents list hides the menu.
        assertFalse(page.callbacks.isMenuVisible());
        // the chapters the TXT engine found in the text, the one read marked
        ChaptersView chapters = AppHost.findShown(activity, ChaptersView.class, null);
        assertNotNull(AppHost.describe(activity), chapters);
        assertEquals(3, chapters.adapter.getItemCount());
        assertEquals("Chapter 1", chapters.currentChapter.getTitle());

        AppHost.clickText(activity, "Chapter 3");
        // The file is read back as UTF-8; with ASCII text, indexOf gives the byte offset of the
        // third heading.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        ByteOffsetPosition third = new ByteOffsetPosition(text.indexOf("Chapter 3"));
        // The wait asks only that the loaded page contains the heading, not that the page starts
        // at it.
        assertTrue(AppHost.waitFor(() -> page.currentPage.isLoaded() && page.currentPage.contains(third)));
        // This offset is kept to show later that pressing back does not move the reading position.
        long shown = txtPageStart(page);
        assertTrue(AppHost.waitFor(() -> AppHost.findShown(activity, ChaptersView.class, null) == null));

        // back takes the list away, as it takes the menu away
        openMenu(page);
        assertTrue(AppHost.click(activity, "reading__reading_menu_bottom_view__navigation"));
        assertNotNull(AppHost.findShown(activity, ChaptersView.class, null));
        activity.onBackPressed();
        AppHost.idle();
        // Back removes only the list: the page stays open and at the same byte offset.
        assertEquals(null, AppHost.findShown(activity, ChaptersView.class, null));
        assertFalse(page.closed);
        assertEquals(shown, txtPageStart(page));
    }

    /** The menu button drawn on a scrolled page: its icon shows over its background. */
    @Test
    public void thePageMenuButtonShowsItsIconOverItsBackground() {
        PageMenuDrawable menu = new PageMenuDrawable(AppWrapper.get());
        // The bitmap takes the drawable's intrinsic size, and bounds are set to match before
        // drawing.
        Bitmap bitmap = Bitmap.createBitmap(menu.getIntrinsicWidth(), menu.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        menu.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        menu.draw(new Canvas(bitmap));
        Rect icon = menu.menuIcon.getBounds();
        // Pixel (0, 0) is taken as background and the icon's centre must differ from it, which
        // shows the icon was painted over the background.
        assertNotEquals(bitmap.getPixel(0, 0), bitmap.getPixel(icon.centerX(), icon.centerY()));
    }

    @Test(timeout = 180000)
    public void theSeekBarMovesTheReadingPositionOfATxtBook() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Long Field.txt");
        ReaderPageBase page = openTxt(file);
        // More than four pages are needed so the middle of the seek bar falls on a page well
        // inside the book.
        assertTrue(AppHost.waitFor(() -> page.getTotalPages() > 4));
        openMenu(page);
        ReadingProgressView progress = AppHost.findShown(page.getActivity(), ReadingProgressView.class, null);
        assertNotNull(AppHost.describe(page.getActivity()), progress);
        SeekBar bar = AppHost.findShown(page.getActivity(), SeekBar.class, null);
        // The book was opened at its start, so the bar starts at 0.
        assertEquals(0, bar.getProgress());

        // the thumb dragged to the middle of the track
        long time = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // The track's middle is the left padding plus half the width between the paddings; with
        // width 500 and paddings of 20 on each side, 20 + 460 / 2 = 250.
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        // The touch goes down at the track's start, moves to its middle and lifts there, which
        // makes a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, middle, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, middle, y, 0));
        AppHost.idle();
        long length = file.length();
        // The page start must fall strictly between 40% and 60% of the file length (integer
        // division); for a 10000-byte file that is between 4000 and 6000.
        assertTrue(AppHost.waitFor(() -> page.currentPage.isLoaded() && txtPageStart(page) > length * 2 / 5));
        assertTrue(txtPageStart(page) < length * 3 / 5);
        // After a drag the bar's status must still be visible.
        assertTrue(progress.isStatusVisible());
        // the position is kept with the book
        assertEquals(txtPageStart(page), ByteOffsetPosition.fromJson(page.book.getReadingPosition().positionJson).getByteOffset());
    }

    @Test(timeout = 180000)
    public void aStoreFictionReadOffTheShelfIsAddedFromTheMenuAndItsContentsComeFromTheServer() throws Exception {
        // The fiction's detail comes from the stub server by its id.
        DkStoreFictionDetail detail = AppHost.fictionDetail("1001");
        // a fiction opened to read is not put on the shelf
        ReadingBook book = BookshelfManager.getInstance().createFromDetail(detail);
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        AppHost.click(activity, "splash__access_dialog__agree");
        // The book is opened through the ReaderFeature found in the host context, not from the
        // shelf.
        FeatureContextWrapper.findHostContext(activity).getFeature(ReaderFeature.class).openBook(book, new PageTrackNode("test"));
        ReaderPageBase page = shownReader(activity);
        // A store fiction opens in ReadingPagesFragment.
        assertEquals(ReadingPagesFragment.class, page.getClass());
        assertFalse(BookshelfManager.getInstance().isInBookshelf("1001"));

        openMenu(page);
        assertTrue(AppHost.click(activity, "reading__reading_menu_bottom_view__add_bookshelf"));
        assertTrue(BookshelfManager.getInstance().isInBookshelf("1001"));
        // The shelf's book for the id must be the very object the page reads (== identity), not a
        // copy.
        assertTrue(page.book == BookshelfManager.getInstance().findBookByUuid("1001"));

        // the contents: the fiction's chapters from the server; the second one is opened
        assertTrue(AppHost.click(activity, "reading__reading_menu_bottom_view__navigation"));
        ChaptersView chapters = AppHost.findShown(activity, ChaptersView.class, null);
        assertNotNull(AppHost.describe(activity), chapters);
        // The server's fiction has four chapters.
        assertEquals(4, chapters.adapter.getItemCount());
        String second = chapters.displayedChapters[1].getTitle();
        AppHost.clickText(activity, second);
        // Chapter indices start at 0, so index 1 is the second chapter; the position is checked at
        // once, while the text is waited for below.
        assertEquals(1, ((EpubPosition) page.currentPage.getStart()).getChapterIndex());
        // The wait passes only once the drawn page's text begins with the second chapter's
        // heading.
        assertTrue(AppHost.waitFor(() -> {
            FictionPageDrawable drawable = (FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable();
            return drawable != null && drawable.getKernelPage().getTextContent().startsWith("Chapter 2: What the Sea Keeps");
        }));
    }
}
