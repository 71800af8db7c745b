/*
 * Represents one category entry of a VIP library as an ad item. It keeps the category id, label
 * and position, compares them for list diffing and turns the id into a library link.
 */
package com.evlerio.reader.ui.store.book.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.NormalAdItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class BookCategoryItem extends NormalAdItem {
    public final String mCategoryId;
    public final String mLabel;
    public final int mPosition;

    public BookCategoryItem(Advertisement vipAD, BookCategory category, int position, String trackInfo) {
        super(vipAD, trackInfo);
        this.mCategoryId = category.category_id;
        this.mLabel = category.label;
        this.mPosition = position;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item)) {
            return false;
        }
        if (!(item instanceof BookCategoryItem)) {
            return false;
        }
        BookCategoryItem other = (BookCategoryItem) item;
        return TextUtils.equals(this.mLabel, other.mLabel) && TextUtils.equals(this.mCategoryId, other.mCategoryId) && this.mPosition == other.mPosition;
    }

    @Override
    public String getActionUrl() {
        // The id is concatenated directly, so id 12 gives
        // /hs/user/vip/library?category_id=12&prefer=1.
        return "/hs/user/vip/library?category_id=" + this.mCategoryId + "&prefer=1";
    }
}
