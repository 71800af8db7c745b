/*
 * Holds a pair of text positions as a range; PageDrawable clips a caller's range to a page's own
 * range with it before asking for text boxes. Its flags are constant: it always reports itself
 * valid, not reversed, selectable and containing any page number.
 */
package reader.txt.flow;

import app.image.render.RangeRequest;

public class SelectionRange extends RangeRequest {
    public final TextPosition start;
    public final TextPosition end;

    /**
     * Both ends are TextPosition(0, 0, 0); PageDrawable returns this range for a page that is not
     * ready.
     */
    public SelectionRange() {
        this(new TextPosition(0, 0, 0), new TextPosition(0, 0, 0));
    }

    public SelectionRange(TextPosition start, TextPosition end) {
        this.start = start;
        this.end = end;
    }

    /**
     * An empty side returns lhs unchanged. Otherwise the result runs from the later start to the
     * earlier end, as judged by isAfter; disjoint ranges give an empty one.
     */
    static public SelectionRange intersect(SelectionRange lhs, SelectionRange rhs) {
        if (lhs.isEmpty() || rhs.isEmpty())
            return lhs;
        TextPosition start = lhs.getStart().isAfter(rhs.getStart()) ? lhs.getStart() : rhs.getStart();
        TextPosition end = lhs.getEnd().isAfter(rhs.getEnd()) ? rhs.getEnd() : lhs.getEnd();
        return new SelectionRange(start, end);
    }

    @Override
    public RangeRequest intersectWith(RangeRequest other) {
        return intersect(this, (SelectionRange) other);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isReversed() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean containsPage(long pageNumber) {
        return true;
    }

    @Override
    public TextPosition getEnd() {
        return end;
    }

    @Override
    public TextPosition getStart() {
        return start;
    }
}
