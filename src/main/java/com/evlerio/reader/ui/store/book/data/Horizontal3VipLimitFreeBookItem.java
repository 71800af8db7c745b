/*
 * Holds a row of BookInfoItem entries for a VIP limited-free listing, handing the ad, page track
 * info and index to ListItem.
 */
package com.evlerio.reader.ui.store.book.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal3VipLimitFreeBookItem extends ListItem<BookInfoItem> {
    public Horizontal3VipLimitFreeBookItem(Advertisement vipAD, String pageTrackInfo, int adIndex) {
        super(vipAD, pageTrackInfo, adIndex);
    }
}
