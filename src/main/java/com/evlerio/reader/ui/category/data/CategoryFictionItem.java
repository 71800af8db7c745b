/*
 * Fiction list item for a category page; it passes every constructor argument to FictionItem and
 * adds a sortType string that callers set directly.
 */
package com.evlerio.reader.ui.category.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

public class CategoryFictionItem extends FictionItem {
    public String sortType;

    public CategoryFictionItem(Fiction fiction, String ref, Advertisement advertisement, int itemIndex) {
        super(fiction, ref, advertisement, itemIndex);
    }
}
