/*
 * Holds per-chapter discount entries parsed from a JSON array and answers price, largest-discount
 * and latest-start queries over them. toString writes the same entries back as a JSON array. Entry
 * times are in seconds and are compared with, or converted to, the millisecond clock.
 */
package app.net.request;

import android.text.TextUtils;

import com.evlerio.reader.domain.store.DkFictionChapterDiscountInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterDiscounts {

    /**
     * Starts as an empty array, so the queries below see no entries rather than null when nothing
     * is supplied.
     */
    public DkFictionChapterDiscountInfo[] discounts = new DkFictionChapterDiscountInfo[0];

    public ChapterDiscounts(DkFictionChapterDiscountInfo[] discounts) {
        if (discounts.length > 0) {
            this.discounts = discounts;
        }
    }

    /**
     * Each element may be a JSON object or a string that holds one. Any other type throws, and the
     * message names its index.
     */
    public ChapterDiscounts(JSONArray itemJsons) throws JSONException {
        int size = itemJsons.length();
        DkFictionChapterDiscountInfo[] discountInfos = new DkFictionChapterDiscountInfo[size];
        for (int i = 0; i < itemJsons.length(); i++) {
            Object value = itemJsons.get(i);
            if (value instanceof JSONObject) {
                discountInfos[i] = new DkFictionChapterDiscountInfo((JSONObject) value);
            } else if (value instanceof String) {
                discountInfos[i] = new DkFictionChapterDiscountInfo(new JSONObject((String) value));
            } else {
                throw new JSONException("Value at " + i + "exception");
            }
        }
        if (size > 0) {
            this.discounts = discountInfos;
        }
    }

    public static ChapterDiscounts parse(String input) {
        try {
            JSONArray array = new JSONArray(input);
            return new ChapterDiscounts(array);
        } catch (Exception ignore) {
            return null;
        }
    }

    public int priceOf(String chapterId) {
        for (DkFictionChapterDiscountInfo info : discounts) {
            // End time is in seconds, so the clock is divided by 1000. Start time is not checked,
            // and the first matching entry wins. Returns -1 when no entry matches.
            if (info.mEndTime > System.currentTimeMillis() / 1000 &&
                    TextUtils.equals(info.mChapterId, chapterId)) {
                return info.mPrice;
            }
        }
        return -1;
    }

    public int maxDiscount() {
        int discount = 0;
        for (DkFictionChapterDiscountInfo info : discounts) {
            // A running value of 0 is replaced by the next entry, and later entries only raise a
            // positive value. For discounts 0, 30, 20, 50 the value goes 0, 30, 30, 50, so the
            // result is 50.
            if (discount == 0) {
                discount = info.mDiscount;
            }
            if (discount > 0 && info.mDiscount > 0) {
                discount = Math.max(discount, info.mDiscount);
            }
        }
        return discount;
    }

    public long latestStartMillis() {
        long startTime = 0;
        for (DkFictionChapterDiscountInfo info : discounts) {
            if (info.mStartTime > startTime) {
                startTime = info.mStartTime;
            }
        }
        // Seconds become milliseconds. Latest starts of 100 and 250 give 250000, and no entries
        // give 0.
        return startTime * 1000;
    }

    @Override
    public String toString() {
        JSONArray itemJsons = new JSONArray();
        try {
            for (DkFictionChapterDiscountInfo discount : discounts) {
                String jsonStr = discount.toString();
                itemJsons.put(new JSONObject(jsonStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemJsons.toString();
    }
}
