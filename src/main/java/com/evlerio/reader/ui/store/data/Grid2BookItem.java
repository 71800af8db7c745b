/*
 * A list item holding ad items; it passes 2 as the third ListItem constructor argument and adds a
 * first-position flag.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Grid2BookItem extends ListItem<AdItem> {
    public boolean mIsFirst;

    public Grid2BookItem(Advertisement ad, String typeName) {
        super(ad, typeName, 2);
    }
}
