/*
 * A scrolling banner row of AdItem entries built from one advertisement and its track info.
 */
package com.evlerio.reader.ui.store.book.data;

import com.evlerio.reader.ui.store.data.AdItem;
import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class RecommendScrollBannerItem extends ListItem<AdItem> {
    public RecommendScrollBannerItem(Advertisement ad, String trackInfo) {
        super(ad, trackInfo);
    }

    @Override
    public String getTrackValue() {
        // The row itself always reports an empty track value.
        return "";
    }
}
