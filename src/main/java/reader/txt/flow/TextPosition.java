/*
 * Holds three indices, writes them to and reads them from JSON under page_index, para_index and
 * atom_index, and orders positions by page, then paragraph, then atom. A position compared with
 * any Position that is not a TextPosition is neither before nor after it.
 */
package reader.txt.flow;

import org.json.JSONException;
import org.json.JSONObject;

import app.image.render.Position;
import app.image.render.Range;

/**
 * A place in a PDF document: page (zero-based), paragraph and atom (character) on the page. A
 * position is a complete, loaded value.
 */
public class TextPosition extends Range {
    public final long pageIndex;
    public final long paraIndex;
    public final long atomIndex;

    public TextPosition(long pageIndex, long paraIndex, long atomIndex) {
        this.pageIndex = pageIndex;
        this.paraIndex = paraIndex;
        this.atomIndex = atomIndex;
    }

    public static TextPosition fromJson(JSONObject json) {
        // A missing key reads as 0, so an empty object is the start of the first page.
        return new TextPosition(json.optLong("page_index", 0), json.optLong("para_index", 0), json.optLong("atom_index", 0));
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("page_index", pageIndex);
            json.put("para_index", paraIndex);
            json.put("atom_index", atomIndex);
        } catch (JSONException e) {
            // not reached: plain values
        }
        return json;
    }

    /**
     * The order is lexicographic. For example, (2, 0, 5) comes before (2, 1, 0) because the
     * paragraph decides before the atom is looked at.
     */
    private int compareTo(TextPosition other) {
        int result = Long.compare(pageIndex, other.pageIndex);
        if (result == 0) {
            result = Long.compare(paraIndex, other.paraIndex);
        }
        if (result == 0) {
            result = Long.compare(atomIndex, other.atomIndex);
        }
        return result;
    }

    @Override
    public boolean isBefore(Position position) {
        // For another Position type both isBefore and isAfter return false.
        return position instanceof TextPosition && compareTo((TextPosition) position) < 0;
    }

    @Override
    public boolean isAfter(Position position) {
        return position instanceof TextPosition && compareTo((TextPosition) position) > 0;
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
        return true;
    }
}
