// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;

/** A page kind the kernel marks by type. */
public class DkeDummyPage extends DkePage {
}
