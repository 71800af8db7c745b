/*
 * Writes a three-chapter UTF-8 book to a temporary file, lays it out at 400 by 600 pixels, and
 * checks its table of contents, page boundaries and drawing. Pages are addressed by byte offsets:
 * the first page's end offset must equal the second page's start, and an offset inside the second
 * page must map back to that start. The first page is then drawn into an off-screen bitmap until
 * its drawable reports a finished image, and dark pixels in the first text line show that text was
 * drawn.
 */
package reader.txt.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.image.render.BitmapCache;
import app.image.render.ContentSource;

/** A TXT book is laid out into pages by byte offsets and a page is drawn into its bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TxtDocumentTest {

    /**
     * The timeout bounds the whole test in case the polling loop below never sees the page finish
     * rendering.
     */
    @Test(timeout = 60000)
    public void laysOutAndDrawsPages() throws Exception {
        File file = File.createTempFile("book", ".txt");
        StringBuilder text = new StringBuilder();
        // Each chapter is a heading line "Chapter n" followed by 60 text lines, more than fit in
        // the 560 pixels of text height at font size 20, so the book spans several pages.
        for (int chapter = 1; chapter <= 3; chapter++) {
            text.append("Chapter ").append(chapter).append("\n");
            for (int line = 0; line < 60; line++) {
                text.append("Line ").append(line).append(" of chapter ").append(chapter).append(", with some words.\n");
            }
        }
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        TxtLibrary.init(RuntimeEnvironment.getApplication(), file.getParent(), file.getParent());

        TxtDocumentInfo info = new TxtDocumentInfo();
        info.filePath = file.getPath();
        TxtLayoutConfig config = new TxtLayoutConfig();
        config.width = 400;
        config.height = 600;
        // With 20 pixels of padding on each side, the text area is 360 by 560 pixels and starts at
        // (20, 20), which the pixel scan below relies on.
        config.padding.set(20, 20, 20, 20);
        config.fontSize = 20;
        TxtReaderStyle style = new TxtReaderStyle();
        style.textColor = Color.BLACK;
        style.drawable = new ColorDrawable(Color.WHITE);
        TxtDocument document = new TxtDocument(info, "Book", config, style, null);

        assertEquals(3, document.getToc().getChapters().size());
        assertEquals("Chapter 2", document.getToc().getChapters().get(1).getTitle());

        // createPosition(0) is the first byte of the file, so first is the page at the very start
        // of the book.
        ContentSource first = document.getContentSource(TxtDocument.createPosition(0));
        ContentSource second = document.getPageAt(first, 1);
        long firstEnd = ((ByteOffsetPosition) first.getEnd()).getByteOffset();
        assertTrue(firstEnd > 0);
        assertEquals(firstEnd, ((ByteOffsetPosition) second.getStart()).getByteOffset());
        // A page starting inside the second page's text is that page.
        ContentSource inside = document.getContentSource(TxtDocument.createPosition(firstEnd + 5));
        assertEquals(firstEnd, ((ByteOffsetPosition) inside.getStart()).getByteOffset());

        TxtPageDrawable page = document.createPageDrawable(first, new BitmapCache(), null);
        page.setBounds(0, 0, 400, 600);
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        // Polls at most 100 times, with about 2 seconds of sleeps in all, for the drawable to
        // reach DRAW_STATE_IMAGE. Each pass runs pending main-looper tasks, then draws onto a
        // bitmap just erased to white, so once the loop ends the bitmap holds only the last draw.
        for (int i = 0; i < 100 && page.getDrawState() != TxtPageDrawable.DRAW_STATE_IMAGE; i++) {
            ShadowLooper.idleMainLooper();
            bitmap.eraseColor(Color.WHITE);
            page.draw(new Canvas(bitmap));
            Thread.sleep(20);
        }
        assertEquals(TxtPageDrawable.DRAW_STATE_IMAGE, page.getDrawState());
        int dark = 0;
        // Rows 20 to 59 and columns 20 to 379 cover the first text line inside the padding. A
        // pixel counts as dark when its red channel is below 128, as black text on a white
        // background would be.
        for (int y = 20; y < 60; y++) {
            for (int x = 20; x < 380; x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 128) {
                    dark++;
                }
            }
        }
        assertTrue("text drawn on the first line", dark > 50);
        page.release();
        document.close();
    }
}
