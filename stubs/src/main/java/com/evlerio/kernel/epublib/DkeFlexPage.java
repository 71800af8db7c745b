// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;

/** A small typeset page inside a page (captions, pre-formatted text, footnote bodies). */
public class DkeFlexPage {
}
