/*
 * Builds local book files in the app's cache directory, registers them with the bookshelf, starts
 * the app through its access dialog, opens them from the shelf and checks what the reader shows.
 * The EPUB test writes a minimal zip with a container, a package and two chapters, the PDF test
 * writes a three-page PDF, and a third test gives an EPUB that is no zip. show pumps the main
 * looper and draws the window into a bitmap until the page drawable has its image. tapNext sends a
 * tap near the right edge, and pageText reads a fiction page's text. A stub server runs for each
 * test.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.reading.ReadingPrefs;
import com.evlerio.reader.ui.reading.ReadingTheme;
import com.mellador.globalreader.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.bookshelf.model.BookshelfManager;
import app.epub.render.EpubPosition;
import app.epub.render.FictionPageDrawable;
import app.image.render.ImageDrawable;
import reader.txt.flow.FlowRender;
import reader.txt.flow.PdfPageDrawable;
import stubserver.ReplacementServer;

/**
 * From the app's start, a local EPUB and a local PDF on the shelf open through the same paths as
 * the store's books: the EPUB in the fiction reader with its chapters from the file's spine, the
 * PDF in the PDF reader with its pages from the file; taps turn their pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalBookReadingTest {
    /**
     * Stub server started in setUp and stopped in tearDown for every test.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing the web access confirmation and the ready flag before each launch makes the
        // start a first run, and openFromShelf asserts that the access dialog's agree button can
        // then be clicked.
        DkEnv.get().setWebAccessConfirmed(false);
        DkEnv.appReady = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the app and opens the shelf's book titled so. */
    private static ReaderPageBase openFromShelf(String title) throws Exception {
        // Launches with a launch intent built from null, then agrees to the access dialog before
        // the title is looked for on the shelf.
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));
        return AppHost.openFromShelf(activity, title);
    }

    /** Draws the window until the page shown is drawn; returns the drawing. */
    private static Bitmap show(ReaderPageBase page) throws InterruptedException {
        View root = page.panelHost.getRootView();
        // The bitmap has the root view's size, so its pixel positions are window positions.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // At most 200 rounds of 20 ms looper idling plus a 20 ms sleep, about 8 seconds, before
        // the AssertionError.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            ImageDrawable drawable = page.panelHost.getShowingPageView().getPageDrawable();
            // Magenta is erased in first, so pixels the window leaves undrawn stand apart from the
            // page colours.
            bitmap.eraseColor(Color.MAGENTA);
            root.draw(new Canvas(bitmap));
            // The bitmap returned is the drawing made in the same round in which the drawable
            // reports DRAW_STATE_IMAGE.
            if (drawable != null && drawable.getDrawState() == ImageDrawable.DRAW_STATE_IMAGE) {
                return bitmap;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("page not drawn");
    }

    /** A tap on the right of the reading view: the next page. */
    private static void tapNext(ReaderPageBase page) {
        View host = page.panelHost;
        long time = SystemClock.uptimeMillis();
        // 90% across and halfway down falls in the next-page zone; on a 1080-pixel-wide view x is
        // 972.
        float x = host.getWidth() * 0.9f;
        float y = host.getHeight() / 2f;
        host.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one position and are 50 ms apart, a tap with no movement.
        host.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String pageText(ReaderPageBase page) {
        // Only valid in the fiction reader, whose page drawable is a FictionPageDrawable.
        return ((FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable()).getKernelPage().getTextContent();
    }

    private static void addEntry(ZipOutputStream zip, String name, String text) throws Exception {
        // Each entry is written in UTF-8 and closed before the next is put.
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String chapter(String title, String line) {
        StringBuilder body = new StringBuilder("<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>x</title>"
                + "<style>p { margin: 0 }</style></head><body><h1>" + title + "</h1>\n");
        for (int i = 0; i < 40; i++) {
            body.append("<p>").append(line).append(' ').append(i).append(".</p>\n");
        }
        return body.append("</body></html>").toString();
    }

    @Test(timeout = 180000)
    public void aLocalEpubOpensWithItsChaptersFromTheFile() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Orchard Tales.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The mimetype entry goes first, the order the EPUB container format asks for.
            addEntry(zip, "mimetype", "application/epub+zip");
            addEntry(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            // The manifest lists "two" before "one" while the spine orders one then two, so the
            // chapter order checked below has to come from the spine.
            addEntry(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
                    + "<manifest><item id=\"two\" href=\"text/two.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item href=\"text/one.xhtml\" id=\"one\" media-type=\"application/xhtml+xml\"/></manifest>"
                    + "<spine><itemref idref=\"one\"/><itemref idref=\"two\"/></spine></package>");
            // The escaped &amp; is expected back as a plain & in the page text.
            addEntry(zip, "OEBPS/text/one.xhtml", chapter("Chapter One: The Orchard", "The apples fell &amp; rolled down the hill, line"));
            addEntry(zip, "OEBPS/text/two.xhtml", chapter("Chapter Two: The Well", "The bucket went down into the dark, line"));
        }
        // Registers the file with the bookshelf, where the test then finds it by the file name
        // without its extension.
        BookshelfManager.getInstance().getBooksByFile(file);

        ReaderPageBase page = openFromShelf("Orchard Tales");
        // A local EPUB opens in the same fragment class as the store's fiction.
        assertEquals(ReadingPagesFragment.class, page.getClass());
        show(page);
        // The second chapter's title matches its h1 heading, not its <title>, which is "x" for
        // both chapters.
        assertEquals(2, page.document.getToc().getChapters().size());
        assertEquals("Chapter Two: The Well", page.document.getToc().getChapters().get(1).getTitle());
        String text = pageText(page);
        // The heading and the first paragraph are joined by a newline in the page's text.
        assertTrue(text, text.startsWith("Chapter One: The Orchard\nThe apples fell & rolled down the hill, line 0."));

        // taps turn the pages, through the first chapter into the second
        for (int i = 0; i < 30 && ((EpubPosition) page.currentPage.getStart()).getChapterIndex() == 0; i++) {
            // Up to 30 taps, each followed by a full draw, until the page start's chapter index
            // leaves 0.
            tapNext(page);
            show(page);
        }
        assertEquals(1, ((EpubPosition) page.currentPage.getStart()).getChapterIndex());
        assertTrue(pageText(page), pageText(page).startsWith("Chapter Two: The Well\nThe bucket went down"));
    }

    @Test(timeout = 180000)
    public void anEpubThatIsNoZipSaysItCannotBeOpened() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Torn Pages.epub");
        // Plain text under an .epub name, so the file is no zip.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("plain text, no zip");
        }
        BookshelfManager.getInstance().getBooksByFile(file);
        Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
        assertTrue(AppHost.click(activity, "splash__access_dialog__agree"));
        // Opened through the Library tab by tapping its title, not through openFromShelf, since no
        // reader is expected to appear.
        AppHost.clickText(activity, "Library");
        AppHost.clickText(activity, "Torn Pages");
        // The toast is the only feedback, and no reader panel host may be shown.
        assertTrue(AppHost.waitFor(() -> "This book cannot be opened".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(AppHost.findShown(activity, ReaderPanelHost.class, null));
    }

    @Test(timeout = 180000)
    public void aLocalPdfOpensWithItsPagesFromTheFile() throws Exception {
        File file = new File(AppWrapper.get().getCacheDir(), "Harbour Charts.pdf");
        try (FileWriter writer = new FileWriter(file)) {
            // The page tree gives all three pages a 400 by 300 landscape MediaBox, but the third
            // page sets its own 300 by 400 portrait box.
            writer.write("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                    + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 /MediaBox [0 0 400 300] >> endobj\n"
                    + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                    + "5 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n");
        }
        BookshelfManager.getInstance().getBooksByFile(file);
        // a page colour that the white PDF page stands out from
        new ReadingPrefs(AppWrapper.get()).setTheme(ReadingTheme.NAVY_BLUE_THEME3);

        ReaderPageBase page = openFromShelf("Harbour Charts");
        // A PDF opens in ReaderPagePanel, not in the fiction fragment.
        assertEquals(ReaderPagePanel.class, page.getClass());
        Bitmap shown = show(page);
        assertEquals(3, page.getTotalPages());
        // Here currentPage is a FlowRender, whose index counts from 0.
        assertEquals(0, ((FlowRender) page.currentPage).getIndex());
        // the landscape page lies across the width, white on the page colour above and below it
        PdfPageDrawable drawable = (PdfPageDrawable) page.panelHost.getShowingPageView().getPageDrawable();
        Rect rect = drawable.getPageRect();
        int[] origin = new int[2];
        // The page rect is in the page view's coordinates; adding the view's window offset turns
        // it into bitmap coordinates.
        page.panelHost.getShowingPageView().getLocationInWindow(origin);
        assertTrue(rect.width() > rect.height());
        // The rect's centre must be white, and the pixel 4 above its top must be the theme's page
        // colour, rgb dc e6 f2.
        assertEquals(Color.WHITE, shown.getPixel(origin[0] + rect.centerX(), origin[1] + rect.centerY()));
        assertEquals(Color.rgb(0xdc, 0xe6, 0xf2), shown.getPixel(origin[0] + rect.centerX(), origin[1] + rect.top - 4));

        // Two taps go from index 0 to the third page, index 2, and one show after both taps draws
        // it.
        tapNext(page);
        tapNext(page);
        show(page);
        assertEquals(2, ((FlowRender) page.currentPage).getIndex());
        assertEquals(3, page.book.getPrefsHolder().getPrefs().getPageIndex());
        Rect portrait = ((PdfPageDrawable) page.panelHost.getShowingPageView().getPageDrawable()).getPageRect();
        // The third page's own portrait box gives a rect taller than it is wide.
        assertTrue(portrait.height() > portrait.width());
        // there is no page after the last
        tapNext(page);
        // A tap on the last page leaves the index at 2.
        assertEquals(2, ((FlowRender) page.currentPage).getIndex());
    }
}
