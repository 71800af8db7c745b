/*
 * Holds a row of BookInfoItem entries for recommendations, built from an advertisement, track info
 * and ad index.
 */
package com.evlerio.reader.ui.store.book.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal2RecommendBookItem extends ListItem<BookInfoItem> {
    public Horizontal2RecommendBookItem(Advertisement ad, String trackInfo, int adIndex) {
        super(ad, trackInfo, adIndex);
    }
}
