/*
 * Holds a place in a chapter as four values: chapter index, chapter id, paragraph and atom. It
 * reads and writes them as a JSON object with the keys chapter_index, chapter_id, para_index and
 * atom_index. Positions are ordered by their indexes alone, and every loading query reports the
 * position as already loaded.
 */
package app.epub.render;

import org.json.JSONException;
import org.json.JSONObject;

import app.image.render.Position;
import app.image.render.Range;

/**
 * A place in an EPUB book: chapter (index and id), paragraph and atom (character) within it. A
 * position is a complete, loaded value.
 */
public class EpubPosition extends Range {
    public final long chapterIndex;
    public final String chapterId;
    public final long paraIndex;
    public final long atomIndex;

    public EpubPosition(long chapterIndex, String chapterId, long paraIndex, long atomIndex) {
        this.chapterIndex = chapterIndex;
        // A null id is stored as the empty string, so getChapterId never returns null.
        this.chapterId = chapterId == null ? "" : chapterId;
        this.paraIndex = paraIndex;
        this.atomIndex = atomIndex;
    }

    public static EpubPosition fromJson(JSONObject json) {
        // Any missing key falls back to 0 or the empty string, so an empty object reads as
        // paragraph 0, atom 0 of chapter 0 with no id.
        return new EpubPosition(json.optLong("chapter_index", 0), json.optString("chapter_id", ""),
                json.optLong("para_index", 0), json.optLong("atom_index", 0));
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("chapter_index", chapterIndex);
            json.put("chapter_id", chapterId);
            json.put("para_index", paraIndex);
            json.put("atom_index", atomIndex);
        } catch (JSONException e) {
            // not reached: plain values
        }
        return json;
    }

    public long getChapterIndex() {
        return chapterIndex;
    }

    public String getChapterId() {
        return chapterId;
    }

    /**
     * Compares chapter, then paragraph, then atom, ignoring chapterId. For example, (2, 5, 9)
     * comes before (3, 0, 0) because chapter 2 is lower than chapter 3.
     */
    private int compareTo(EpubPosition other) {
        int result = Long.compare(chapterIndex, other.chapterIndex);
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
        // A position of another type is neither before nor after this one, so both tests return
        // false for it.
        return position instanceof EpubPosition && compareTo((EpubPosition) position) < 0;
    }

    @Override
    public boolean isAfter(Position position) {
        return position instanceof EpubPosition && compareTo((EpubPosition) position) > 0;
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
