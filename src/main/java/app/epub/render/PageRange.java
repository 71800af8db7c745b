/*
 * Marks a span of text between two EpubPositions, or an empty range whose ends are null.
 * Intersection keeps the later of the two starts and the earlier of the two ends.
 */
package app.epub.render;

import app.image.render.Range;
import app.image.render.RangeRequest;

/**
 * A range of text in an EPUB book, between two positions; the empty range has neither.
 */
public class PageRange extends RangeRequest {
    public final EpubPosition start;
    public final EpubPosition end;

    public PageRange() {
        this(null, null);
    }

    public PageRange(EpubPosition start, EpubPosition end) {
        this.start = start;
        this.end = end;
    }

    /** The part the two ranges share; the empty range when they share none. */
    public static PageRange intersect(PageRange first, PageRange second) {
        if (first.isEmpty() || second.isEmpty()) {
            return new PageRange();
        }
        // For example, (1, 2, 0)–(1, 8, 0) and (1, 5, 0)–(1, 12, 0) give start (1, 5, 0) and end
        // (1, 8, 0).
        EpubPosition start = first.start.isBefore(second.start) ? second.start : first.start;
        EpubPosition end = first.end.isBefore(second.end) ? first.end : second.end;
        // If the start is not strictly before the end, as with ranges that only touch, the result
        // is the empty range.
        return start.isBefore(end) ? new PageRange(start, end) : new PageRange();
    }

    @Override
    public RangeRequest intersectWith(RangeRequest other) {
        // A range of any other type shares nothing with this one.
        return other instanceof PageRange ? intersect(this, (PageRange) other) : new PageRange();
    }

    @Override
    public EpubPosition getStart() {
        return start;
    }

    @Override
    public EpubPosition getEnd() {
        return end;
    }

    @Override
    public boolean isWaiting() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean awaitLoaded() {
        return true;
    }

    @Override
    public boolean awaitLoadedTimeout(long timeoutMs) {
        return true;
    }
}
