package app.bookshelf.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A book's DRM grant, stored as JSON: the key, the time it was granted and, for a time-limited
 * book, when it expires. No key is no DRM.
 */
public class DrmInfo {
    public static final DrmInfo EMPTY = new DrmInfo();
    public final String key;
    public final long authTime;
    public final long expireTime;

    public DrmInfo() {
        this.key = "";
        this.authTime = 0;
        this.expireTime = 0;
    }

    public DrmInfo(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.key = object.optString("key", "");
        this.authTime = object.optLong("auth_time", 0);
        this.expireTime = object.optLong("expire_time", 0);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(key);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("auth_time", authTime);
        object.put("expire_time", expireTime);
        return object;
    }
}
