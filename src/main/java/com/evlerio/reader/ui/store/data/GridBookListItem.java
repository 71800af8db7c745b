/*
 * A list of book items carrying the ad's recommend text, with a track value built from position,
 * type and track id.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class GridBookListItem extends ListItem<BookItem> {
    public final String recommend;

    public GridBookListItem(Advertisement ad, String typeName) {
        super(ad, typeName);
        recommend = ad.extend.recommend;
    }

    @Override
    public String getTrackValue() {
        // With track 3, type grid and trackId 9, the value is "pos:3*cnt:grid_9".
        return "pos:" + track + "*cnt:" + type + "_" + trackId;
    }
}
