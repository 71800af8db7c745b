/*
 * Serializable holder for a store tab's position, content id and title. The Context constructor
 * builds the default discovery tab at position 1.
 */
package com.evlerio.reader.ui.store;

import android.content.Context;

import com.evlerio.store.R;

import java.io.Serializable;

public class StoreTabData implements Serializable {

    public int position;

    public String contentId;

    public String tabTitle;

    public StoreTabData() {
    }

    public StoreTabData(Context context) {
        this.tabTitle = context.getResources().getString(R.string.surfing__home_main_discovery);
        this.contentId = "";
        this.position = 1;
    }
}
