/*
 * An ad item that also holds one AdItem per child advertisement in its data list. Building,
 * content comparison and tracking all work over those children, and non-Advertisement entries are
 * skipped.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;

import common.support.base.feed.ad.build.ItemBuildContext;

import java.util.ArrayList;
import java.util.List;

public class AdListItem extends AdItem {
    public List<AdItem> adItemList = new ArrayList<>();

    public AdListItem(Advertisement ad, String pageTrackInfo) {
        super(ad, pageTrackInfo);

        if (ad.dataInfo != null && ad.dataInfo.datas != null) {
            for (Data data : ad.dataInfo.datas) {
                if (data instanceof Advertisement) {
                    adItemList.add(new AdItem((Advertisement) data, pageTrackInfo));
                }
            }
        }
    }

    @Override
    public boolean build(ItemBuildContext buildContext) throws Exception {
        // Children are built first, in order; the first one that fails returns false, and the
        // parent's own build is not run.
        for (AdItem adItem : adItemList) {
            if (!adItem.build(buildContext)) {
                return false;
            }
        }
        return super.build(buildContext);
    }


    @Override
    public boolean areContentsTheSame(FeedItem item) {
        // Skips the base comparison, so only the child lists decide, through the children's equals
        // method.
        if (!(item instanceof AdListItem))
            return false;

        AdListItem o = (AdListItem) item;

        return adItemList.equals(o.adItemList);
    }

    @Override
    public String getTrackValue() {
        StringBuilder sb = new StringBuilder();
        for (AdItem adItem : adItemList) {
            sb.append(adItem.getTrackValue());
            sb.append('!');
        }
        // Child values are joined with '!', e.g. "a" and "b" give "a!b"; the trailing separator is
        // cut off, and no children give an empty string.
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }
}
