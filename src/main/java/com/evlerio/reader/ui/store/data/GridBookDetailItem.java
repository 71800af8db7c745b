/*
 * Pairs a book with an ad's recommend text and countdown settings, computes the remaining
 * countdown time and chooses the image URL to show.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class GridBookDetailItem extends AdItem {

    public final static int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public final String recommend;
    public String countdown;
    public int lessOneDay;
    public final BookItem mBookItem;

    public GridBookDetailItem(Advertisement ad, String typeName, BookItem book) {
        super(ad, typeName);
        this.recommend = ad.extend.recommend;
        this.countdown = ad.extend.countdown;
        this.lessOneDay = ad.extend.lessOneDay;
        this.mBookItem = book;
    }

    public long getCountDownRemain() {
        try {
            if (TextUtils.isEmpty(countdown)) {
                return 0L;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // The countdown string is parsed as yyyy/MM/dd HH:mm:ss in the default time zone; a
            // string in another format throws ParseException and the method returns 0.
            long divide = (sdf.parse(countdown).getTime() - System.currentTimeMillis());
            if (divide <= 0) {
                return 0L;
            }
            // With lessOneDay at 0, only the final day counts down: 3 hours left returns
            // 10,800,000, while 2 days left returns 0; a non-zero lessOneDay returns any positive
            // remainder.
            if (lessOneDay != 0 || divide <= ONE_DAY_MILLIS) {
                return divide;
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return 0L;
    }

    public String getShowUrl() {
        // Prefers the ad's banner URL, then the book cover, else an empty string.
        if (!TextUtils.isEmpty(bannerUrl)) {
            return bannerUrl;
        } else if (mBookItem != null && !TextUtils.isEmpty(mBookItem.coverUrl)) {
            return mBookItem.coverUrl;
        }
        return "";
    }
}
