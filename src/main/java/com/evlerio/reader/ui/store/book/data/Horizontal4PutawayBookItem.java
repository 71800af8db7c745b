/*
 * Holds a row of BookInfoItem entries built from a putaway advertisement, with page track info and
 * ad index passed to ListItem.
 */
package com.evlerio.reader.ui.store.book.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal4PutawayBookItem extends ListItem<BookInfoItem> {
    public Horizontal4PutawayBookItem(Advertisement putawayAD, String pageTrackInfo, int adIndex) {
        super(putawayAD, pageTrackInfo, adIndex);
    }
}
