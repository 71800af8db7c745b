/*
 * Holds BookInfoItem entries for another VIP free listing, passing the ad, page track info and
 * index straight to ListItem.
 */
package com.evlerio.reader.ui.store.book.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal4VipFreeBookItem extends ListItem<BookInfoItem> {
    public Horizontal4VipFreeBookItem(Advertisement ad, String pageTrackInfo, int adIndex) {
        super(ad, pageTrackInfo, adIndex);
    }
}
