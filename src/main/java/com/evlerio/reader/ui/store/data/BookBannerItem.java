/*
 * Builds a book banner from an ad and a book item. The ad's description is split into up to three
 * lines, author and cover come from the book, and the ad's bannerImg number picks a background
 * drawable and a text color from two static lookup tables.
 */
package com.evlerio.reader.ui.store.data;

import android.util.SparseArray;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.store.R;

public class BookBannerItem extends AdItem {

    public String desc1 = "";
    public String desc2 = "";
    public String desc3 = "";
    public final String author;
    public final String coverUrl;
    public final int bgResId;
    public final int colorId;
    public final BookItem mBookItem;

    /**
     * Both tables hold the keys 1 to 6; any other key falls back to the entry for key 1.
     */
    public static final SparseArray<Integer> sBgMap = new SparseArray<>();
    public static final SparseArray<Integer> sColorMap = new SparseArray<>();

    static {
        sBgMap.put(1, R.drawable.store__feed_banner_book_bg1);
        sBgMap.put(2, R.drawable.store__feed_banner_book_bg2);
        sBgMap.put(3, R.drawable.store__feed_banner_book_bg3);
        sBgMap.put(4, R.drawable.store__feed_banner_book_bg4);
        sBgMap.put(5, R.drawable.store__feed_banner_book_bg5);
        sBgMap.put(6, R.drawable.store__feed_banner_book_bg6);

        sColorMap.put(1, R.color.dkcommon__2d6688);
        sColorMap.put(2, R.color.dkcommon__46878b);
        sColorMap.put(3, R.color.dkcommon__bfa65e);
        sColorMap.put(4, R.color.dkcommon__f0aaa8);
        sColorMap.put(5, R.color.dkcommon__eb79b5);
        sColorMap.put(6, R.color.dkcommon__72b99b);
    }

    public BookBannerItem(Advertisement ad, String pageTrackInfo, BookItem bookItem) {
        super(ad, pageTrackInfo);
        this.mBookItem = bookItem;
        String desc1 = "";
        String desc2 = "";
        String desc3 = "";
        // Lines past the third are dropped and missing lines stay empty, e.g. "a\nb" gives desc1
        // a, desc2 b and an empty desc3.
        if (desc != null) {
            String[] strings = desc.split("\n");
            for (int i = 0; i < strings.length; i++) {
                if (i == 0) {
                    desc1 = strings[0];
                } else if (i == 1) {
                    desc2 = strings[1];
                } else if (i == 2) {
                    desc3 = strings[2];
                }
            }
        }

        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.author = bookItem.authors;
        this.coverUrl = bookItem.coverUrl;

        int bannerImg = ad.extend.bannerImg;

        // SparseArray.get returns the given default for an absent key, so bannerImg 9, for
        // example, gets the key-1 drawable and color.
        int bgResId = sBgMap.get(bannerImg, sBgMap.get(1));
        int colorId = sColorMap.get(bannerImg, sColorMap.get(1));

        this.bgResId = bgResId;
        this.colorId = colorId;
    }
}
