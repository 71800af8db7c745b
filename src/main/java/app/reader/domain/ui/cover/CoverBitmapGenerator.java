/*
 * Turns a local book file into a cover Bitmap, choosing the reader by file extension. An EPUB is
 * opened as a zip archive and one of its image entries is decoded; a PDF has its first page
 * rendered onto a white bitmap. createCoverBitmap is the entry point: a path that is not a regular
 * file, any other extension, or an exception thrown by either reader all end in null.
 */
package app.reader.domain.ui.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Makes the shelf cover of a local book from its file: an EPUB's cover image (the image entry
 * named "cover", else the first image), a PDF's first page. Null when the file has none.
 */
public class CoverBitmapGenerator {
    public final Context context;

    public CoverBitmapGenerator(Context context) {
        this.context = context;
    }

    public Bitmap createCoverBitmap(String path, Bitmap.Config config, String title) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // Lower-casing with Locale.ROOT lets "Book.EPUB" match, and the match does not depend on
        // the device language's case rules.
        String name = file.getName().toLowerCase(Locale.ROOT);
        try {
            if (name.endsWith(".epub")) {
                return readEpubCover(file, config);
            }
            if (name.endsWith(".pdf")) {
                return renderPdfCover(file, config);
            }
        } catch (Exception e) {
            // an unreadable file has no cover
        }
        return null;
    }

    private Bitmap readEpubCover(File file, Bitmap.Config config) throws Exception {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry cover = null;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName().toLowerCase(Locale.ROOT);
                // Only .jpg, .jpeg and .png entries are candidates, so an EPUB whose images all
                // have other extensions gets no cover.
                if (!entryName.endsWith(".jpg") && !entryName.endsWith(".jpeg") && !entryName.endsWith(".png")) {
                    continue;
                }
                // The first image seen is kept until an entry whose file name (the part after the
                // last '/', or the whole name when there is no slash) starts with "cover" replaces
                // it. A later cover-named entry replaces an earlier one too. For example,
                // "img/a.png" then "img/cover.jpg" gives cover.jpg, and "a.png" then "b.png" gives
                // a.png.
                if (cover == null || entryName.substring(entryName.lastIndexOf('/') + 1).startsWith("cover")) {
                    cover = entry;
                }
            }
            if (cover == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The config is only a preference to the decoder; if the entry cannot be decoded,
            // decodeStream returns null and that null goes back to the caller.
            options.inPreferredConfig = config;
            try (InputStream in = zip.getInputStream(cover)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }

    private Bitmap renderPdfCover(File file, Bitmap.Config config) throws Exception {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            if (renderer.getPageCount() == 0) {
                return null;
            }
            try (PdfRenderer.Page page = renderer.openPage(0)) {
                // PdfRenderer renders only into ARGB_8888 bitmaps, so the page is drawn at that
                // config and converted afterwards; the size is the page's width and height in
                // points.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Rendering draws only what the page contains, so the white fill gives the cover a
                // paper background instead of transparency.
                new Canvas(bitmap).drawColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Any other requested config, such as RGB_565, gets an immutable copy.
                return config == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(config, false);
            }
        }
    }
}
