/*
 * Copies one chapter's JSON fields into final fields once, in the constructor, and each getter
 * returns its field unchanged. Absent keys give empty strings or zero rather than throwing.
 */
package com.evlerio.reader.domain.cloud;

import org.json.JSONObject;

/**
 * One chapter of a fiction's table of contents (the store's chapter JSON).
 */
public class DkCloudFictionChapter {
    public final String cloudId;
    public final String title;
    public final int price;
    public final boolean free;
    public final String outerId;
    public final long updateTime;
    public final long duration;
    public final String url;
    public final String sha1;

    public DkCloudFictionChapter(JSONObject json) {
        cloudId = json.optString("chapterId", "");
        title = json.optString("title", "");
        price = json.optInt("price", 0);
        // True only for the value 1, so a missing key or any other number reads as not free.
        free = json.optInt("free", 0) == 1;
        outerId = json.optString("outerId", "");
        // Stored as the JSON holds it, with no unit conversion.
        updateTime = json.optLong("updated", 0);
        duration = json.optLong("duration", 0);
        url = json.optString("link", "");
        sha1 = json.optString("sha1", "");
    }

    public String getCloudId() {
        return cloudId;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public boolean isFree() {
        return free;
    }

    public String getOuterId() {
        return outerId;
    }

    public long getChapterUpdateTime() {
        return updateTime;
    }

    public long getChapterDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public String getSha1() {
        return sha1;
    }
}
