/*
 * Wraps the store's book fields and reads its uuid and title straight from the held info.
 */
package com.evlerio.reader.domain.store;

/**
 * A store book.
 */
public class DkStoreBook extends DkStoreItem {
    public final DkStoreBookInfo info;

    public DkStoreBook(DkStoreBookInfo info) {
        this.info = info;
    }

    public String getBookUuid() {
        return info.mBookUuid;
    }

    public String getTitle() {
        return info.mTitle;
    }
}
