package app.util.json;

import org.json.JSONObject;

/**
 * Null-safe string reads from JSON objects.
 */
public class JsonUtils {
    /**
     * The value of the key as a string, or "" when the key is missing or null.
     */
    public static String getString(JSONObject object, String key) {
        return optStringOr(object, key, "");
    }

    public static String optString(JSONObject object, String key) {
        return optStringOr(object, key, "");
    }

    public static String optStringOr(JSONObject object, String key, String defaultValue) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return defaultValue;
        }
        return object.optString(key, defaultValue);
    }
}
