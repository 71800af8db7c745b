/*
 * Banner ad item that can hide its header: when the ad's extend sets hideHeader to 1, getTitle and
 * getDesc return empty strings instead of the inherited title and desc.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class SingleBannerItem extends AdItem {
    public boolean mHideHeader;

    public SingleBannerItem(Advertisement ad, String track) {
        super(ad, track);
        mHideHeader = ad.extend != null && ad.extend.hideHeader == 1;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item)) {
            return false;
        }

        if (!(item instanceof SingleBannerItem)) {
            return false;
        }

        SingleBannerItem singleBannerItem = (SingleBannerItem) item;
        // Two banners match only if the base check passes and both agree on hiding the header.
        return mHideHeader == singleBannerItem.mHideHeader;
    }

    public String getTitle() {
        return mHideHeader ? "" : title;
    }

    public String getDesc() {
        return mHideHeader ? "" : desc;
    }
}
