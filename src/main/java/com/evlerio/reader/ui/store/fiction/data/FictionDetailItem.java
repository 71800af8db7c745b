/*
 * Wraps one fiction-detail response: a result code and message, the FictionItem payload in data,
 * an optional SimDetailBookItem and an integer type, with isSuccess judging only the result code.
 */
package com.evlerio.reader.ui.store.fiction.data;

import com.evlerio.reader.ui.store.data.SimDetailBookItem;
import com.evlerio.reader.ui.store.data.cms.Data;

/**
 * The fiction detail item.
 */

public class FictionDetailItem extends Data {

    public int result;
    public String msg;
    public FictionItem data;
    public SimDetailBookItem mSimDetailBookItem;
    public int type;

    public SimDetailBookItem getSimDetailBookItem() {
        return mSimDetailBookItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSimDetailBookItem(SimDetailBookItem simDetailBookItem) {
        mSimDetailBookItem = simDetailBookItem;
    }

    /**
     * Both 0 and 200 count as success; any other code, such as 404 or -1, returns false.
     */
    public boolean isSuccess() {
        return result == 0 || result == 200;
    }

    public FictionItem getItem() {
        return data;
    }

    public void setItem(FictionItem item) {
        this.data = item;
    }
}
