// Stand-in for the native kernel's (dkkernel) TXT page; written from its callers. The real kernel
// is native code that can't be had: this one lays the text out with Android's StaticLayout.
package com.evlerio.kernel.txtlib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowRenderOption;
import com.evlerio.kernel.DkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a DktBook: the lines that fit into the padding box from a start character on.
 */
public class DktPage {
    public final DktBook book;
    public final int startChar;
    public final int endChar;
    private final DktParserOption option;
    private final TextPaint paint;
    private final StaticLayout layout;
    private final int lineCount;
    private int renderStatus = 0;

    DktPage(DktBook book, int startChar, DktParserOption option) {
        this.book = book;
        this.startChar = startChar;
        this.option = option;
        this.paint = new TextPaint(book.paint);
        int width = Math.max(1, Math.round(option.mPaddingBox.mX1 - option.mPaddingBox.mX0));
        int height = Math.max(1, Math.round(option.mPaddingBox.mY1 - option.mPaddingBox.mY0));
        int textLength = book.text.length();
        // A first guess at how much text one page holds, doubled while the page is not yet full.
        int guess = (int) ((width / Math.max(1f, paint.getTextSize() / 2f) + 1)
                * (height / Math.max(1f, paint.getTextSize()) + 1)) + 64;
        StaticLayout chunkLayout;
        int fitting;
        while (true) {
            int chunkEnd = (int) Math.min(textLength, (long) startChar + guess);
            chunkLayout = layout(book.text.substring(startChar, chunkEnd), width);
            fitting = 0;
            while (fitting < chunkLayout.getLineCount() && chunkLayout.getLineBottom(fitting) <= height) {
                fitting++;
            }
            if (fitting < chunkLayout.getLineCount() || chunkEnd >= textLength) {
                break;
            }
            guess *= 2;
        }
        // A line taller than the box still makes a page of one line.
        if (fitting == 0 && chunkLayout.getLineCount() > 0 && startChar < textLength) {
            fitting = 1;
        }
        this.lineCount = fitting;
        this.endChar = fitting == 0 ? startChar : startChar + chunkLayout.getLineEnd(fitting - 1);
        this.layout = chunkLayout;
    }

    private StaticLayout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, book.lineSpacing)
                .setIncludePad(false)
                .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                .build();
    }

    /** The byte offset where the page starts. */
    public long getStartOffset() {
        return book.charOffsets[startChar];
    }

    /** The byte offset just after the page's last character. */
    public long getEndOffset() {
        return book.charOffsets[endChar];
    }

    public double getPageHeight() {
        return option.mPageBox.mY1 - option.mPageBox.mY0;
    }

    /** The boxes that cover the text between two byte offsets on this page, one per line. */
    public DkBox[] getTextRects(long startOffset, long endOffset) {
        int from = Math.max(book.charIndexAt(startOffset), startChar) - startChar;
        int to = Math.min(book.charIndexAt(endOffset), endChar) - startChar;
        List<DkBox> boxes = new ArrayList<>();
        if (from >= to) {
            return new DkBox[0];
        }
        float left = option.mPaddingBox.mX0;
        float top = option.mPaddingBox.mY0;
        for (int line = layout.getLineForOffset(from); line < lineCount && layout.getLineStart(line) < to; line++) {
            int lineStart = Math.max(from, layout.getLineStart(line));
            int lineEnd = Math.min(to, layout.getLineEnd(line));
            float x0 = layout.getPrimaryHorizontal(lineStart);
            float x1 = lineEnd >= layout.getLineEnd(line) ? layout.getLineRight(line) : layout.getPrimaryHorizontal(lineEnd);
            boxes.add(new DkBox(left + x0, top + layout.getLineTop(line), left + x1, top + layout.getLineBottom(line)));
        }
        return boxes.toArray(new DkBox[0]);
    }

    /** Draws the page's lines into the option's bitmap, over what the bitmap already holds. */
    public void render(DkFlowRenderOption renderOption) {
        if (renderOption.mBitmap == null || renderOption.mBitmap.isRecycled()) {
            renderStatus = 1;
            return;
        }
        Canvas canvas = new Canvas(renderOption.mBitmap);
        canvas.save();
        canvas.translate(option.mPaddingBox.mX0, option.mPaddingBox.mY0);
        if (lineCount > 0) {
            canvas.clipRect(0, 0, layout.getWidth(), layout.getLineBottom(lineCount - 1));
        }
        int color = renderOption.mTextColor != null ? renderOption.mTextColor.mArgb : paint.getColor();
        if (renderOption.mOptimizeForNight && renderOption.mNightColor != null) {
            color = renderOption.mNightColor.mArgb;
        }
        TextPaint linePaint = new TextPaint(paint);
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.FILL);
        for (int line = 0; line < lineCount; line++) {
            String lineText = book.text.substring(startChar + layout.getLineStart(line), startChar + layout.getLineEnd(line));
            if (DkTxtLib.chsToCht) {
                lineText = DkUtils.chs2chtText(lineText);
            }
            canvas.drawText(lineText.replace("\n", ""), layout.getLineLeft(line), layout.getLineBaseline(line), linePaint);
        }
        canvas.restore();
        renderStatus = 0;
    }

    /** 0 when the last render drew the page, else nonzero. */
    public int checkRenderStatus() {
        return renderStatus;
    }
}
