/*
 * Parses one recommended-book entry from JSON into final fields and decides its equality and
 * validity. The top-level "title" becomes mSubTitle, and the nested "data" object supplies the
 * cover and the book name. equals, hashCode and isValid() look only at subtitle, id, type and
 * track.
 */
package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONObject;

public class BookshelfRecommendBook implements Serializable {
    public final String mBookName;
    public final String mCoverUri;
    public final String mId;
    public final String mSubTitle;
    public final String mTrack;
    public final int mType;

    /**
     * Missing string keys become empty strings and a missing type becomes 0, so absent fields
     * never make construction throw.
     */
    public BookshelfRecommendBook(JSONObject json) {
        this.mSubTitle = json.optString("title");
        this.mId = json.optString("id");
        this.mType = json.optInt("type");
        this.mTrack = json.optString("track");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            this.mCoverUri = data.optString("cover", "");
            this.mBookName = data.optString("title", "");
            return;
        }
        this.mCoverUri = "";
        this.mBookName = "";
    }

    public static BookshelfRecommendBook fromJson(JSONObject json) {
        return new BookshelfRecommendBook(json);
    }

    @Override
    public boolean equals(Object obj) {
        // Cover and book name are not compared, so two entries that differ only there are equal,
        // which matches hashCode.
        if (!(obj instanceof BookshelfRecommendBook) || !TextUtils.equals(this.mSubTitle, ((BookshelfRecommendBook) obj).mSubTitle) || !TextUtils.equals(this.mId, ((BookshelfRecommendBook) obj).mId) || this.mType != ((BookshelfRecommendBook) obj).mType || !TextUtils.equals(this.mTrack, ((BookshelfRecommendBook) obj).mTrack)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.mSubTitle, this.mId, Integer.valueOf(this.mType), this.mTrack});
    }

    public boolean isValid() {
        // Only types 100 and 101 pass. A missing type read as 0, for example, makes the entry
        // invalid even when every string is set.
        if (TextUtils.isEmpty(this.mSubTitle) || TextUtils.isEmpty(this.mId) || ((this.mType != 100 && this.mType != 101) || TextUtils.isEmpty(this.mTrack))) {
            return false;
        }
        return true;
    }
}
