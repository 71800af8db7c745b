/*
 * A feed list item of comic book items that differs from its sibling only by passing 2 to the base
 * constructor.
 */
package com.evlerio.reader.ui.store.comic.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal2ComicBookItem extends ListItem<ComicBookItem> {
    public Horizontal2ComicBookItem(Advertisement ad, String pageTrackInfo) {
        super(ad, pageTrackInfo, 2);
    }
}
