// Stand-in for the native kernel's (dkkernel) EPUB book; written from its callers. The real kernel
// is native code that can't be had: this one holds each chapter's text (no HTML engine: the text
// comes decoded, one paragraph a line) and lays it out into pages with Android's StaticLayout, as
// the stand-in's TXT part does.
package com.evlerio.kernel.epublib;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * An opened EPUB book: its chapters' text and, for the page layout set, where each chapter's pages
 * start. A chapter whose text is not there (not on the device yet, or locked) is one empty page.
 */
public class DkeBook {
    final CharSequence[] chapterTexts;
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
    int charOffsetOf(long chapterIndex, long paraIndex, long atomIndex) {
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
    DkFlowPosition positionOf(long chapterIndex, int charOffset) {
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
}
