/*
 * Parses a fiction detail JSON once, in its constructor: the fiction fields go to a
 * DkStoreFiction, and the categories, chapters and discounts arrays each become arrays of their
 * own types. The second constructor rebuilds a small JSON from a purchase-list info and sends it
 * through the same parsing, so both paths produce the same shape. After construction only the
 * table of contents can change, through setToc. The discount getters fold over the discount array
 * on every call.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.domain.cloud.DkCloudFictionChapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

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
    public DkCloudFictionChapter[] toc;
    public final DkFictionChapterDiscountInfo[] discountInfo;
    public final JSONObject json;

    public DkStoreFictionDetail(JSONObject json) {
        this.json = json;
        fiction = new DkStoreFiction(json);
        JSONArray array = json.optJSONArray("categories");
        // A missing "categories" array gives an empty array, not null.
        categories = new DkStoreFictionCategory[array == null ? 0 : array.length()];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = new DkStoreFictionCategory(array.optJSONObject(i));
        }
        language = json.optString("language", "");
        freeChapterCount = json.optInt("freeChapterCount", 0);
        copyright = json.optString("from", "");
        copyrightId = json.optString("fromId", "");
        JSONArray chapters = json.optJSONArray("chapters");
        // Unlike the other arrays, the table of contents stays null when "chapters" is absent, so
        // hasToc can tell a missing contents list from an empty one.
        toc = chapters == null ? null : new DkCloudFictionChapter[chapters.length()];
        for (int i = 0; toc != null && i < toc.length; i++) {
            toc[i] = new DkCloudFictionChapter(chapters.optJSONObject(i));
        }
        JSONArray discounts = json.optJSONArray("discounts");
        discountInfo = new DkFictionChapterDiscountInfo[discounts == null ? 0 : discounts.length()];
        for (int i = 0; i < discountInfo.length; i++) {
            discountInfo[i] = new DkFictionChapterDiscountInfo(discounts.optJSONObject(i));
        }
    }

    /**
     * A detail holding only the info's fiction fields (uuid, title, authors, cover), as the
     * purchase list has them.
     */
    public DkStoreFictionDetail(DkStoreFictionDetailInfo info) {
        // Only the fields set by fictionJson reach the parser, so the price and chapter counts
        // read as 0 and the table of contents stays null.
        this(fictionJson(info.mFictionInfo));
    }

    private static JSONObject fictionJson(DkStoreFictionInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", info.mBookUuid);
            json.put("title", info.mTitle);
            json.put("authors", new JSONArray(Arrays.asList(info.mAuthors)));
            json.put("cover", info.mCoverUri);
        } catch (JSONException e) {
            // Only non-finite numbers are refused, and none are put here.
        }
        return json;
    }

    /**
     * Whether the detail came with its table of contents.
     */
    public boolean hasToc() {
        return toc != null;
    }

    public DkCloudFictionChapter[] getToc() {
        // Gives an empty array when the table of contents is missing, so callers never receive
        // null.
        return toc == null ? new DkCloudFictionChapter[0] : toc;
    }

    public void setToc(DkCloudFictionChapter[] toc) {
        this.toc = toc;
    }

    public DkCloudFictionChapter findChapter(String chapterId) {
        for (DkCloudFictionChapter chapter : getToc()) {
            // Scans in order and returns the first chapter whose cloud id matches; it returns null
            // when nothing matches or there are no contents.
            if (chapter.getCloudId().equals(chapterId)) {
                return chapter;
            }
        }
        return null;
    }

    public DkFictionChapterDiscountInfo[] getDiscountInfo() {
        return discountInfo;
    }

    /**
     * The largest discount offered, 0 for none.
     */
    public int getDiscountNumber() {
        int max = 0;
        for (DkFictionChapterDiscountInfo info : discountInfo) {
            // The maximum starts at 0, so no discounts, or only negative ones, give 0.
            max = Math.max(max, info.mDiscount);
        }
        return max;
    }

    /**
     * When the newest discount started, in milliseconds; 0 for none.
     */
    public long getLastCreateTime() {
        long latest = 0;
        for (DkFictionChapterDiscountInfo info : discountInfo) {
            latest = Math.max(latest, info.mStartTime);
        }
        // Start times are kept in seconds, so a newest start of 120 returns 120000.
        return latest * 1000;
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
