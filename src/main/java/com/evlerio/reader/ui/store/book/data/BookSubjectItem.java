/*
 * Builds a subject card from an advertisement. At construction it picks one book from the ad's
 * data, either the first or a random one, and keeps that book's cover, id and trace id.
 * getTrackValue joins the position, ad id, type and chosen book into a tracking string.
 */
package com.evlerio.reader.ui.store.book.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.AdItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Book;
import com.evlerio.reader.ui.store.data.cms.Data;

import java.util.Random;

public class BookSubjectItem extends AdItem {
    public String bookId;
    public String coverUrl;
    public int isRandom;
    public int adType;
    public String traceId;
    public int adIndex;

    public BookSubjectItem(Advertisement ad, int isRandom, String pageTrackInfo, int adIndex) {
        super(ad, pageTrackInfo);
        this.isRandom = isRandom;
        // This runs before adIndex and adType are set, and it also fills bookId and traceId as a
        // side effect.
        this.coverUrl = getCoverUrl(ad, isRandom);
        this.adIndex = adIndex;
        this.adType = 1;
    }

    // Uses the first book, or a random one when isRandom is 1 and there are several.
    private String getCoverUrl(Advertisement ad, int isRandom) {
        Data data;
        // A missing dataInfo, no datas, an empty list or a null first entry all give no cover.
        if (ad.dataInfo == null || ad.dataInfo.datas == null || ad.dataInfo.datas.size() == 0 || (data = ad.dataInfo.datas.get(0)) == null) {
            return null;
        }
        if (data instanceof Advertisement) {
            // A nested advertisement is searched in turn, using the same isRandom rule.
            return getCoverUrl((Advertisement) ad.dataInfo.datas.get(0), isRandom);
        }
        if (data instanceof Book) {
            Book book = (Book) ad.dataInfo.datas.get(0);
            if (1 == ad.dataInfo.datas.size() || isRandom == 0) {
                this.bookId = book.bookId;
                this.traceId = book.traceId;
                return book.cover;
            } else if (ad.dataInfo.datas.size() > 1 && 1 == isRandom) {
                int size = ad.dataInfo.datas.size();
                // nextInt(size) yields 0 to size minus 1, so with 3 books any of the three may be
                // chosen, the first included.
                int index = new Random().nextInt(size);
                Book book2 = (Book) ad.dataInfo.datas.get(index);
                if (book2 != null) {
                    this.bookId = book2.bookId;
                    this.traceId = book2.traceId;
                    return book2.cover;
                }
            }
        }
        return null;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item)) {
            return false;
        }
        if (!(item instanceof BookSubjectItem)) {
            return false;
        }
        BookSubjectItem other = (BookSubjectItem) item;
        return TextUtils.equals(this.coverUrl, other.coverUrl);
    }

    @Override
    public String getTrackValue() {
        // With track t, adIndex 2, adId a, adType 1 and bookId b, this gives pos:t.10_2-a*cnt:1_b.
        String value = "pos:" + this.track + ".10_" + this.adIndex + "-" + this.adId + "*cnt:" + this.adType + "_" + this.bookId;
        if (!TextUtils.isEmpty(this.traceId)) {
            value = value + "*trace_id:" + this.traceId;
        }
        return value;
    }
}
