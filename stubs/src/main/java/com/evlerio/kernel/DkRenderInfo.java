// Stand-in for the native kernel's (dkkernel) fixed-page render info; written from its callers.
package com.evlerio.kernel;

import android.graphics.Bitmap;

/** A fixed-layout page to draw: its number, the part of it wanted, the scale and the target. */
public class DkRenderInfo {
    public Bitmap mBitmap;
    public DkBox mPageRect;
    public long mPageNum;
    public float mScale;
}
