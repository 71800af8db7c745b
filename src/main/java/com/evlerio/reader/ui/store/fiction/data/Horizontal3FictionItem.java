/*
 * Same as the other Horizontal fiction lists, but passes 3 as the third ListItem argument.
 */
package com.evlerio.reader.ui.store.fiction.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal3FictionItem extends ListItem<FictionItem> {

    public Horizontal3FictionItem(Advertisement itemInfo, String pageTrackInfo) {
        super(itemInfo, pageTrackInfo, 3);
    }
}
