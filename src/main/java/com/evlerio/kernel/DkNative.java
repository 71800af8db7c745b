/*
 * Loads the dkkernel native library, then calls its native load hook.
 */
package com.evlerio.kernel;

public abstract class DkNative {
    static {
        System.loadLibrary("dkkernel");
        load();
    }

    public static native void load();
}
