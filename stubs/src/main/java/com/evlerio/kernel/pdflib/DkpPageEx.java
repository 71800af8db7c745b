// Stand-in for the native kernel's (dkkernel) PDF type; written from its callers. The real kernel
// is native code that can't be had; this plain one has no PDF content.
package com.evlerio.kernel.pdflib;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;

/** A reflowed PDF page. */
public class DkpPageEx {
    public DkBox[] getTextRects(DkFlowPosition start, DkFlowPosition end) {
        return new DkBox[0];
    }
}
