/*
 * Wraps a list of similar fictions with a result code; getItems and setItems read and write the
 * data field directly.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import java.util.List;

public class SimDetailBookItem extends Data {
    public int result;
    public List<FictionItem> data;

    public List<FictionItem> getItems() {
        return data;
    }

    public void setItems(List<FictionItem> items) {
        this.data = items;
    }

    /**
     * Counts result 0 or 200 as success, the same rule FirstChargeStatusItem uses.
     */
    public boolean isSuccess() {
        return result == 0 || result == 200;
    }
}
