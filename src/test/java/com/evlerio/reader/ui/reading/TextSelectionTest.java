package com.evlerio.reader.ui.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.bookshelf.AnnotationType;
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

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.bookshelf.model.Annotation;
import app.bookshelf.model.BookshelfManager;
import app.core.reader.ui.general.InputDialogController;
import app.epub.render.EpubPosition;
import app.epub.render.FictionPageDrawable;
import app.epub.render.PageRange;
import app.image.render.ImageDrawable;
import app.image.render.RangeRequest;
import app.reader.curl.ReaderPageBase;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TextRangeImpl;
import stubserver.ReplacementServer;

/**
 * From the app's start, in a TXT book: a long press selects the word under the finger (with its
 * indicators), dragging the end indicator widens it, and the selection menu highlights it or writes
 * a note on it; both are drawn and stored with the book, and the menu's list of them opens their page.
 * A word of a serial's chapter is highlighted the same way, and kept at its chapter's place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextSelectionTest {
    private ReplacementServer server;
    private Activity activity;
    private ReaderPageBase page;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Opens the TXT book from the shelf, from the app's start. */
    private void openTxtBook() throws Exception {
        DkEnv.get().setWebAccessConfirmed(false);
        DkEnv.appReady = false;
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
        activity = AppHost.launch(AppHost.launchIntent(null)).get();
        assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));
        page = AppHost.openFromShelf(activity, "Night Train");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Draws the window until the page shown is drawn. */
    private Bitmap show() throws InterruptedException {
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

    private void touch(int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        page.panelHost.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x, float y) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        AppHost.idle();
        show();
    }

    /** The box of the text between two byte offsets of the page shown. */
    private Rect boxOf(long start, long end) {
        return boxOf(new TextRangeImpl(new ByteOffsetPosition(start), new ByteOffsetPosition(end)));
    }

    private Rect boxOf(RangeRequest range) {
        Rect[] rects = page.panelHost.getShowingPageView().getPageDrawable().getRectsFor(range);
        assertTrue(rects.length > 0);
        return rects[0];
    }

    /** The serial's page shown holds its chapter's text. */
    private boolean showsChapterText() {
        ImageDrawable drawable = page.panelHost.getShowingPageView().getPageDrawable();
        return drawable instanceof FictionPageDrawable && !((FictionPageDrawable) drawable).getKernelPage().getTextContent().isEmpty();
    }

    /** Long-presses the point, then lifts the finger: the selection menu shows. */
    private void longPress(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP, x, y);
        AppHost.idle();
    }

    private long selected(boolean end) {
        TextRangeImpl selection = (TextRangeImpl) page.callbacks.getSelection();
        return (end ? selection.getEnd() : selection.getStart()).getByteOffset();
    }

    private long pageStart() {
        return ((ByteOffsetPosition) page.currentPage.getStart()).getByteOffset();
    }

    /** The type and note of the book's stored annotations, one "TYPE:note" line each. */
    private String stored() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = page.book.getDatabase().rawQuery("SELECT type, note FROM annotations WHERE book_id = ?", new String[]{page.book.getBookId()})) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append(':').append(cursor.getString(1)).append('\n');
            }
        }
        return rows.toString();
    }

    private static int yellowish(Bitmap bitmap, int[] at, Rect rect) {
        int count = 0;
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int pixel = bitmap.getPixel(at[0] + x, at[1] + y);
                if (Color.blue(pixel) < Color.red(pixel) - 60) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test(timeout = 180000)
    public void longPressSelectsAWordAndTheHighlightIsDrawnAndKept() throws Exception {
        openTxtBook();
        show();
        // "Chapter 1\n": a long press on "Chapter" selects the word, with its two indicators
        Rect word = boxOf(0, 7);
        longPress(word.centerX(), word.centerY());
        assertEquals(0, selected(false));
        assertEquals(7, selected(true));
        TextSelectionController selection = page.panelHost.selection;
        int[] at = new int[2];
        selection.getLocationInWindow(at);
        Bitmap bitmap = show();
        assertEquals(0xFF1E88E5, bitmap.getPixel(at[0] + word.right, at[1] + word.bottom + selection.selectionAssistant.radius));

        // the end indicator dragged onto "1" takes the selection to the end of "Chapter 1"
        Rect line = boxOf(0, 9);
        touch(MotionEvent.ACTION_DOWN, word.right, word.bottom + selection.selectionAssistant.radius);
        touch(MotionEvent.ACTION_MOVE, line.right - 2, word.bottom + selection.selectionAssistant.radius);
        touch(MotionEvent.ACTION_UP, line.right - 2, word.bottom + selection.selectionAssistant.radius);
        AppHost.idle();
        assertEquals(9, selected(true));

        AppHost.clickText(activity, "Highlight");
        assertNull(page.callbacks.getSelection());
        assertEquals("COMMENT:null\n", stored());
        // drawn: the line highlighted is yellower than the next one
        bitmap = show();
        Rect next = new Rect(line);
        next.offset(0, boxOf(10, 14).top - line.top);
        assertTrue(yellowish(bitmap, at, line) > yellowish(bitmap, at, next) + line.width());

        // kept over page turns: it is drawn again when its page comes back
        tap(page.panelHost.getWidth() * 0.9f, page.panelHost.getHeight() / 2f);
        assertTrue(pageStart() > 0);
        assertTrue(page.callbacks.getHighlights().isEmpty());
        tap(page.panelHost.getWidth() * 0.1f, page.panelHost.getHeight() / 2f);
        assertEquals(0, pageStart());
        assertEquals(1, page.callbacks.getHighlights().size());
    }

    @Test(timeout = 180000)
    public void aNoteOnTheSelectionIsSaved() throws Exception {
        openTxtBook();
        show();
        Rect word = boxOf(10, 14);
        longPress(word.centerX(), word.centerY());
        assertEquals(10, selected(false));
        assertEquals(14, selected(true));
        AppHost.clickText(activity, "Note");
        InputDialogController dialog = AppHost.findShown(activity, InputDialogController.class, null);
        assertNotNull(dialog);
        dialog.editText.setText("The first line");
        AppHost.clickText(activity, "Save");
        assertEquals("IDEA:The first line\n", stored());
        Annotation note = page.book.getAnnotations()[0];
        assertEquals(AnnotationType.IDEA, note.getType());
        assertEquals("Line", page.panelHost.selection.getText(note));
        assertEquals(1, page.callbacks.getHighlights().size());
    }

    @Test(timeout = 180000)
    public void theListOfAnnotationsOpensTheirPage() throws Exception {
        openTxtBook();
        show();
        tap(page.panelHost.getWidth() * 0.9f, page.panelHost.getHeight() / 2f);
        long second = pageStart();
        Rect word = boxOf(second, second + 4);
        longPress(word.centerX(), word.centerY());
        AppHost.clickText(activity, "Highlight");
        String text = page.panelHost.selection.getText(page.book.getAnnotations()[0]);
        tap(page.panelHost.getWidth() * 0.1f, page.panelHost.getHeight() / 2f);
        assertEquals(0, pageStart());

        // the menu's annotations button lists it; a tap on it opens its page
        tap(page.panelHost.getWidth() * 0.5f, page.panelHost.getHeight() / 2f);
        assertTrue(page.callbacks.isMenuVisible());
        assertTrue(AppHost.click(activity, "reading__reading_menu_bottom_view__annotations"));
        AppHost.clickText(activity, text);
        show();
        assertEquals(second, pageStart());
    }

    @Test(timeout = 180000)
    public void aHighlightInASerialIsKeptWhenTheBookOpensAgain() throws Exception {
        WebSession.setAccessEnabled(true);
        DkEnv.get().setWebAccessConfirmed(true);
        DkStoreFictionDetail detail = AppHost.fictionDetail("1001");
        BookshelfManager.getInstance().addBook(detail);
        activity = AppHost.launch(AppHost.launchIntent(null)).get();
        page = AppHost.openFromShelf(activity, "The Lantern Keeper");
        assertTrue(AppHost.waitFor(this::showsChapterText));
        // the store's answers that lay the pages out again (chapter-end rewards: a selection ends
        // then) have come: no request runs over a few turns of the main looper, which starts the next
        for (int i = 0; i < 3; i++) {
            assertTrue(AppHost.waitFor(() -> ((ThreadPoolExecutor) WebSession.EXECUTOR).getActiveCount() == 0));
            AppHost.idle();
        }
        show();

        // "Chapter 1: The Last Lantern": a long press on "Lantern" selects it, in its chapter's place
        String chapterId = ((EpubPosition) page.currentPage.getStart()).getChapterId();
        Rect word = boxOf(new PageRange(new EpubPosition(0, chapterId, 0, 20), new EpubPosition(0, chapterId, 0, 24)));
        longPress(word.centerX(), word.centerY());
        PageRange selection = (PageRange) page.callbacks.getSelection();
        assertEquals(20, selection.getStart().atomIndex);
        assertEquals(27, selection.getEnd().atomIndex);
        AppHost.clickText(activity, "Highlight");

        // the reader is left and the book read again from its table, as after a restart
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(page.closed);
        page.book.annotations.clear();
        page.book.annotationsLoaded = false;
        page = AppHost.openFromShelf(activity, "The Lantern Keeper");
        assertTrue(AppHost.waitFor(this::showsChapterText));
        show();
        // the word it marks, and drawn on its page again
        assertEquals("Lantern", page.panelHost.selection.getText(page.book.getAnnotations()[0]));
        assertEquals(1, page.callbacks.getHighlights().size());
    }
}
