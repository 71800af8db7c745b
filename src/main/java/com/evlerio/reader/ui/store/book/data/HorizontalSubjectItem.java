/*
 * Collects BookSubjectItem cards from an advertisement's nested ads and reports whether the set is
 * usable, checking its size against the version string read at construction.
 */
package com.evlerio.reader.ui.store.book.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;

public class HorizontalSubjectItem extends ListItem<BookSubjectItem> {
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_THREE = 3;
    public final String mType;

    public HorizontalSubjectItem(Advertisement ad, String trackInfo, int adIndex) {
        super(ad, trackInfo, adIndex);
        // The version comes from the constructor's ad, while create may be given a different ad.
        this.mType = ad.extend.version;
    }

    // Valid only with two or three subjects, matching the declared version.
    public boolean create(Advertisement ad) {
        if (ad == null || ad.dataInfo == null || ad.dataInfo.datas == null) {
            return false;
        }
        int index = 0;
        for (Data data : ad.dataInfo.datas) {
            if (data instanceof Advertisement) {
                Advertisement subData = (Advertisement) data;
                addItem(new BookSubjectItem(subData, ad.getShowCover(), this.pageTrackInfo, index));
            }
            // The index counts every entry, so any skipped data that is not an advertisement
            // leaves gaps in the cards' adIndex values.
            index++;
        }
        // Version "3" with three cards gives true, while version "2" with three cards gives false.
        return (2 == this.mItemList.size() || 3 == this.mItemList.size()) && this.mType.equals(String.valueOf(this.mItemList.size()));
    }

    public boolean isTargetType(int targetSize) {
        return this.mItemList.size() == targetSize;
    }
}
