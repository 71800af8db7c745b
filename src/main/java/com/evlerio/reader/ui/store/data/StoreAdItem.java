/*
 * Feed item wrapping an advertisement; areContentsTheSame always returns false for it, and its id
 * comes from the ad's up id.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class StoreAdItem extends FeedItem {
    public final Advertisement mAd;

    public StoreAdItem(Advertisement ad, String track) {
        super(track);
        mAd = ad;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        return false;
    }

    public String getAdId() {
        return mAd.getUpId();
    }
}
