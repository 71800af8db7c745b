// Stand-in for the native kernel's (dkkernel) PDF type; written from its callers. The real kernel
// is native code that can't be had; this plain one has no PDF content.
package com.evlerio.kernel.pdflib;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;

/** A fixed-layout PDF page. */
public class DkpPage {
    public DkBox[] getTextRects(DkFlowPosition start, DkFlowPosition end) {
        return new DkBox[0];
    }
}
