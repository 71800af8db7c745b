/*
 * Gives span meaning to Position's order checks, using only getStart and getEnd. Either end may be
 * null. A null end makes every check that needs it false, and it also makes the span empty.
 */
package app.image.render;

import org.json.JSONObject;

/**
 * The stretch between two points of a document (alias app.domain.document.RangeAnchor).
 */
public abstract class RangeSpan extends Position {

    public abstract Range getStart();

    public abstract Range getEnd();

    /** Empty when unknown or when the start is not before the end. */
    public boolean isEmpty() {
        Range start = getStart();
        Range end = getEnd();
        // Example: a start and an end at the same offset give an empty span, since the start is
        // not before the end.
        return start == null || end == null || !start.isBefore(end);
    }

    /** True when the point lies in [start, end). */
    public boolean contains(Range point) {
        Range start = getStart();
        Range end = getEnd();
        // The end is exclusive, so a point equal to the end is not contained.
        return start != null && end != null && !point.isBefore(start) && point.isBefore(end);
    }

    @Override
    public boolean isBefore(Position position) {
        Range end = getEnd();
        // The span counts as before a position when its end is not after it, so a span that ends
        // exactly where the position lies is before it.
        return end != null && !end.isAfter(position);
    }

    @Override
    public boolean isAfter(Position position) {
        Range start = getStart();
        return start != null && !start.isBefore(position);
    }

    @Override
    public boolean isSelectable() {
        Range start = getStart();
        Range end = getEnd();
        return start != null && end != null && start.isSelectable() && end.isSelectable();
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            Range start = getStart();
            Range end = getEnd();
            // A null end is left out, so the object may hold one key or none.
            if (start != null) {
                json.put("start", start.toJson());
            }
            if (end != null) {
                json.put("end", end.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
