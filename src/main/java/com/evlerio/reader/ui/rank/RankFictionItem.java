/*
 * A ranking list entry for a fiction: it passes the fiction, recommendation reason, ad and
 * position unchanged to its parent feed item and adds a public mRankId field.
 */
package com.evlerio.reader.ui.rank;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

/**
 * 排行中fiction的item
 */
public class RankFictionItem extends FictionItem {
    public int mRankId;
    public RankFictionItem(Fiction data, String recommendReason, Advertisement ad, int position) {
        super(data, recommendReason, ad, position);
    }
}
