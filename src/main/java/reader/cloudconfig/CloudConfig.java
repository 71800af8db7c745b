/*
 * Holds four bonus and interval settings read from a JSON config object, and keeps the source text
 * so it can be stored and parsed again later. parse turns text into an instance, fromJson and the
 * JSONObject constructor do the reading, and toString gives the text back. This lets
 * CloudConfigManager write the config to storage and rebuild the same values on the next start.
 */
package reader.cloudconfig;

import android.text.TextUtils;

import com.evlerio.reader.DkEnv;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CloudConfig {
    public final String rawJson;
    public final int rewardBonusExpireTime;
    public final int topupBonusExpireTime;
    public final int recommendShelfThumbnailInterval;
    public final int firstChargeIntervalDays;

    // Parses the stored cloud config once when the class is loaded; the result is discarded.
    static {
        parse(DkEnv.get().getCloudConfig());
    }

    public CloudConfig() {
        this(new JSONObject());
    }

    /**
     * Any exception from malformed text gives a config built from an empty object, so every field
     * takes its default and a bad stored value never stops the caller.
     */
    public static CloudConfig parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            return fromJson(json);
        } catch (Exception e) {
            return fromJson(new JSONObject());
        }
    }

    public static CloudConfig fromJson(JSONObject json) {
        return new CloudConfig(json);
    }

    public CloudConfig(JSONObject json) {
        rawJson = json.toString();

        // Ad and splash settings are read and clamped, but their values are not kept.
        Math.max(json.optInt("ad_first_chapter"), 0);
        Math.max(json.optInt("insert_interval_page_count"), 3);
        normalizeIntervalStyle(json.optString("bottom_interval_style", "page"));
        Math.max(json.optInt("bottom_interval_page_count"), 3);
        Math.max((long) (json.optDouble("bottom_interval_duration", 60.0) * 1000.0), 5000L);
        Math.min(Math.max((long) (json.optDouble("splash_timeout", 3.0) * 1000.0), 500L), 5000L);
        Math.min(Math.max((long) (json.optDouble("splash_restart_duration", 45.0) * 1000.0), 0L),
                TimeUnit.MINUTES.toMillis(30L));
        // Missing keys fall back to 7, 15, 2 and 3. Unlike the ad settings above, these values are
        // not clamped, so zero or negative numbers pass through unchanged.
        rewardBonusExpireTime = json.optInt("reward_bonus_expire_time", 7);
        topupBonusExpireTime = json.optInt("topup_bonus_expire_time", 15);
        recommendShelfThumbnailInterval = json.optInt("recommend_shelf_thumbnail_interval", 2);
        firstChargeIntervalDays = json.optInt("first_charge_interval_days", 3);
    }

    /**
     * Returns the style unchanged when it is exactly "time" or "page". Anything else, including
     * null, becomes "page": "scroll" gives "page".
     */
    public final String normalizeIntervalStyle(String style) {
        int styleFlag = 0;
        if (TextUtils.equals("time", style)) {
            styleFlag = 1;
        } else if (TextUtils.equals("page", style)) {
            styleFlag = 1;
        }
        if (styleFlag == 0) {
            return "page";
        }
        return style;
    }

    /**
     * CloudConfigManager stores this text, and parse on it rebuilds a config with the same values.
     */
    @Override
    public String toString() {
        return rawJson;
    }
}
