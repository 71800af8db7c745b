// Stand-in for the native kernel's (dkkernel) EPUB book; written from its callers. The real kernel
// is native code that can't be had: this one holds each chapter's text (no HTML engine: the text
// comes decoded, one paragraph a line, or is taken from a local EPUB file's chapter XHTML in a
// plain way) and lays it out into pages with Android's StaticLayout, as the stand-in's TXT part
// does.
package com.evlerio.kernel.epublib;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An opened EPUB book: its chapters' text and, for the page layout set, where each chapter's pages
 * start. A chapter whose text is not there (not on the device yet, or locked) is one empty page.
 */
public class DkeBook {
    final CharSequence[] chapterTexts;
    /** A local EPUB's chapters: their paths in the package and their titles; null for chapters set from outside. */
    String[] chapterUris = null;
    String[] chapterTitles = null;
    /** Per chapter: its layout and the first line of each page; null until the chapter is laid out. */
    private final StaticLayout[] layouts;
    private final int[][] pageLines;
    final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    float lineSpacing = 1.0f;
    int pageWidth = 1;
    int pageHeight = 1;
    final DkBox paddingBox = new DkBox(0, 0, 1, 1);

    public DkeBook(int chapterCount) {
        chapterTexts = new CharSequence[chapterCount];
        layouts = new StaticLayout[chapterCount];
        pageLines = new int[chapterCount][];
        paint.setTextSize(36);
    }

    /**
     * Opens a local EPUB file: its chapters are the documents of the package's spine (the OPF file
     * that META-INF/container.xml names), in spine order. A chapter's text is its XHTML body with
     * the tags taken out, one paragraph (block element) a line; its title is its first heading,
     * else its title element, else its file name.
     */
    public static DkeBook open(String filePath) throws IOException {
        try (ZipFile zip = new ZipFile(filePath)) {
            Matcher root = Pattern.compile("full-path\\s*=\\s*[\"']([^\"']+)[\"']").matcher(readEntry(zip, "META-INF/container.xml"));
            if (!root.find()) {
                throw new IOException("no package document in " + filePath);
            }
            String opfPath = root.group(1);
            String opf = readEntry(zip, opfPath);
            String base = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
            Map<String, String> manifest = new HashMap<>();
            Matcher item = Pattern.compile("<item\\b[^>]*>").matcher(opf);
            while (item.find()) {
                String id = attribute(item.group(), "id");
                String href = attribute(item.group(), "href");
                if (id != null && href != null) {
                    manifest.put(id, base + URLDecoder.decode(href, "UTF-8"));
                }
            }
            List<String> spine = new ArrayList<>();
            Matcher itemref = Pattern.compile("<itemref\\b[^>]*>").matcher(opf);
            while (itemref.find()) {
                String path = manifest.get(attribute(itemref.group(), "idref"));
                if (path != null) {
                    spine.add(path);
                }
            }
            DkeBook book = new DkeBook(spine.size());
            book.chapterUris = spine.toArray(new String[0]);
            book.chapterTitles = new String[spine.size()];
            for (int i = 0; i < spine.size(); i++) {
                String xhtml = readEntry(zip, spine.get(i));
                String title = plainText(firstMatch(xhtml, "<h[1-6]\\b[^>]*>(.*?)</h[1-6]>"));
                if (title.isEmpty()) {
                    title = plainText(firstMatch(xhtml, "<title\\b[^>]*>(.*?)</title>"));
                }
                if (title.isEmpty()) {
                    String name = spine.get(i).substring(spine.get(i).lastIndexOf('/') + 1);
                    title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                }
                book.chapterTitles[i] = title;
                String body = firstMatch(xhtml, "<body\\b[^>]*>(.*)</body>");
                book.setChapterContent(i, plainText(body.isEmpty() ? xhtml : body));
            }
            return book;
        }
    }

    /** The chapter's path in the EPUB package; "" for a chapter set from outside. */
    public String getChapterPackUri(long chapterIndex) {
        return chapterUris == null ? "" : chapterUris[(int) chapterIndex];
    }

