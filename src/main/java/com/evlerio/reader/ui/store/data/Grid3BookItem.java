/*
 * A list item holding ad items that passes 3 as the third ListItem constructor argument.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Grid3BookItem extends ListItem<AdItem> {
    public Grid3BookItem(Advertisement ad, String typeName) {
        super(ad, typeName, 3);
    }
}
