/*
 * Data record for an idea entry: its id and data id, start and end EpubPosition anchors, creation
 * and modification times, sample and note text, and a public flag. Strings default to empty,
 * anchors to null, times to 0.
 */
package com.evlerio.reader.domain.store;

import app.epub.render.EpubPosition;

public class DkCloudIdeaInfo
        extends DkStoreItemInfo {
    public String mIdeaId = "";
    public String mIdeaDataId = "";
    public EpubPosition mStartAnchor = null;
    public EpubPosition mEndAnchor = null;
    public long mCreateTime = 0;
    public long mModifyTime = 0;
    public String mSample = "";
    public String mNoteText = "";
    public boolean mIsPublic = false;
}
