/*
 * Base for book entries in the store feed. It stores the ad slot's track and id with the book's
 * index in that slot, and subclasses fill the book fields through setData. updateTrackInfo sets
 * bookType from the ad, and getPosTrack uses it to build the position string shared by view and
 * click tracking. The equality methods key items by book id and compare the displayed fields for
 * list diffing.
 */
package com.evlerio.reader.ui.store.data;

import android.content.Context;
import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.store.R;

import common.support.base.feed.ad.AdRuleManager;

public abstract class BookItem extends FeedItem {
    public String traceId;
    public String id;
    public String coverUrl;
    public int visibleChapterCount;
    /**
     * A bookType of -1 drops the suffix from the position track; see getPosTrack.
     */
    public int bookType = 10;
    public String authors;
    public String title;
    public String reason;
    public String summary;
    public String category;
    public String adTrackInfo;
    public int ranking = -1;
    public int adType;
    public String adId;
    public int adIndex;

    public BookItem(String pageTrackInfo, Advertisement advertisement, int adIndex) {
        super(pageTrackInfo);
        adTrackInfo = advertisement.track;
        adId = advertisement.id;
        this.adIndex = adIndex;
    }

    public int getDetailColor() {
        return -6512472;
    }

    public abstract void setData(Data data);

    public int getRankingRes() {
        // For example, ranking 2 gives the ranking drawable, while 0, -1 or 4 give -1.
        return ranking > 0 && ranking <= 3 ? R.drawable.store__feed_book_tag_ranking : -1;
    }

    public int getLabelBgResId(Context context) {
        return R.drawable.store__feed_book_tag_vip;
    }

    public String getLabel(Context context) {
        return "";
    }

    public boolean hideTag(Object item) {
        return false;
    }

    public String getAuthors() {
        return authors;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getDetailInfo(Context context, boolean useV5) {
        return "";
    }

    public void ensureShowInfo() {
    }

    public void updateTrackInfo(Advertisement advertisement) {
        // A hidden extend type only sets adId to "0" and leaves bookType untouched. Otherwise
        // types 201 and 202 set -1, and any other type gives 2 when extend has a non-empty
        // rockFinder, or 10 when it does not.
        if (AdRuleManager.getInstance().isHiddenExtendType(advertisement.getExtendType())) {
            adId = "0";
        } else {
            int type = advertisement.type;
            if (type == 201
                    || type == 202) {
                bookType = -1;
            } else {
                String rockFinder = advertisement.extend.rockFinder;
                if (!TextUtils.isEmpty(rockFinder)) {
                    bookType = 2;
                } else {
                    bookType = 10;
                }
            }
        }
    }

    public String getTraceIdTrack() {
        // An empty or null traceId adds nothing; otherwise t1, for example, gives "*trace_id:t1".
        return TextUtils.isEmpty(traceId) ? "" : "*trace_id:" + traceId;
    }

    public String getPosTrack() {
        // For example, track 5, bookType 10, adIndex 2 and adId 7 give "pos:5.10_2-7", and with
        // bookType -1 it stays "pos:5".
        String posTrack = "pos:" + adTrackInfo;
        if (bookType != -1) {
            posTrack = posTrack + "." + bookType + "_" + adIndex + "-" + adId;
        }
        return posTrack;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item))
            return false;

        if (!(item instanceof BookItem))
            return false;

        BookItem o = (BookItem) item;
        return this.visibleChapterCount == o.visibleChapterCount &&
                this.adType == o.adType &&
                TextUtils.equals(adTrackInfo, o.adTrackInfo) &&
                TextUtils.equals(adId, o.adId) &&
                TextUtils.equals(traceId, o.traceId) &&
                TextUtils.equals(coverUrl, o.coverUrl) &&
                TextUtils.equals(title, o.title) &&
                TextUtils.equals(summary, o.summary) &&
                TextUtils.equals(authors, o.authors) &&
                TextUtils.equals(category, o.category) &&
                this.ranking == o.ranking;
    }

    @Override
    public boolean areItemsTheSame(FeedItem item) {

        if (!(item instanceof BookItem))
            return false;

        BookItem o = (BookItem) item;
        // Two books are the same item when their ids match, even if they came from different ad
        // slots.
        return TextUtils.equals(id, o.id);
    }

    @Override
    public String getTrackValue() {
        // For example, that position, adType 1, id b1 and no traceId give "pos:5.10_2-7*cnt:1_b1".
        return getPosTrack() + "*cnt:" + adType + "_" + id + getTraceIdTrack();
    }

    @Override
    public String getClickTrack() {
        return "_r:" + pageTrackInfo + "*" + getPosTrack() + getTraceIdTrack();
    }
}
