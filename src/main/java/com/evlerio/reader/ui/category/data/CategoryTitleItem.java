/*
 * Feed item carrying only a category label; CategoryGridCardItem.parseData emits one first.
 */
package com.evlerio.reader.ui.category.data;

import com.evlerio.reader.ui.store.data.FeedItem;

public class CategoryTitleItem extends FeedItem {
    public final String mLabel;

    public CategoryTitleItem(String label) {
        mLabel = label;
    }
}
