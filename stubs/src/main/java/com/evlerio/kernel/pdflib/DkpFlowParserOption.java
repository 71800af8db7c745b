// Stand-in for the native kernel's (dkkernel) PDF type; written from its callers. The real kernel
// is native code that can't be had; this plain one has no PDF content.
package com.evlerio.kernel.pdflib;

/** How a PDF is reflowed into pages. */
public class DkpFlowParserOption {
}
