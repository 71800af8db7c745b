/*
 * Static helpers for comparing Bundles, computing day numbers, converting JSON to objects through
 * Gson and copying a JSONArray into a String array.
 */
package app.util;

import android.os.Bundle;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiscUtils {
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (equalsNullSafe(first, second)) {
            return true;
        }
        // Once the identity check has failed, a single null means unequal; the size check rejects
        // bundles of different lengths before any keys are compared.
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        Set<String> keys = new HashSet<>(first.keySet());
        if (!keys.equals(second.keySet())) {
            return false;
        }
        for (String key : keys) {
            // Values are compared with their own equals, so nested containers count as equal only
            // as far as their equals method allows.
            if (!equalsNullSafe(first.get(key), second.get(key))) {
                return false;
            }
        }
        return true;
    }

    public static int currentDayNumber() {
        return dayNumberOf(System.currentTimeMillis());
    }

    // Days since the epoch in the default time zone's standard time
    public static int dayNumberOf(long millis) {
        // The raw offset ignores daylight saving. Example: an offset of +8 h is 28,800,000 ms, and
        // at 57,600,000 ms after the epoch the sum is 86,400,000, which gives day 1.
        return (int) ((((long) TimeZone.getDefault().getRawOffset()) + millis) / 86400000);
    }

    public static <T extends Serializable> T fromJson(JSONObject json, Class<T> cls) {
        return fromJson(json, null, cls);
    }

    public static String[] toStringArray(JSONArray array) {
        List<String> list = new LinkedList<>();
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i);
            if (value != null) {
                list.add(value);
            }
        }
        return list.toArray(new String[0]);
    }

    public static <T extends Serializable> T fromJson(JSONObject json, T fallback, Class<T> cls) {
        // Null or empty JSON and any Gson failure both return the fallback; the two-argument
        // overload passes null as the fallback.
        if (json == null || json.length() == 0) {
            return fallback;
        }
        try {
            return new Gson().fromJson(json.toString(), cls);
        } catch (Exception e) {
            return fallback;
        }
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
