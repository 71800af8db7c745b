/*
 * A BookInfoItem whose max discount text falls back to the advertisement's extend max discount
 * when the given text is null or empty.
 */
package com.evlerio.reader.ui.store.book.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Book;

public class BookFeedItem extends BookInfoItem {
    public BookFeedItem(Book book, String label, String maxDiscountToShow, Advertisement ad, int position) {
        super(book, label, TextUtils.isEmpty(maxDiscountToShow) ? ad.getExtendMaxDiscount() : maxDiscountToShow, ad, position);
    }
}
