package com.evlerio.reader.common.bitmap;

/**
 * A holder of cached bitmaps that frees them when asked; registered in
 * {@code app.bitmap.BitmapUtils.recyclers}.
 */
public interface BitmapsRecycler {

    enum RecycleReason {
        OutOfMemory
    }

    void recycle(RecycleReason reason);
}
