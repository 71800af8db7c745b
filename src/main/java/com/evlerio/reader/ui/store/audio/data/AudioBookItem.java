/*
 * Turns an AudioBook record into a store feed item. setData copies the record's fields and then
 * derives a display tag, which getLabel and getLabelBgResId read, while getPrice builds the price
 * text. The Data overload lets generic code refill the item, and areContentsTheSame adds the play
 * count and the VIP and quality flags to the parent comparison.
 */
package com.evlerio.reader.ui.store.audio.data;

import android.content.Context;
import android.text.TextUtils;

import com.evlerio.reader.ui.store.BookTag;
import com.evlerio.reader.ui.store.data.BookItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.AudioBook;
import com.evlerio.reader.ui.store.data.cms.Categorie;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.store.R;

import java.util.List;

public class AudioBookItem extends BookItem {
    public BookTag bookTag;
    public int chapterPrice;
    public boolean isQuality;
    public boolean isVip;
    public int playCount;
    public String special;

    public AudioBookItem(AudioBook book, String label, Advertisement ad, int position) {
        super(label, ad, position);
        setData(book);
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item)) {
            return false;
        }
        if (!(item instanceof AudioBookItem)) {
            return false;
        }
        AudioBookItem other = (AudioBookItem) item;
        return this.playCount == other.playCount && this.isVip == other.isVip && this.isQuality == other.isQuality;
    }

    @Override
    public void setData(Data data) {
        // The cast is unchecked, so data must be an AudioBook.
        setData((AudioBook) data);
    }

    public void setData(AudioBook book) {
        this.coverUrl = book.cover;
        this.title = book.title;
        this.summary = book.summary;
        List<Categorie> firstCategories = book.firstCategories;
        // Only the first category's label is used; with no categories the previous category value
        // is kept.
        if (firstCategories != null && firstCategories.size() > 0) {
            this.category = book.firstCategories.get(0).label;
        }
        this.visibleChapterCount = book.chapterCount;
        this.authors = book.authors;
        this.playCount = book.playCount;
        this.id = book.audioId;
        this.isQuality = book.isQuality();
        // Only a vipStatus of exactly 1 counts as VIP.
        this.isVip = book.vipStatus == 1;
        this.chapterPrice = book.chapterPrice;
        this.special = book.special;
        this.adType = 100000;
        // The tag is derived last, from this item once its other fields are filled, and is dropped
        // again when hideTag rejects it.
        this.bookTag = BookTag.getBookTag(this);
        BookTag bookTag = this.bookTag;
        if (bookTag != null && hideTag(bookTag)) {
            this.bookTag = null;
        }
    }

    @Override
    public String getLabel(Context context) {
        BookTag bookTag = this.bookTag;
        // With no tag this returns an empty label and skips the string lookup.
        return bookTag == null ? "" : context.getString(bookTag.tagId);
    }

    @Override
    public int getLabelBgResId(Context context) {
        BookTag bookTag = this.bookTag;
        if (bookTag == null) {
            return 0;
        }
        return bookTag.drawableId;
    }

    /**
     * A non-empty special text wins. Otherwise a chapter price of 5 gives 5, the cash unit, a
     * slash and the chapter word, and zero or a negative price gives an empty string.
     */
    public String getPrice(Context context) {
        if (!TextUtils.isEmpty(this.special)) {
            return this.special;
        }
        if (this.chapterPrice > 0) {
            return this.chapterPrice + context.getString(R.string.general__shared__cash_unit) + "/" + context.getString(R.string.general__shared__audio_chapter);
        }
        return "";
    }
}
