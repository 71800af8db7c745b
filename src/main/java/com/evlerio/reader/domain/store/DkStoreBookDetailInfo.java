package com.evlerio.reader.domain.store;

import org.json.JSONObject;

/**
 * A store book's detail as the server sent it: the book's fields and the detail JSON itself.
 */
public class DkStoreBookDetailInfo extends DkStoreItemInfo {
    public final DkStoreBookInfo mBookInfo;
    public final JSONObject json;
    /** Size in bytes of the book's EPUB file. */
    public final long mEpubSize;

    public DkStoreBookDetailInfo(JSONObject json) {
        this.json = json;
        this.mBookInfo = new DkStoreBookInfo(json);
        this.mEpubSize = json.optLong("epubSize", 0);
    }
}