    /** The chapter's title as the file gives it; "" for a chapter set from outside. */
    public String getChapterTitle(long chapterIndex) {
        return chapterTitles == null ? "" : chapterTitles[(int) chapterIndex];
    }

    private static String readEntry(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("no " + name + " in " + zip.getName());
        }
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static String attribute(String tag, String name) {
        Matcher value = Pattern.compile("\\s" + name + "\\s*=\\s*[\"']([^\"']*)[\"']").matcher(tag);
        return value.find() ? value.group(1) : null;
    }

    private static String firstMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex, Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** XHTML as plain text: scripts and styles dropped, one line a block element, entities decoded. */
    static String plainText(String html) {
        String text = html.replaceAll("(?is)<(script|style)\\b.*?</\\1>", "")
                .replaceAll("\\s+", " ")
                .replaceAll("(?i)<br\\b[^>]*>|</(p|div|h[1-6]|li|blockquote|pre|tr|section)>", "\n")
                .replaceAll("<[^>]*>", "");
        Matcher entity = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|[a-zA-Z]+);").matcher(text);
        StringBuffer decoded = new StringBuffer();
        while (entity.find()) {
            String name = entity.group(1);
            String value;
            if (name.startsWith("#x")) {
                value = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
            } else if (name.startsWith("#")) {
                value = new String(Character.toChars(Integer.parseInt(name.substring(1))));
            } else {
                value = ENTITIES.getOrDefault(name, entity.group());
            }
            entity.appendReplacement(decoded, Matcher.quoteReplacement(value));
        }
        entity.appendTail(decoded);
        StringBuilder paragraphs = new StringBuilder();
        for (String line : decoded.toString().split("\n")) {
            String paragraph = line.replace('\u00a0', ' ').trim();
            if (!paragraph.isEmpty()) {
                paragraphs.append(paragraphs.length() == 0 ? "" : "\n").append(paragraph);
            }
        }
        return paragraphs.toString();
    }

    private static final Map<String, String> ENTITIES = new HashMap<>();

    static {
        ENTITIES.put("amp", "&");
        ENTITIES.put("lt", "<");
        ENTITIES.put("gt", ">");
        ENTITIES.put("quot", "\"");
        ENTITIES.put("apos", "'");
        ENTITIES.put("nbsp", "\u00a0");
    }

    public int getChapterCount() {
        return chapterTexts.length;
    }

    /** The chapter's text, one paragraph a line; null when the chapter has none. */
    public synchronized void setChapterContent(long chapterIndex, CharSequence text) {
        chapterTexts[(int) chapterIndex] = text;
        layouts[(int) chapterIndex] = null;
        pageLines[(int) chapterIndex] = null;
    }

    public synchronized boolean hasChapterContent(long chapterIndex) {
        return chapterTexts[(int) chapterIndex] != null;
    }

    /** The page size, the box the text fills, the body text size in pixels and the line spacing. */
    public synchronized void setPageLayout(int width, int height, DkBox textBox, float textSize, float lineSpacing) {
        pageWidth = Math.max(1, width);
        pageHeight = Math.max(1, height);
        paddingBox.mX0 = textBox.mX0;
        paddingBox.mY0 = textBox.mY0;
        paddingBox.mX1 = textBox.mX1;
        paddingBox.mY1 = textBox.mY1;
        paint.setTextSize(textSize);
        this.lineSpacing = lineSpacing > 0 ? lineSpacing : 1.0f;
        for (int i = 0; i < layouts.length; i++) {
            layouts[i] = null;
            pageLines[i] = null;
        }
    }

    /** 0: horizontal text. */
    public int getWritingMode() {
        return 0;
    }

    /** 0: reflowable layout. */
    public int getLayoutType() {
        return 0;
    }

    /** 0: an ordinary chapter. */
    public int getChapterType(long chapterIndex) {
        return 0;
    }

    /** The number of pages of the chapter in the layout set; at least one. */
    public synchronized long getPageCountOfChapter(long chapterIndex) {
        return layOut((int) chapterIndex).length;
    }

    public synchronized DkePage getPageOfChapterEx(long chapterIndex, long pageIndex) {
        int[] pages = layOut((int) chapterIndex);
        int page = (int) Math.max(0, Math.min(pageIndex, pages.length - 1));
        StaticLayout layout = layouts[(int) chapterIndex];
        int lastLine = page + 1 < pages.length ? pages[page + 1] : (layout == null ? 0 : layout.getLineCount());
        return new DkePage(this, chapterIndex, layout, pages[page], lastLine);
    }

    /** The index of the chapter's page that holds the position. */
    public synchronized long findPageOfChapter(long chapterIndex, DkFlowPosition position) {
        int[] pages = layOut((int) chapterIndex);
        StaticLayout layout = layouts[(int) chapterIndex];
        if (layout == null) {
            return 0;
        }
        int line = layout.getLineForOffset(charOffsetOf(chapterIndex, position.mParaIndex, position.mAtomIndex));
        int page = 0;
        while (page + 1 < pages.length && pages[page + 1] <= line) {
            page++;
        }
        return page;
    }

    /** The character of the chapter text at a paragraph and an atom (character) in it. */
    public int charOffsetOf(long chapterIndex, long paraIndex, long atomIndex) {
        CharSequence text = chapterTexts[(int) chapterIndex];
        if (text == null) {
            return 0;
        }
        int offset = 0;
        for (long para = 0; para < paraIndex && offset < text.length(); para++) {
            int end = indexOf(text, '\n', offset);
            offset = end < 0 ? text.length() : end + 1;
        }
        return (int) Math.min(text.length(), offset + Math.max(0, atomIndex));
    }

    /** The paragraph and atom of a character of the chapter text. */
    public DkFlowPosition positionOf(long chapterIndex, int charOffset) {
        CharSequence text = chapterTexts[(int) chapterIndex];
        long para = 0;
        int paraStart = 0;
        for (int i = 0; text != null && i < charOffset && i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                para++;
                paraStart = i + 1;
            }
        }
        return new DkFlowPosition(chapterIndex, para, charOffset - paraStart);
    }

    /** The chapter's text from one character to another (end excluded); "" when the chapter has none. */
    public String getText(long chapterIndex, int startChar, int endChar) {
        CharSequence text = chapterTexts[(int) chapterIndex];
        return text == null ? "" : text.subSequence(Math.min(startChar, text.length()), Math.min(endChar, text.length())).toString();
    }

    private static int indexOf(CharSequence text, char c, int from) {
        for (int i = from; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /** The first line of each page of the chapter; one page of no lines when it has no text. */
    private int[] layOut(int chapterIndex) {
        if (pageLines[chapterIndex] != null) {
            return pageLines[chapterIndex];
        }
        CharSequence text = chapterTexts[chapterIndex];
        if (text == null || text.length() == 0) {
            pageLines[chapterIndex] = new int[]{0};
            return pageLines[chapterIndex];
        }
        int width = Math.max(1, Math.round(paddingBox.mX1 - paddingBox.mX0));
        int height = Math.max(1, Math.round(paddingBox.mY1 - paddingBox.mY0));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(paint), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, lineSpacing)
                .setIncludePad(false)
                .build();
        List<Integer> starts = new ArrayList<>();
        int line = 0;
        while (line < layout.getLineCount()) {
            starts.add(line);
            int top = layout.getLineTop(line);
            int next = line + 1;
            while (next < layout.getLineCount() && layout.getLineBottom(next) - top <= height) {
                next++;
            }
            line = next;
        }
        int[] pages = new int[starts.size()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = starts.get(i);
        }
        layouts[chapterIndex] = layout;
        pageLines[chapterIndex] = pages;
        return pages;
    }

    /** The file is read whole when it is opened, so closing holds nothing to free. */
    public void close() {
    }
}
