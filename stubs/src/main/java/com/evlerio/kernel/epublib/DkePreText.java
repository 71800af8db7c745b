// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;

/** A block of pre-formatted text on a page, typeset as its own page. */
public class DkePreText {
    public DkBox mBoundingBox = new DkBox();
    public DkFlowPosition mStartPos = new DkFlowPosition();
    public DkFlowPosition mEndPos = new DkFlowPosition();
    public DkeFlexPage mPrePage = new DkeFlexPage();
    public float mMaxWidth;
}
