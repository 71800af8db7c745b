package com.evlerio.reader.domain.store;

import app.reader.core.bookshelf.epub.render.EpubAnchor;

/**
 * String fields start empty and anchors null until filled in.
 */
public class DkCloudIdeaInfo
        extends DkStoreItemInfo {
    public String mIdeaId = "";
    public String mIdeaDataId = "";
    public EpubAnchor mStartAnchor = null;
    public EpubAnchor mEndAnchor = null;
    public long mCreateTime = 0;
    public long mModifyTime = 0;
    public String mSample = "";
    public String mNoteText = "";
    public boolean mIsPublic = false;
}
