/*
 * Abstract base for ad items whose subclasses must supply an action URL through getActionUrl.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

public abstract class NormalAdItem extends AdItem {

    public NormalAdItem(Advertisement data, String pageTrackInfo) {
        super(data, pageTrackInfo);
    }

    public abstract String getActionUrl();
}
