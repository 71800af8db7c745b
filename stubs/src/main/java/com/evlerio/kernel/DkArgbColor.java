// Stand-in for the native kernel's (dkkernel) colour type; written from its callers.
package com.evlerio.kernel;

/** An ARGB colour as the kernel takes it. */
public class DkArgbColor {
    public final int mArgb;

    public DkArgbColor(int argb) {
        mArgb = argb;
    }
}
