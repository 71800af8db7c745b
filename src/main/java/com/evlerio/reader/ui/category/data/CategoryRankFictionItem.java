/*
 * Fiction item for a ranking list; it passes its arguments to FictionItem unchanged and adds an
 * item_id field that callers assign after construction.
 */
package com.evlerio.reader.ui.category.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

public class CategoryRankFictionItem extends FictionItem {
    public int item_id;

    public CategoryRankFictionItem(Fiction fiction, String ref, Advertisement advertisement,
                                   int itemIndex) {
        super(fiction, ref, advertisement, itemIndex);
    }
}
