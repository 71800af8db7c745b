/*
 * Turns a page's annotations into drawn marks in two passes. getHighlights gives each annotation a
 * style and a range, keeps only those with boxes on the page, and groups them under one of two
 * shared drawables. draw then asks the page for each range's boxes again and paints them. The same
 * two drawables serve every box, so their bounds are set again before each paint.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bookshelf.model.Annotation;
import app.epub.render.EpubPosition;
import app.epub.render.PageRange;
import app.image.render.ImageDrawable;
import app.image.render.RangeRequest;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TextRangeImpl;

/**
 * Draws the book's highlights and notes over a page: a highlight (a comment) as boxes filled over
 * its text, a note (an idea) as a line under its text. Bookmarks are not drawn here.
 */
public class HighlighterAssistant {
    /**
     * Unkonw marks any annotation type other than a comment or an idea, and getHighlights skips
     * those.
     */
    public enum HighlighterStyle {
        Unkonw,
        Rect,
        Line
    }

    /**
     * Alpha 0x66 keeps the filled boxes translucent, so the text under them stays visible.
     */
    public final ColorDrawable rectDrawable = new ColorDrawable(0x66FFC107);
    public final ColorDrawable lineDrawable = new ColorDrawable(0xFFE65100);
    public final int lineWidth;

    public HighlighterAssistant(Context context) {
        // Two density-independent pixels, rounded and never below one pixel: density 1.5 gives 3,
        // and density 0.2 gives round(0.4) = 0, which is raised to 1.
        lineWidth = Math.max(1, Math.round(2 * context.getResources().getDisplayMetrics().density));
    }

    public static HighlighterStyle styleOf(Annotation annotation) {
        switch (annotation.getType()) {
            case COMMENT:
                return HighlighterStyle.Rect;
            case IDEA:
                return HighlighterStyle.Line;
            default:
                return HighlighterStyle.Unkonw;
        }
    }

    /** The range the annotation marks, in a TXT book or a serial; null for other places. */
    public static RangeRequest rangeOf(Annotation annotation) {
        if (annotation.getStartPoint() instanceof ByteOffsetPosition) {
            return new TextRangeImpl((ByteOffsetPosition) annotation.getStartPoint(), (ByteOffsetPosition) annotation.getEndPoint());
        } else if (annotation.getStartPoint() instanceof EpubPosition) {
            return new PageRange((EpubPosition) annotation.getStartPoint(), (EpubPosition) annotation.getEndPoint());
        }
        return null;
    }

    /** The drawable of each style, with the ranges of the annotations on the page drawn in it. */
    public Map<Drawable, List<RangeRequest>> getHighlights(ImageDrawable page, Annotation[] annotations) {
        Map<Drawable, List<RangeRequest>> highlights = new HashMap<>();
        for (Annotation annotation : annotations) {
            HighlighterStyle style = styleOf(annotation);
            RangeRequest range = rangeOf(annotation);
            // The rects check drops annotations that lie off this page, so the map holds only
            // ranges that draw something.
            if (style == HighlighterStyle.Unkonw || range == null || page.getRectsFor(range).length == 0) {
                continue;
            }
            // The keys are the two shared drawables, so the map has at most two entries, one list
            // per style.
            Drawable drawable = style == HighlighterStyle.Rect ? rectDrawable : lineDrawable;
            List<RangeRequest> ranges = highlights.get(drawable);
            if (ranges == null) {
                ranges = new ArrayList<>();
                highlights.put(drawable, ranges);
            }
            ranges.add(range);
        }
        return highlights;
    }

    public void draw(Canvas canvas, ImageDrawable page, Map<Drawable, List<RangeRequest>> highlights) {
        for (Map.Entry<Drawable, List<RangeRequest>> entry : highlights.entrySet()) {
            Drawable drawable = entry.getKey();
            for (RangeRequest range : entry.getValue()) {
                for (Rect rect : page.getRectsFor(range)) {
                    if (drawable == lineDrawable) {
                        // A note's line is a band lineWidth tall along each box's bottom: a bottom
                        // of 120 with a width of 3 gives bounds from 117 to 120.
                        drawable.setBounds(rect.left, rect.bottom - lineWidth, rect.right, rect.bottom);
                    } else {
                        drawable.setBounds(rect);
                    }
                    drawable.draw(canvas);
                }
            }
        }
    }
}
