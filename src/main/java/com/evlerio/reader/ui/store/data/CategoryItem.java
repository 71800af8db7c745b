/*
 * An AdListItem that adds nothing; building, comparison and tracking all come from AdListItem.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class CategoryItem extends AdListItem {
    public CategoryItem(Advertisement ad, String pageTrackInfo) {
        super(ad, pageTrackInfo);
    }
}
