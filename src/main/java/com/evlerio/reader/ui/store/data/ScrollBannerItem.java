/*
 * Builds an unbounded list of banner items from a CMS advertisement, keeping only child
 * Advertisements with a non-empty bannerUrl; a null dataInfo or datas leaves the list empty.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;

public class ScrollBannerItem extends ListItem<SingleBannerItem> {

    public ScrollBannerItem(final Advertisement data, final String pageTrackInfo) {
        super(data, pageTrackInfo);

        if (data.dataInfo != null && data.dataInfo.datas != null) {
            for (Data feed : data.dataInfo.datas) {
                if (feed instanceof Advertisement && !TextUtils.isEmpty(((Advertisement) feed).bannerUrl)) {
                    addItem(new SingleBannerItem((Advertisement) feed, pageTrackInfo));
                }
            }
        }
    }

    /**
     * Reports an empty tracking value instead of joining its items' values as ListItem does.
     */
    @Override
    public String getTrackValue() {
        return "";
    }
}
