/*
 * Pairs a store book with its detail info; the one-argument constructor builds that book from the
 * detail's own book fields, so both refer to one set of fields.
 */
package com.evlerio.reader.domain.store;

/**
 * A store book with its detail.
 */
public class DkStoreBookDetail extends DkStoreItem {
    public final DkStoreBook book;
    public final DkStoreBookDetailInfo info;

    public DkStoreBookDetail(DkStoreBook book, DkStoreBookDetailInfo info) {
        this.book = book;
        this.info = info;
    }

    public DkStoreBookDetail(DkStoreBookDetailInfo info) {
        this(new DkStoreBook(info.mBookInfo), info);
    }

    public DkStoreBook getBook() {
        return book;
    }
}
