/*
 * An ad item that copies title and desc from the ad into its own fields, which hide the base
 * fields of the same names, and adds both to the content check.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class BannerDescItem extends AdItem {
    public String title;
    public String desc;

    public BannerDescItem(Advertisement ad, String pageTrackInfo) {
        super(ad, pageTrackInfo);
        this.title = ad.title;
        this.desc = ad.desc;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item))
            return false;

        if (!(item instanceof BannerDescItem))
            return false;

        BannerDescItem o = (BannerDescItem) item;
        return title.equals(o.title) && desc.equals(o.desc);
    }
}
