// Stand-in for the native kernel's (dkkernel) render options; written from its callers.
package com.evlerio.kernel;

import android.graphics.Bitmap;

/** Where and how a page is drawn: the target bitmap, its size and the colours. */
public class DkFlowRenderOption {
    public int mWidth;
    public int mHeight;
    public Bitmap mBitmap;
    public DkArgbColor mTextColor;
    public DkArgbColor mNightColor;
    public boolean mOptimizeForNight;
    public boolean mOptimizeForDarkBackground;
}
