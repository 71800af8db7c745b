package com.evlerio.reader.domain.store;

import org.json.JSONObject;

/**
 * A fiction's detail as the server sent it: the fiction's fields and the detail JSON itself.
 */
public class DkStoreFictionDetailInfo extends DkStoreItemInfo {
    public DkStoreFictionInfo mFictionInfo;
    public JSONObject json;

    public DkStoreFictionDetailInfo() {
    }

    public DkStoreFictionDetailInfo(JSONObject json) {
        this.json = json;
        this.mFictionInfo = new DkStoreFictionInfo(json);
    }
}
