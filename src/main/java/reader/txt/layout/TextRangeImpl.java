/*
 * Immutable byte-offset range with no pending load, so all of its wait methods return at once.
 * intersect clips one range to another when the drawable maps a request to the page's own range.
 */
package reader.txt.layout;

import app.image.render.RangeRequest;

public class TextRangeImpl extends RangeRequest {
    public final ByteOffsetPosition start;
    public final ByteOffsetPosition end;

    /**
     * Zero-length range at byte 0; the drawable returns it when the page never became ready.
     */
    public TextRangeImpl() {
        this(new ByteOffsetPosition(0), new ByteOffsetPosition(0));
    }

    public TextRangeImpl(ByteOffsetPosition start, ByteOffsetPosition end) {
        this.start = start;
        this.end = end;
    }

    public static TextRangeImpl intersect(TextRangeImpl range1, TextRangeImpl range2) {
        // If either range is empty, range1 itself is returned unchanged and no new object is made.
        if (range1.isEmpty() || range2.isEmpty()) {
            return range1;
        }
        // The later of the two starts and the earlier of the two ends are kept, e.g. [10,50) and
        // [30,80) give [30,50).
        ByteOffsetPosition startPos = range1.getStart().isBefore(range2.getStart()) ?
                range2.getStart() : range1.getStart();
        ByteOffsetPosition endPos = range1.getEnd().isBefore(range2.getEnd()) ?
                range1.getEnd() : range2.getEnd();
        return new TextRangeImpl(startPos, endPos);
    }

    @Override
    public RangeRequest intersectWith(RangeRequest other) {
        // other must be a TextRangeImpl, otherwise the cast throws ClassCastException.
        return intersect(this, (TextRangeImpl) other);
    }

    @Override
    public ByteOffsetPosition getEnd() {
        return end;
    }

    @Override
    public ByteOffsetPosition getStart() {
        return start;
    }

    /**
     * A fixed range is always resolved, so it never loads and needs no wait.
     */
    @Override
    public boolean isWaiting() {
        return true;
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
