// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;

/** An opened EPUB book. */
public class DkeBook {
    /** 0: horizontal text. */
    public int getWritingMode() {
        return 0;
    }

    /** 0: reflowable layout. */
    public int getLayoutType() {
        return 0;
    }

    /** 0: an ordinary chapter. */
    public int getChapterType(long chapterIndex) {
        return 0;
    }
}
