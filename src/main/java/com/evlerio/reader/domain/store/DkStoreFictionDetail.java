package com.evlerio.reader.domain.store;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fiction's detail as the store gives it (the fiction JSON): the fiction, its categories,
 * language, free chapter count and publisher.
 */
public class DkStoreFictionDetail extends DkStoreItem {
    public final DkStoreFiction fiction;
    public final DkStoreFictionCategory[] categories;
    public final String language;
    public final int freeChapterCount;
    public final String copyright;
    public final String copyrightId;

    public DkStoreFictionDetail(JSONObject json) {
        fiction = new DkStoreFiction(json);
        JSONArray array = json.optJSONArray("categories");
        categories = new DkStoreFictionCategory[array == null ? 0 : array.length()];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = new DkStoreFictionCategory(array.optJSONObject(i));
        }
        language = json.optString("language", "");
        freeChapterCount = json.optInt("freeChapterCount", 0);
        copyright = json.optString("from", "");
        copyrightId = json.optString("fromId", "");
    }

    public DkStoreFiction getFiction() {
        return fiction;
    }

    public DkStoreFictionCategory[] getCategories() {
        return categories;
    }

    public String getLanguage() {
        return language;
    }

    public int getFreeChapterCount() {
        return freeChapterCount;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCopyrightId() {
        return copyrightId;
    }
}
