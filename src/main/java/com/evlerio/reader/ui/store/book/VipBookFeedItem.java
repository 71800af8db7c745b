/*
 * A book feed item that keeps a separate VIP advertisement and uses it, instead of the parent's
 * ad, to decide whether a book tag is hidden.
 */
package com.evlerio.reader.ui.store.book;

import com.evlerio.reader.ui.store.BookTag;
import com.evlerio.reader.ui.store.book.data.BookFeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Book;

public class VipBookFeedItem extends BookFeedItem {
    public final Advertisement ad;
    public final BookDataFactory factory;

    public VipBookFeedItem(BookDataFactory factory, Book book, String pageTrackInfo, String spValue, Advertisement ad, int bookPosition, Advertisement vipAD) {
        super(book, pageTrackInfo, spValue, ad, bookPosition);
        this.factory = factory;
        // ad holds vipAD, not the ad that was passed to the parent constructor.
        this.ad = vipAD;
    }

    // In VIP book lists only tags of type 5, 6 and 7 are shown.
    @Override
    public boolean hideTag(Object tag) {
        if (!(tag instanceof BookTag)) {
            return false;
        }
        BookTag bookTag = (BookTag) tag;
        String extendType = this.ad.getExtendType();
        // Outside the vip-booklist extend type no tag is hidden, and objects that are not BookTag
        // are never hidden.
        if (!"vip-booklist".equals(extendType)) {
            return false;
        }
        return (bookTag.type == 5 || bookTag.type == 7 || bookTag.type == 6) ? false : true;
    }
}
