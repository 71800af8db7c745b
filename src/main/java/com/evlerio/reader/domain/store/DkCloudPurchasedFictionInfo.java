package com.evlerio.reader.domain.store;

import java.io.Serializable;

/**
 * One fiction the account has bought chapters of, as the purchase records give it: the book,
 * the bought chapters, and the book details filled in from the store.
 */
public class DkCloudPurchasedFictionInfo implements Serializable {
    public String mFictionId = "";
    public String mTitle = "";
    public String[] mAuthors = new String[0];
    public String mCoverUri = "";
    public int mVisibleChapterCount = 0;
    public boolean mFinish = false;
    public boolean mIsHide = false;
    public String[] mPurchasedChapterIds = new String[0];
    /**
     * Seconds since the epoch.
     */
    public long mPurchaseTime = 0;
    public long mUpdateTime = 0;

    public boolean hasPurchasedChapter() {
        return mPurchasedChapterIds != null && mPurchasedChapterIds.length > 0;
    }
}
