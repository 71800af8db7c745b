/*
 * Turns an announcement advertisement into a list item whose children are AdItem wrappers around
 * the Advertisement entries in its dataInfo.datas, each given the same page tracking info.
 */
package com.evlerio.reader.ui.store.fiction.data;

import com.evlerio.reader.ui.store.data.AdItem;
import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.DataInfo;

import java.util.List;

/**
 * 公告advertiesment
 * bucket为dataInfo
 * items为dataInfo.datas中的Advertisement
 */
public class AnnounceItem extends ListItem<AdItem> {

    public AnnounceItem(Advertisement itemInfo, String pageTrackInfo) {
        super(itemInfo, pageTrackInfo);
        // With no dataInfo or no datas the item is left with no children.
        if (itemInfo.dataInfo == null || itemInfo.dataInfo.datas == null) {
            return;
        }

        for (Data data : itemInfo.dataInfo.datas) {
            // Entries of other Data types are skipped.
            if (data instanceof Advertisement) {
                addItem(new AdItem((Advertisement) data, pageTrackInfo));
            }
        }
    }

}
