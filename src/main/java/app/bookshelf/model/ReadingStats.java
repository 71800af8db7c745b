package app.bookshelf.model;

import org.json.JSONObject;

/**
 * How much of a book was read; stored as JSON in the history table.
 */
public class ReadingStats {
    public long readChars = 0;
    public long readTime = 0;

    public ReadingStats() {
    }

    public ReadingStats(String json) {
        try {
            JSONObject object = new JSONObject(json);
            readChars = object.optLong("read_chars", 0);
            readTime = object.optLong("read_time", 0);
        } catch (Exception e) {
            // an unparsable value counts as nothing read
        }
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("read_chars", readChars);
            object.put("read_time", readTime);
        } catch (Exception e) {
            // not reached: plain numbers
        }
        return object.toString();
    }
}
