// Stand-in for the native kernel's (dkkernel) TXT layout options; written from its callers.
package com.evlerio.kernel.txtlib;

import com.evlerio.kernel.DkBox;

/**
 * The page box, the box the text goes in, and whether the page may grow past the page box
 * (bleed). mMeasureType is kept as given.
 */
public class DktParserOption {
    public DkBox mPageBox;
    public DkBox mPaddingBox;
    public int mMeasureType;
    public boolean mBleed;

    /** Two options lay out the same pages when their boxes and bleed agree. */
    String key() {
        return mPageBox.mX0 + "," + mPageBox.mY0 + "," + mPageBox.mX1 + "," + mPageBox.mY1 + ";"
                + mPaddingBox.mX0 + "," + mPaddingBox.mY0 + "," + mPaddingBox.mX1 + "," + mPaddingBox.mY1 + ";"
                + mMeasureType + ";" + mBleed;
    }
}
