package com.evlerio.reader.domain.store;

/**
 * A store book read from its book info (base of the store's book kinds, such as CommentBook).
 */
public class DkStoreAbsBook extends DkStoreItem {
    public final DkStoreAbsBookInfo info;

    public DkStoreAbsBook(DkStoreAbsBookInfo info) {
        this.info = info;
    }
}
