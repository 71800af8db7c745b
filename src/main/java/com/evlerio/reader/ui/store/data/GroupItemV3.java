/*
 * A group item whose more link is derived from its preferred ad.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

import lib.reader.app.ui.store.url.ActionUrls;

public class GroupItemV3 extends GroupItem {
    public GroupItemV3(Advertisement ad, String typeName) {
        super(ad, typeName);
    }

    @Override
    public boolean hasMoreData(Advertisement ad) {
        moreUrl = ActionUrls.getPreferMoreUrl(preferAd);
        // More data is reported only when a non-empty URL was produced; a null or empty URL counts
        // as none.
        return !TextUtils.isEmpty(moreUrl);
    }
}
