package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evlerio.kernel.txtlib.DktBook;
import com.evlerio.readerbase.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bookshelf.model.Annotation;
import app.core.reader.ui.general.InputDialogBuilder;
import app.epub.render.EpubPosition;
import app.epub.render.FictionDocument;
import app.epub.render.PageRange;
import app.image.render.ImageDrawable;
import app.image.render.Range;
import app.image.render.RangeRequest;
import app.reader.curl.ReaderPageBase;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TextRangeImpl;
import reader.txt.layout.TxtDocument;

/**
 * The text selection of the reading view of a TXT book or a serial (or local EPUB), drawn over the
 * page shown. A long press selects the word under the finger (one character of CJK text or
 * punctuation), and moving on without lifting widens it; the indicators at its ends are dragged
 * to move them. Once the finger is lifted, the selection menu offers to highlight the text or
 * write a note on it, which the book keeps as its annotations. A tap beside the indicators, or
 * another page, ends the selection. The book's highlights and notes on the page are drawn here too.
 */
public class TextSelectionController extends View {
    /**
     * Point positions relative to an area: its four sides or the centre.
     */
    public enum PointPosition {
        LEFT, TOP, RIGHT, BOTTOM, CENTER
    }

    /**
     * Ways a text selection can be in progress, from UNKNOW to FAST_SELECTING.
     */
    public enum SelectionStyle {
        UNKNOW, DRAG_INDICATOR, RAPID_SLIDE, FAST_SELECTING
    }

