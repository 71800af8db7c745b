/*
 * Holds one book's store data for feed rows. createByBook copies a Book record into the fields,
 * the constructors then add ad-level details such as the action type and info types, and setData
 * refills only the book part. areContentsTheSame compares nearly every field, so list diffing
 * redraws a row on any change. ensureShowInfo supplies a default info type when the ad gave none.
 */
package com.evlerio.reader.ui.store.book.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.BookItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Book;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.PubCategory;

import java.util.List;

public class BookInfoItem extends BookItem {
    public String actionType;
    public int allowFreeRead;
    public List<PubCategory> categories;
    public String categoryName;
    public String du;
    public String duUrl;
    public int hasAd;
    public long limitedTime;
    public String mainTag;
    public String maxDiscountToShow;
    public double newPrice;
    public double price;
    public String reason;
    public double score;
    public double spEndPrice;
    public long spEndTime;
    public String[] showInfoTypes;
    public long vipEnd;
    public int vipStatus;
    public long wordCount;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    public int requestState = 0;

    public BookInfoItem(Book book, String spString, Advertisement ad, int position) {
        // Takes the max discount text from the ad's extend data.
        this(book, spString, ad.getExtendMaxDiscount(), ad, position);
    }

    public BookInfoItem(Book book, String spString, String maxSpString, Advertisement ad, int position) {
        super(spString, ad, position);
        createByBook(book);
        this.maxDiscountToShow = maxSpString;
        // adType is fixed at 1 for book info items, whereas audio book items use 100000.
        this.adType = 1;
        this.actionType = ad.getActionType();
        this.showInfoTypes = ad.getShowInfoTypes();
    }

    private void createByBook(Book book) {
        this.id = book.bookId;
        this.coverUrl = book.cover;
        this.title = book.title;
        this.summary = book.summary;
        this.vipStatus = book.vipStatus;
        this.price = book.price;
        this.authors = book.authors;
        this.mainTag = book.mainTag;
        this.score = book.score;
        this.vipEnd = book.vipEnd;
        this.du = book.du;
        this.newPrice = book.newPrice;
        this.categoryName = book.categoryName;
        this.categories = book.categories;
        this.hasAd = book.hasAd;
        this.spEndTime = book.spEndTime;
        this.spEndPrice = book.spEndPrice;
        // 1000L makes the multiplication run in long arithmetic, so a value of 60 becomes 60000.
        this.limitedTime = book.limitedTime * 1000L;
        this.allowFreeRead = book.allowFreeRead;
        this.traceId = book.traceId;
        this.wordCount = book.wordCount;
        this.reason = book.reason;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item)) {
            return false;
        }
        if (!(item instanceof BookInfoItem)) {
            return false;
        }
        BookInfoItem other = (BookInfoItem) item;
        // Any differing field makes the items differ. A null category list on this item always
        // returns false, even when the other item's list is also null. The showInfoTypes arrays
        // match only when they are the same instance, because == compares references.
        return TextUtils.equals(this.coverUrl, other.coverUrl) && TextUtils.equals(this.title, other.title) && TextUtils.equals(this.summary, other.summary) && this.vipStatus == other.vipStatus && this.price == other.price && TextUtils.equals(this.authors, other.authors) && TextUtils.equals(this.mainTag, other.mainTag) && this.score == other.score && this.vipEnd == other.vipEnd && TextUtils.equals(this.du, other.du) && this.newPrice == other.newPrice && this.categories != null && this.categories.equals(other.categories) && this.hasAd == other.hasAd && this.spEndTime == other.spEndTime && this.spEndPrice == other.spEndPrice && this.limitedTime == other.limitedTime && this.allowFreeRead == other.allowFreeRead && TextUtils.equals(this.adTrackInfo, other.adTrackInfo) && TextUtils.equals(this.adId, other.adId) && TextUtils.equals(this.traceId, other.traceId) && TextUtils.equals(this.actionType, other.getActionType()) && this.showInfoTypes == other.showInfoTypes && this.wordCount == other.wordCount && TextUtils.equals(this.reason, other.reason);
    }

    @Override
    public void ensureShowInfo() {
        // Null and empty arrays both get the single default "category", so the item has at least
        // one info type.
        if (this.showInfoTypes == null || this.showInfoTypes.length == 0) {
            this.showInfoTypes = new String[]{"category"};
        }
    }

    public String getActionType() {
        return this.actionType;
    }

    @Override
    public String getAuthors() {
        return this.authors;
    }

    public String getCover() {
        return this.coverUrl;
    }

    public String getMainTag() {
        return this.mainTag;
    }

    public double getPrice() {
        return this.price;
    }

    public String getReason() {
        return this.reason;
    }

    public double getScore() {
        return this.score;
    }

    public String[] getShowInfoTypes() {
        return this.showInfoTypes;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void setData(Data data) {
        // The cast is unchecked, so data must be a Book. maxDiscountToShow, actionType,
        // showInfoTypes and adType keep their constructor values.
        createByBook((Book) data);
    }
}
