/*
 * Exposes a native routine that extracts the archive at srcPath into dstPath, with a static Java
 * wrapper that forwards to it.
 */
package com.evlerio.lib.archive;

import shared.framework.natives.loader.NativeLibrary;

public class DkarchLib extends NativeLibrary {
    public static native void extract(String srcPath, String dstPath);

    public static void extractArchive(String srcPath, String dstPath) {
        extract(srcPath, dstPath);
    }
}
