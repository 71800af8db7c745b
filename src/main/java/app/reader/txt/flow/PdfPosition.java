/*
 * An immutable position in a PDF that converts to and from JSON under the keys page_index, x and
 * y. Positions are ordered by page, then by y, then by x, which is top-to-bottom and then
 * left-to-right within a page. The position never waits or loads, so the load checks answer at
 * once.
 */
package app.reader.txt.flow;

import org.json.JSONException;
import org.json.JSONObject;

import app.image.render.Position;

/**
 * A position in a PDF book: a page and a point on it, in page units.
 */
public class PdfPosition extends Position {
    public final long pageIndex;
    public final float x;
    public final float y;

    public PdfPosition(long pageIndex, float x, float y) {
        this.pageIndex = pageIndex;
        this.x = x;
        this.y = y;
    }

    public static PdfPosition fromJson(JSONObject json) {
        // Missing keys default to 0, so an empty object gives page 0 at point (0, 0).
        return new PdfPosition(json.optLong("page_index", 0), (float) json.optDouble("x", 0), (float) json.optDouble("y", 0));
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("page_index", pageIndex);
            json.put("x", x);
            json.put("y", y);
        } catch (JSONException e) {
            // not reached: plain values
        }
        return json;
    }

    /**
     * For example, (page 2, x 10, y 5) comes before (page 2, x 0, y 8), because y is compared
     * before x.
     */
    private int compareTo(PdfPosition other) {
        int result = Long.compare(pageIndex, other.pageIndex);
        if (result == 0) {
            result = Float.compare(y, other.y);
        }
        if (result == 0) {
            result = Float.compare(x, other.x);
        }
        return result;
    }

    @Override
    public boolean isBefore(Position position) {
        // A position of any other type is neither before nor after this one; both checks return
        // false for it.
        return position instanceof PdfPosition && compareTo((PdfPosition) position) < 0;
    }

    @Override
    public boolean isAfter(Position position) {
        return position instanceof PdfPosition && compareTo((PdfPosition) position) > 0;
    }

    @Override
    public boolean isSelectable() {
        return true;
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
        // There is nothing to wait for, so true is returned at once whatever the timeout.
        return true;
    }
}
