// Stand-in for the native kernel's (dkkernel) EPUB page; written from its callers. The real kernel
// is native code that can't be had: this one draws its lines of the chapter's StaticLayout.
package com.evlerio.kernel.epublib;

import android.graphics.Canvas;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;
import com.evlerio.kernel.DkFlowRenderOption;
import com.evlerio.kernel.DkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A typeset page of a chapter and the elements on it: the lines firstLine to lastLine (exclusive)
 * of the chapter's layout. A page of a chapter without text has no lines; it has no images,
 * galleries or other elements.
 */
public class DkePage {
    private final DkeBook book;
    private final long chapterIndex;
    private final StaticLayout layout;
    private final int firstLine;
    private final int lastLine;
    private long renderStatus = 0;

    public DkePage() {
        this(null, 0, null, 0, 0);
    }

    DkePage(DkeBook book, long chapterIndex, StaticLayout layout, int firstLine, int lastLine) {
        this.book = book;
        this.chapterIndex = chapterIndex;
        this.layout = layout;
        this.firstLine = firstLine;
        this.lastLine = lastLine;
    }

    private int startChar() {
        return layout == null || firstLine >= lastLine ? 0 : layout.getLineStart(firstLine);
    }

    private int endChar() {
        return layout == null || firstLine >= lastLine ? 0 : layout.getLineEnd(lastLine - 1);
    }

    /** Where the page starts in its chapter. */
    public DkFlowPosition getBeginPosition() {
        return book == null ? new DkFlowPosition() : book.positionOf(chapterIndex, startChar());
    }

    /** Where the next page starts. */
    public DkFlowPosition getEndPosition() {
        return book == null ? new DkFlowPosition() : book.positionOf(chapterIndex, endChar());
    }

    /** Draws the page's lines into the option's bitmap, over what the bitmap already holds. */
    public void render(DkFlowRenderOption option) {
        if (option.mBitmap == null || option.mBitmap.isRecycled()) {
            renderStatus = 1;
            return;
        }
        renderStatus = 0;
        if (layout == null || firstLine >= lastLine) {
            return;
        }
        TextPaint paint = layout.getPaint();
        int color = option.mTextColor != null ? option.mTextColor.mArgb : book.paint.getColor();
        if (option.mOptimizeForNight && option.mNightColor != null) {
            color = option.mNightColor.mArgb;
        }
        paint.setColor(color);
        Canvas canvas = new Canvas(option.mBitmap);
        canvas.save();
        int top = layout.getLineTop(firstLine);
        canvas.translate(book.paddingBox.mX0, book.paddingBox.mY0 - top);
        canvas.clipRect(0, top, layout.getWidth(), layout.getLineBottom(lastLine - 1));
        if (DkEpubLib.chsToCht) {
            for (int line = firstLine; line < lastLine; line++) {
                String text = layout.getText().subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString();
                canvas.drawText(DkUtils.chs2chtText(text).replace("\n", ""), layout.getLineLeft(line), layout.getLineBaseline(line), paint);
            }
        } else {
            layout.draw(canvas);
        }
        canvas.restore();
    }

    /** 0 when the last render drew the page, else nonzero. */
    public long checkRenderStatus() {
        return renderStatus;
    }

    public double getPageHeight() {
        return book == null ? 0 : book.pageHeight;
    }

    /** The text on the page. */
    public String getTextContent() {
        return layout == null ? "" : layout.getText().subSequence(startChar(), endChar()).toString();
    }

    /** The boxes that cover the text between two positions on this page, one per line. */
    public DkBox[] getTextRects(DkFlowPosition start, DkFlowPosition end) {
        if (layout == null || firstLine >= lastLine) {
            return new DkBox[0];
        }
        int from = Math.max(startChar(), book.charOffsetOf(chapterIndex, start.mParaIndex, start.mAtomIndex));
        int to = Math.min(endChar(), book.charOffsetOf(chapterIndex, end.mParaIndex, end.mAtomIndex));
        List<DkBox> boxes = new ArrayList<>();
        float left = book.paddingBox.mX0;
        float top = book.paddingBox.mY0 - layout.getLineTop(firstLine);
        for (int line = firstLine; from < to && line < lastLine; line++) {
            int lineStart = Math.max(from, layout.getLineStart(line));
            int lineEnd = Math.min(to, layout.getLineEnd(line));
            if (lineStart >= lineEnd) {
                continue;
            }
            float x0 = layout.getPrimaryHorizontal(lineStart);
            float x1 = lineEnd >= layout.getLineEnd(line) ? layout.getLineRight(line) : layout.getPrimaryHorizontal(lineEnd);
            boxes.add(new DkBox(left + x0, top + layout.getLineTop(line), left + x1, top + layout.getLineBottom(line)));
        }
        return boxes.toArray(new DkBox[0]);
    }

    public boolean checkPageElements() {
        return true;
    }

    public void setInvisible(int elementType) {
    }

    public void buildPageElements() {
    }

    public DkeHitTestInfo[] getFootnotes() {
        return new DkeHitTestInfo[0];
    }

    public DkeGallery[] getGalleries() {
        return new DkeGallery[0];
    }

    public DkeInteractiveGifImage[] getInteractiveGifImages() {
        return new DkeInteractiveGifImage[0];
    }

    public DkeHitTestInfo[] getMedias() {
        return new DkeHitTestInfo[0];
    }

    public DkeMultiCallout[] getMultiCallouts() {
        return new DkeMultiCallout[0];
    }

    public DkePreText[] getPreTexts() {
        return new DkePreText[0];
    }

    public DkeHitTestInfo[] getImages() {
        return new DkeHitTestInfo[0];
    }
}
