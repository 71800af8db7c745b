/*
 * A list item of ad items whose track value is always empty, so it reports no position tracking of
 * its own.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class BannerItem extends ListItem<AdItem> {
    public BannerItem(Advertisement advertisement, String pageTrackInfo) {
        super(advertisement, pageTrackInfo);
    }

    @Override
    public String getTrackValue() {
        return "";
    }
}
