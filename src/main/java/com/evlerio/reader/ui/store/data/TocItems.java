/*
 * Wraps a list of table-of-contents entries in a Data subtype, exposed through getData and
 * setData.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.TocItem;

import java.util.List;

public class TocItems extends Data {

    public List<TocItem> data;

    public List<TocItem> getData() {
        return data;
    }

    public void setData(List<TocItem> data) {
        this.data = data;
    }

}
