/*
 * A group item whose more link is always built from the ad id and its module.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

import lib.reader.app.ui.store.url.ActionUrls;

public class GroupItemV2 extends GroupItem{
    public GroupItemV2(Advertisement ad, String typeName) {
        super(ad, typeName);
    }

    @Override
    public boolean hasMoreData(Advertisement ad) {
        // Sets moreUrl as a side effect and reports more data whatever URL comes back.
        moreUrl = ActionUrls.getMoreUrl(ad.id, ad.extend.module);
        return true;
    }
}