    public final ReaderPageBase page;
    public final TextSelectionAssistant selectionAssistant;
    public final HighlighterAssistant highlighter;
    public final Paint selectionPaint = new Paint();
    public final int touchSlop;
    /**
     * The selection, in characters of the TXT book's text or of the serial's chapter chapterIndex
     * (end excluded); none while start >= end.
     */
    public int startChar = 0;
    public int endChar = 0;
    public long chapterIndex = 0;
    public SelectionStyle style = SelectionStyle.UNKNOW;
    public float downX = 0;
    public float downY = 0;
    /** How far below the text point the finger is while it drags an indicator. */
    public float dragOffsetY = 0;
    public final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            onLongPress();
        }
    };

    public TextSelectionController(Context context, ReaderPageBase page) {
        super(context);
        this.page = page;
        selectionAssistant = new TextSelectionAssistant(context);
        highlighter = new HighlighterAssistant(context);
        selectionPaint.setColor(0x551E88E5);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The text of the book, when it is a TXT book. */
    public DktBook getBook() {
        return page.document instanceof TxtDocument ? ((TxtDocument) page.document).book.getDktBook() : null;
    }

    /** The serial (or local EPUB) document, when the book is one. */
    public FictionDocument getFiction() {
        return page.document instanceof FictionDocument ? (FictionDocument) page.document : null;
    }

    /** The book has text to select: a TXT book or a serial. */
    public boolean hasText() {
        return getBook() != null || getFiction() != null;
    }

    /** The drawable of the page shown once its text is laid out, or null. */
    public ImageDrawable getSelectablePage() {
        if (!hasText()) {
            return null;
        }
        ImageDrawable drawable = page.panelHost.getShowingPageView().getPageDrawable();
        return drawable != null && drawable.isReady() ? drawable : null;
    }

    public static long byteOffset(Range position) {
        return ((ByteOffsetPosition) position).getByteOffset();
    }

    /** The index of the first character that starts at or after the byte offset. */
    public static int charIndexOf(DktBook book, long byteOffset) {
        int low = 0;
        int high = (int) Math.min(Integer.MAX_VALUE - 1, book.getByteLength());
        while (low < high) {
            int middle = (low + high) >>> 1;
            if (book.byteOffsetOf(middle) >= byteOffset) {
                high = middle;
            } else {
                low = middle + 1;
            }
        }
        return low;
    }

    public static TextRangeImpl rangeOf(DktBook book, int startChar, int endChar) {
        return new TextRangeImpl(new ByteOffsetPosition(book.byteOffsetOf(startChar)), new ByteOffsetPosition(book.byteOffsetOf(endChar)));
    }

    /** The character at the place: of the TXT book, or of the place's chapter in a serial. */
    public int charOf(Range position) {
        DktBook book = getBook();
        return book != null ? charIndexOf(book, byteOffset(position)) : getFiction().charOffsetOf((EpubPosition) position);
    }

    /** The range of the characters: of the TXT book, or of the serial's chapter chapterIndex. */
    public RangeRequest rangeOf(int startChar, int endChar) {
        DktBook book = getBook();
        if (book != null) {
            return rangeOf(book, startChar, endChar);
        }
        return new PageRange(getFiction().positionOf(chapterIndex, startChar), getFiction().positionOf(chapterIndex, endChar));
    }

    /** The text between two places of the book (of one chapter in a serial). */
    public String textOf(Range start, Range end) {
        DktBook book = getBook();
        return book != null ? book.getText(byteOffset(start), byteOffset(end)) : getFiction().getText((EpubPosition) start, (EpubPosition) end);
    }

    /** Where the point lies from the first box: above or left of it comes before its text. */
    public static PointPosition positionOf(Rect[] rects, float x, float y) {
        if (rects.length == 0) {
            return PointPosition.CENTER;
        }
        Rect rect = rects[0];
        if (y < rect.top) {
            return PointPosition.TOP;
        } else if (y >= rect.bottom) {
            return PointPosition.BOTTOM;
        } else if (x < rect.left) {
            return PointPosition.LEFT;
        } else if (x >= rect.right) {
            return PointPosition.RIGHT;
        }
        return PointPosition.CENTER;
    }

    /** The character of the page under the point, or the nearest one before it in reading order. */
    public int charAt(ImageDrawable drawable, float x, float y) {
        int low = charOf(drawable.getSource().getStart());
        int high = charOf(drawable.getSource().getEnd()) - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            PointPosition position = positionOf(drawable.getRectsFor(rangeOf(middle, middle + 1)), x, y);
            if (position == PointPosition.TOP || position == PointPosition.LEFT) {
                high = middle - 1;
            } else {
                low = middle;
            }
        }
        return low;
    }

    public static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) && !Character.isIdeographic(c);
    }

    /** Selects the word under the point; false when the page shown has no text to select. */
    public boolean selectWordAt(float x, float y) {
        ImageDrawable drawable = getSelectablePage();
        if (drawable == null || drawable.getSource().isEmpty()) {
            return false;
        }
        if (drawable.getSource().getStart() instanceof EpubPosition) {
            chapterIndex = ((EpubPosition) drawable.getSource().getStart()).chapterIndex;
        }
        int first = charOf(drawable.getSource().getStart());
        int last = charOf(drawable.getSource().getEnd());
        if (first >= last) {
            return false;
        }
        String text = textOf(drawable.getSource().getStart(), drawable.getSource().getEnd());
        int at = charAt(drawable, x, y);
        startChar = at;
        endChar = at + 1;
        if (at - first < text.length() && isWordChar(text.charAt(at - first))) {
            while (startChar > first && isWordChar(text.charAt(startChar - 1 - first))) {
                startChar--;
            }
            while (endChar < last && endChar - first < text.length() && isWordChar(text.charAt(endChar - first))) {
                endChar++;
            }
        }
        invalidate();
        return true;
    }

    /** Moves the end of the selection whose indicator is dragged to the character under the point. */
    public void dragTo(float x, float y) {
        ImageDrawable drawable = getSelectablePage();
        if (drawable == null) {
            return;
        }
        int at = charAt(drawable, x, y);
        if (selectionAssistant.status == TextSelectionAssistant.IndicatorStatus.HEADER_DRAGGED) {
            startChar = Math.min(at, endChar - 1);
        } else {
            endChar = Math.max(at + 1, startChar + 1);
        }
        invalidate();
    }

    public boolean hasSelection() {
        return startChar < endChar;
    }

    /** The range selected, or null. */
    public RangeRequest getSelection() {
        return !hasText() || !hasSelection() ? null : rangeOf(startChar, endChar);
    }

    public void clearSelection() {
        removeCallbacks(longPress);
        startChar = 0;
        endChar = 0;
        style = SelectionStyle.UNKNOW;
        selectionAssistant.status = TextSelectionAssistant.IndicatorStatus.IDLE;
        selectionAssistant.dismissMenu();
        invalidate();
    }

    public Rect[] getSelectionRects() {
        ImageDrawable drawable = getSelectablePage();
        return drawable == null || !hasSelection() ? new Rect[0] : drawable.getRectsFor(getSelection());
    }

    /** The highlights and notes of the book on the page shown, by the drawable they are drawn in. */
    public Map<Drawable, List<RangeRequest>> getHighlights() {
        ImageDrawable drawable = getSelectablePage();
        if (drawable == null) {
            return new HashMap<>();
        }
        return highlighter.getHighlights(drawable, page.callbacks.annotations);
    }

    /**
     * Takes the touches of the reading view before it turns pages: true when they belong to the
     * selection (all of them while text is selected, and those after a long press).
     */
    public boolean onPageTouch(MotionEvent event) {
        if (!hasText()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (!hasSelection()) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    return false;
                }
                Rect[] rects = getSelectionRects();
                selectionAssistant.status = selectionAssistant.indicatorAt(rects, downX, downY);
                if (selectionAssistant.status != TextSelectionAssistant.IndicatorStatus.IDLE) {
                    style = SelectionStyle.DRAG_INDICATOR;
                    Rect end = selectionAssistant.status == TextSelectionAssistant.IndicatorStatus.HEADER_DRAGGED ? rects[0] : rects[rects.length - 1];
                    dragOffsetY = downY - end.exactCenterY();
                    selectionAssistant.dismissMenu();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean moved = Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                if (style == SelectionStyle.DRAG_INDICATOR || (style == SelectionStyle.FAST_SELECTING && moved)) {
                    dragTo(event.getX(), event.getY() - dragOffsetY);
                } else if (moved && !hasSelection()) {
                    removeCallbacks(longPress);
                }
                return hasSelection();
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (!hasSelection()) {
                    return false;
                }
                if (style == SelectionStyle.UNKNOW) {
                    clearSelection();
                } else {
                    style = SelectionStyle.UNKNOW;
                    selectionAssistant.status = TextSelectionAssistant.IndicatorStatus.IDLE;
                    showMenu();
                }
                return true;
            default:
                return hasSelection();
        }
    }

    /** The finger rests on the text: its word is selected, and the page stops following the touch. */
    public void onLongPress() {
        if (!selectWordAt(downX, downY)) {
            return;
        }
        style = SelectionStyle.FAST_SELECTING;
        selectionAssistant.status = TextSelectionAssistant.IndicatorStatus.FOOTER_DRAGGED;
        dragOffsetY = 0;
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        ((View) getParent()).onTouchEvent(cancel);
        cancel.recycle();
    }

    /** Shows the selection menu under the selection. */
    public void showMenu() {
        Rect[] rects = getSelectionRects();
        if (rects.length == 0) {
            return;
        }
        Rect area = new Rect(rects[0]);
        for (Rect rect : rects) {
            area.union(rect);
        }
        area.bottom += selectionAssistant.radius * 2;
        int[] location = new int[2];
        getLocationInWindow(location);
        area.offset(location[0], location[1]);
        selectionAssistant.showMenu(area, index -> {
            if (index == TextSelectionAssistant.MENU_HIGHLIGHT) {
                addAnnotation(Annotation.createComment(null), getSelection());
            } else if (index == TextSelectionAssistant.MENU_NOTE) {
                writeNote(getSelection());
            }
        });
    }

    /** Asks for the text of a note on the range; saving keeps it with the book. */
    public void writeNote(final RangeRequest range) {
        new InputDialogBuilder(getContext())
                .setTitle(getContext().getString(R.string.reading__addnotedlg_view__note))
                .setConfirmText(getContext().getString(R.string.reading__addnotedlg_view__save))
                .setOnConfirmListener((text, dialog) -> {
                    Annotation idea = Annotation.createIdea(null);
                    idea.setNote(text);
                    addAnnotation(idea, range);
                    dialog.dismiss();
                })
                .setOnCancelListener(this::clearSelection)
                .show();
    }

    /** The book keeps the annotation on the range; it is drawn on the page and the selection ends. */
    public void addAnnotation(Annotation annotation, RangeRequest range) {
        annotation.setStartPoint(range.getStart());
        annotation.setEndPoint(range.getEnd());
        page.book.addAnnotation(annotation);
        page.callbacks.setAnnotations(page.book.getAnnotations());
        clearSelection();
    }

    /** The text of the book that the annotation marks. */
    public String getText(Annotation annotation) {
        RangeRequest range = HighlighterAssistant.rangeOf(annotation);
        return !hasText() || range == null ? "" : textOf(range.getStart(), range.getEnd());
    }

    /** Shows the page where the annotation starts. */
    public void openAnnotation(Annotation annotation) {
        page.showPage(page.document.getContentSource(annotation.getStartPoint()));
        page.savePosition();
    }

    @Override
    public void onDraw(Canvas canvas) {
        ImageDrawable drawable = getSelectablePage();
        if (drawable == null) {
            return;
        }
        highlighter.draw(canvas, drawable, getHighlights());
        if (hasSelection()) {
            Rect[] rects = drawable.getRectsFor(getSelection());
            for (Rect rect : rects) {
                canvas.drawRect(rect, selectionPaint);
            }
            selectionAssistant.drawIndicators(canvas, rects);
        }
    }
}
