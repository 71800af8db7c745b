/*
 * Holds a row of AudioBookItem entries built from one advertisement and label, passing a fixed 3
 * to ListItem.
 */
package com.evlerio.reader.ui.store.audio.data;

import com.evlerio.reader.ui.store.data.ListItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class Horizontal3AudioItem extends ListItem<AudioBookItem> {
    public Horizontal3AudioItem(Advertisement audio, String label) {
        super(audio, label, 3);
    }
}
