// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;
/** An image with callouts (captioned pointers) on it. */
public class DkeMultiCallout {
    public DkeHitTestInfo getBaseImageInfo() {
        return new DkeHitTestInfo();
    }

    public int getCalloutCount() {
        return 0;
    }

    public DkeCalloutInfo getCalloutInfo(int index) {
        return new DkeCalloutInfo();
    }

    public DkeFlexPage getCalloutCaption(int index) {
        return new DkeFlexPage();
    }

    public DkeFlexPage getCalloutTitle(int index) {
        return new DkeFlexPage();
    }

    public void recycle() {
    }
}
