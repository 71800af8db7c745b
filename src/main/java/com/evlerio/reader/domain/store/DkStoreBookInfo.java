package com.evlerio.reader.domain.store;

import org.json.JSONObject;

/**
 * A store book's fields, read from the store's detail JSON.
 */
public class DkStoreBookInfo extends DkStoreFictionInfo {
    public DkStoreBookInfo(JSONObject json) {
        super(json);
    }
}
