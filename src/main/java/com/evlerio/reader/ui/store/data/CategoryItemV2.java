/*
 * Rebuilds the child list so that child ads whose extend type is "cate" or "rank" become request
 * items, while every other child ad stays a plain AdItem.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;

/**
 * "cate"/"rank" 类型的子项改为请求型条目，其余保持普通 AdItem
 */
public class CategoryItemV2 extends AdListItem {
    public CategoryItemV2(Advertisement ad, String pageTrackInfo) {
        super(ad, pageTrackInfo);

        // The base constructor already filled adItemList with plain AdItems; clearing it keeps
        // those from sitting alongside the rebuilt children.
        adItemList.clear();

        if (null != ad.dataInfo && null != ad.dataInfo.datas) {
            for (Data data : ad.dataInfo.datas) {
                if (data instanceof Advertisement) {
                    // For a child ad with an extend, its type is copied into
                    // dataSource before the request item is built.
                    if (null != ((Advertisement) data).extend
                            && (TextUtils.equals(((Advertisement) data).extend.type, "cate")
                            || TextUtils.equals(((Advertisement) data).extend.type, "rank"))) {
                        ((Advertisement) data).extend.dataSource = ((Advertisement) data).extend.type;
                        // Children keep the order of datas, and non-Advertisement entries are
                        // skipped as in the base.
                        adItemList.add(new CategoryItemV2RequestRank((Advertisement) data, pageTrackInfo));
                    } else {
                        adItemList.add(new AdItem((Advertisement) data, pageTrackInfo));
                    }

                }
            }
        }
    }
}
