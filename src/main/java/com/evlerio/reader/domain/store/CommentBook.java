/*
 * Extends the store book with a public integer rate, default 0, and a string tag, default empty,
 * each read and written through plain accessors.
 */
package com.evlerio.reader.domain.store;

public class CommentBook extends DkStoreAbsBook {
    public int mRate = 0;
    public String mTag = "";

    public CommentBook(DkStoreAbsBookInfo storeBookInfo) {
        super(storeBookInfo);
    }

    public int getBookRate() {
        return this.mRate;
    }

    public void setBookRate(int rate) {
        this.mRate = rate;
    }

    public String getTag() {
        return this.mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }
}
