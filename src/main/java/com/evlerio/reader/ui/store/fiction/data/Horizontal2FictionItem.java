/*
 * A list of FictionItem children that differs from the 3 and 4 variants only by passing 2 to
 * ListItem.
 */
package com.evlerio.reader.ui.store.fiction.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal2FictionItem extends ListItem<FictionItem> {

    public Horizontal2FictionItem(Advertisement itemInfo, String pageTrackInfo) {
        super(itemInfo, pageTrackInfo, 2);
    }
}
