/*
 * A feed item that holds only a label string, fixed once in the constructor.
 */
package com.evlerio.reader.ui.rank;

import com.evlerio.reader.ui.store.data.FeedItem;

public class RankTopItem extends FeedItem {
    public RankTopItem(String label){
        mLabel = label;
    }
    public final String mLabel;
}
