/*
 * Holds only the title copied from an advertisement, so a list diff can tell whether a centered
 * title row changed.
 */
package com.evlerio.reader.ui.store.fiction.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

/**
 * cms项，用于展示标题
 */
public class CenterTitleItem extends FeedItem {
    public String title;

    public CenterTitleItem(Advertisement item, String pageTrackInfo) {
        super(pageTrackInfo);
        this.title = item.title;
    }

    @Override
    public boolean areContentsTheSame(FeedItem other) {
        if(!super.areContentsTheSame(other)) {
            return false;
        }

        if(!(other instanceof CenterTitleItem)) {
            return false;
        }

        CenterTitleItem otherCenterTitleItem = (CenterTitleItem) other;
        // TextUtils.equals treats two null titles as equal, so a title missing on both sides is
        // not a change.
        return TextUtils.equals(title, otherCenterTitleItem.title);
    }

}
