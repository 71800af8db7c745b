/*
 * Layout configuration for text pages; every constructor defers to LayoutConfig.
 */
package reader.txt.layout;

import app.image.render.LayoutConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class TxtLayoutConfig extends LayoutConfig {
    /**
     * Any parse failure, including malformed JSON, prints a stack trace and returns null, so
     * callers must check for null.
     */
    public static TxtLayoutConfig fromJson(String json) {
        try {
            return new TxtLayoutConfig(new JSONObject(json));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public TxtLayoutConfig(JSONObject json) throws JSONException {
        super(json);
    }

    public TxtLayoutConfig(TxtLayoutConfig other) {
        super(other);
    }

    public TxtLayoutConfig() {
        super();
    }
}
