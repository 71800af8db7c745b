// Stand-in for the native kernel's (dkkernel) PDF book; written from its callers. The real kernel
// is native code that can't be had: this plain one reads only the page tree of the file (how many
// pages, each page's size) and draws each page as a plain white page, without its content.
package com.evlerio.kernel.pdflib;

import android.graphics.Canvas;
import android.graphics.Color;

import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkRenderInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An opened PDF file: its pages in file order, each with its media box (in points). A page with no
 * media box of its own takes the file's first one, else US Letter. When the page objects can't be
 * seen (kept in compressed object streams), the page tree's count gives the number of pages.
 */
public class DkpBook {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private final List<DkBox> pageBoxes = new ArrayList<>();

    public DkpBook(String filePath) throws IOException {
        String pdf = new String(Files.readAllBytes(Paths.get(filePath)), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("not a PDF file: " + filePath);
        }
        Matcher first = MEDIA_BOX.matcher(pdf);
        DkBox defaultBox = first.find() ? toBox(first) : new DkBox(0, 0, 612, 792);
        Matcher page = PAGE.matcher(pdf);
        while (page.find()) {
            int start = Math.max(0, pdf.lastIndexOf(" obj", page.start()));
            int end = pdf.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(pdf.substring(start, end < 0 ? pdf.length() : end));
            pageBoxes.add(box.find() ? toBox(box) : defaultBox);
        }
        if (pageBoxes.isEmpty()) {
            int count = 0;
            Matcher counts = COUNT.matcher(pdf);
            while (counts.find()) {
                count = Math.max(count, Integer.parseInt(counts.group(1)));
            }
            for (int i = 0; i < count; i++) {
                pageBoxes.add(defaultBox);
            }
        }
    }

    private static DkBox toBox(Matcher box) {
        return new DkBox(Float.parseFloat(box.group(1)), Float.parseFloat(box.group(2)), Float.parseFloat(box.group(3)), Float.parseFloat(box.group(4)));
    }

    public long getPageCount() {
        return pageBoxes.size();
    }

    /** The media box of the page (zero-based index), in points. */
    public DkBox getPageBox(long pageIndex) {
        return pageBoxes.get((int) pageIndex);
    }

    /** Draws the part of the page asked for into the bitmap: a plain white page. */
    public void renderFixedPage(DkRenderInfo renderInfo) {
        if (renderInfo.mBitmap == null || renderInfo.mBitmap.isRecycled()) {
            return;
        }
        new Canvas(renderInfo.mBitmap).drawColor(Color.WHITE);
    }

    /** The file is read whole when it is opened, so closing holds nothing to free. */
    public void close() {
    }
}
