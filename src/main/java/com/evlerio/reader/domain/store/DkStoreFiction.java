/*
 * Reads one fiction's JSON into fixed fields once, in the constructor, using a default or a
 * fallback key for any field that is missing. After that, the getters only return those fields,
 * except isFree, which is derived from the price.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * A store fiction, read from the store's fiction JSON ("id", "title", "authors", "cover",
 * "finish", prices, wait-to-unlock and limited-free fields).
 */
public class DkStoreFiction extends DkStoreItem {
    public final String bookUuid;
    public final String title;
    public final String authorLine;
    public final String coverUri;
    public final Date updateDate;
    public final int price;
    public final float specialPrice;
    public final int cent;
    public final boolean finish;
    public final boolean onSale;
    public final LimitedFreeStatus limitedFreeStatus;
    public final long waitInMinutes;
    public final int waitFreeType;
    public final boolean adUnlock;

    public DkStoreFiction(JSONObject json) {
        // The uuid falls back to "fictionId" when "id" is absent, then to an empty string.
        bookUuid = json.optString("id", json.optString("fictionId", ""));
        title = json.optString("title", "");
        JSONArray authors = json.optJSONArray("authors");
        StringBuilder line = new StringBuilder();
        for (int i = 0; authors != null && i < authors.length(); i++) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(authors.optString(i));
        }
        // Authors given as an array are joined with ", " (["A", "B"] gives "A, B", and an empty
        // array gives ""); otherwise the "authors" value is read as plain text.
        authorLine = authors == null ? json.optString("authors", "") : line.toString();
        coverUri = json.optString("cover", "");
        updateDate = new Date(json.optLong("updated", 0));
        // The price falls back to "pricePerKWords", then to 0.
        price = json.optInt("price", json.optInt("pricePerKWords", 0));
        // Without a "specialPrice", the special price equals the price, so a price of 30 gives
        // 30.0.
        specialPrice = (float) json.optDouble("specialPrice", price);
        cent = json.optInt("cent", 0);
        finish = json.optInt("finish", 0) == 1;
        // A fiction counts as on sale unless the JSON says false.
        onSale = json.optBoolean("onSale", true);
        long freeStart = json.optLong("freeStartTime", 0);
        long freeEnd = json.optLong("freeEndTime", 0);
        // A limited-free window is kept only when its end time is positive; otherwise the status
        // is built with no window.
        limitedFreeStatus = freeEnd > 0 ? new LimitedFreeStatus(freeStart, freeEnd) : new LimitedFreeStatus();
        waitInMinutes = json.optLong("waitInMinutes", 0);
        waitFreeType = json.optInt("waitFreeType", 0);
        adUnlock = json.optInt("adUnlock", 0) == 1;
    }

    public String getBookUuid() {
        return bookUuid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorLine() {
        return authorLine;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public int getPrice() {
        return price;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public int getCent() {
        return cent;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isFree() {
        // A missing or zero price makes the fiction free, and so does a negative one.
        return price <= 0;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public LimitedFreeStatus getLimitedFreeStatus() {
        return limitedFreeStatus;
    }

    public long getWaitInMinutes() {
        return waitInMinutes;
    }

    public int getWaitFreeType() {
        return waitFreeType;
    }

    public boolean getAdUnlock() {
        return adUnlock;
    }
}
