/*
 * Holds a row of BookInfoItem entries for a VIP free listing, passing the ad, page track info and
 * index to ListItem.
 */
package com.evlerio.reader.ui.store.book.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal2VipFreeBookItem extends ListItem<BookInfoItem> {
    public Horizontal2VipFreeBookItem(Advertisement ad, String pageTrackInfo, int adIndex) {
        super(ad, pageTrackInfo, adIndex);
    }
}
