/*
 * Wraps a native stream handle and keeps it in mHandle. Reading, marking, skipping, cloning and
 * closing all run in native code on that handle.
 */
package com.evlerio.kernel;

import java.io.IOException;

public class DkStream extends DkNative {
    public final long mHandle;

    public DkStream(long handle) {
        mHandle = handle;
    }

    /**
     * Closes the native stream when the object is finalized, which covers a caller that never
     * called close.
     */
    @Override
    public void finalize() {
        close();
    }

    public native int available() throws IOException;

    @Override
    public native Object clone();

    public native void close();

    public native long length();

    public native void mark(int readLimit);

    public native boolean markSupported();

    public native int read() throws IOException;

    public native int read(byte[] buffer) throws IOException;

    public native int read(byte[] buffer, int offset, int length)
            throws IOException;

    public native void reset() throws IOException;

    public native long skip(long byteCount) throws IOException;
}
