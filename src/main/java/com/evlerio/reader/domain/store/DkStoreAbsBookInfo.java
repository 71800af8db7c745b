/*
 * Book data record with uuid, cover URI, title, summary and an authors array that starts empty
 * rather than null.
 */
package com.evlerio.reader.domain.store;

public class DkStoreAbsBookInfo
        extends DkStoreItemInfo {
    public String mBookUuid;
    public String mCoverUri;
    public String mTitle;
    public String[] mAuthors = new String[0];
    public String mSummary;
}
