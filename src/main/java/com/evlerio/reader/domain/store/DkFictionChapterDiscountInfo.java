package com.evlerio.reader.domain.store;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chapter's discount: its price and discount (percent) between a start and an end time, in
 * seconds. toString() is the JSON it was read from.
 */
public class DkFictionChapterDiscountInfo {
    public final String mChapterId;
    public final int mPrice;
    public final int mDiscount;
    public final long mStartTime;
    public final long mEndTime;

    public DkFictionChapterDiscountInfo(JSONObject json) {
        mChapterId = json.optString("chapterId", "");
        mPrice = json.optInt("price", 0);
        mDiscount = json.optInt("discount", 0);
        mStartTime = json.optLong("startTime", 0);
        mEndTime = json.optLong("endTime", 0);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("chapterId", mChapterId);
            json.put("price", mPrice);
            json.put("discount", mDiscount);
            json.put("startTime", mStartTime);
            json.put("endTime", mEndTime);
        } catch (JSONException e) {
            // not reached: plain values
        }
        return json.toString();
    }
}
