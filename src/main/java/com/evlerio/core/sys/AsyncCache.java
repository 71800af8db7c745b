package com.evlerio.core.sys;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps shared between threads, measured in bytes; the least recently used go first when the
 * total would pass the limit. Until resize sets the limit, it is an eighth of the heap.
 */
public class AsyncCache extends LruCache<Object, Bitmap> {

    public AsyncCache() {
        super((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(Object key, Bitmap value) {
        return value.getAllocationByteCount();
    }
}
