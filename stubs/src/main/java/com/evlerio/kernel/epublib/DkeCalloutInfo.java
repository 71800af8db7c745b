// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;
/** Where a callout points (target), where its caption sits (position), and its size. */
public class DkeCalloutInfo {
    public Point mTarget = new Point();
    public Point mPosition = new Point();
    public float mImageScale = 1f;
    public float mWidth;
    public float mMaxHeight;

    public static class Point {
        public float mX;
        public float mY;
    }
}
