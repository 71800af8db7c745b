/*
 * Copies a fiction's JSON fields into the inherited book fields, plus a visible chapter count and
 * a finished flag; the no-argument constructor leaves every field at its default for callers to
 * fill.
 */
package com.evlerio.reader.domain.store;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fiction's fields from the store's fiction JSON.
 */
public class DkStoreFictionInfo extends DkStoreAbsBookInfo {
    public int mVisibleChapterCount;
    public boolean mFinish;

    public DkStoreFictionInfo() {
    }

    public DkStoreFictionInfo(JSONObject json) {
        mBookUuid = json.optString("id", json.optString("fictionId", ""));
        mTitle = json.optString("title", "");
        mCoverUri = json.optString("cover", "");
        mSummary = json.optString("summary", "");
        JSONArray authors = json.optJSONArray("authors");
        mAuthors = new String[authors == null ? 0 : authors.length()];
        // Authors stay a separate array with one entry per JSON element; a missing array gives
        // length 0.
        for (int i = 0; i < mAuthors.length; i++) {
            mAuthors[i] = authors.optString(i);
        }
        mVisibleChapterCount = json.optInt("chapterCount", 0);
        mFinish = json.optInt("finish", 0) == 1;
    }
}
