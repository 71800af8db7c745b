/*
 * Creates and decodes bitmaps through one retry path. Each public factory wraps its allocation in
 * a BitmapSupplier and hands it to decodeWithRetry. When the supplier throws OutOfMemoryError,
 * decodeWithRetry asks every registered recycler to release bitmaps, runs the collector, waits 200
 * ms and calls the supplier once more. The static recyclers list is the only shared state, and
 * recycleAll copies it under its own lock before calling out. Memory pressure is measured as
 * Dalvik PSS over the memory class, both read from ActivityManager.
 */
package app.bitmap;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.view.View;

import com.evlerio.reader.common.bitmap.BitmapsRecycler;
import com.evlerio.reader.common.bitmap.BitmapsRecycler.RecycleReason;

import java.util.LinkedList;

public class BitmapUtils {

    /**
     * Recyclers asked to free bitmaps under memory pressure; recycleAll locks on this list only
     * while copying it.
     */
    public final static LinkedList<BitmapsRecycler> recyclers = new LinkedList<BitmapsRecycler>();

    public static Bitmap createBitmap(final int width, final int height, final Config config) {
        return decodeWithRetry(null, new BitmapSupplier() {
            @Override
            public Bitmap create() {
                // Both sizes are clamped to at least 1, because Bitmap.createBitmap rejects zero
                // or negative dimensions.
                return Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), config);
            }
        }, null);
    }


    public interface BitmapSupplier {
        Bitmap create();
    }

    /**
     * Creates the bitmap, retrying once after recycling cached bitmaps when creation fails
     * with memory nearly exhausted or with an {@link OutOfMemoryError}.
     */
    public static Bitmap decodeWithRetry(Context context, BitmapSupplier supplier, Options decodeOptions) {
        Bitmap img = null;
        try {
            img = supplier.create();
            // A null result from a bounds-only decode is expected, so it is not retried; a context
            // is needed to measure memory.
            if (((decodeOptions == null) || (decodeOptions.inJustDecodeBounds == false)) && (img == null) && context != null) {
                // Example: 240 MB of Dalvik PSS against a 256 MB class gives 0.9375, so recyclers
                // run; 200 MB gives about 0.78 and they are skipped.
                float memoryRatio = (float) getDalvikPss(context) / getMemoryClassBytes(context);
                if (memoryRatio > 0.9f) {
                    recycleAll(RecycleReason.OutOfMemory);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                    }
                }
                // Runs whenever the first attempt returned null with a context, whether or not the
                // ratio crossed 0.9.
                img = supplier.create();
            }
        } catch (OutOfMemoryError error) {
            recycleAll(RecycleReason.OutOfMemory);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
            // This second attempt is not guarded, so another OutOfMemoryError propagates to the
            // caller.
            img = supplier.create();
        }
        return img;

    }

    /**
     * Decode an immutable bitmap from a byte array.
     *
     * @param context       The context.
     * @param data          The byte array to decode.
     * @param offset        The offset into the array of where to begin decoding.
     * @param length        The number of bytes, beginning at offset, to decode.
     * @param decodeOptions The decode option.
     * @return The decoded bitmap, or null if the image could not be decoded.
     */
    public static Bitmap decodeByteArray(Context context, final byte[] data, final int offset, final int length,
                                         final Options decodeOptions) {
        return decodeWithRetry(context, new BitmapSupplier() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public Bitmap create() {
                // On API 16 and up, a caller-supplied inBitmap is kept so the decoder can reuse
                // that bitmap's memory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && decodeOptions != null && decodeOptions.inBitmap != null) {
                    return BitmapFactory.decodeByteArray(data, offset, length, decodeOptions);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && decodeOptions != null) {
                    // Below API 16, inBitmap is cleared on the caller's own Options object, so the
                    // change outlives this call.
                    decodeOptions.inBitmap = null;
                }
                return BitmapFactory.decodeByteArray(data, offset, length, decodeOptions);
            }

        }, decodeOptions);
    }

    /**
     * Decode an immutable bitmap from a file.
     *
     * @param context The context.
     * @param path    The file to decode.
     * @return The decoded bitmap, or null if the image could not be decoded.
     */
    public static Bitmap decodeFile(Context context, final String path) {
        return decodeWithRetry(context, new BitmapSupplier() {
            @Override
            public Bitmap create() {
                return BitmapFactory.decodeFile(path);
            }

        }, null);
    }

    /**
     * 为view生成一幅bitmap,只是为静态bitmap,不能动态变化.
     */
    public static Bitmap snapshotView(View view) {
        // Focus and pressed state are cleared first so neither is drawn into the snapshot.
        view.clearFocus();
        view.setPressed(false);
        Bitmap bitmap = app.core.view.BitmapUtils.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);
        return bitmap;
    }

    public static long getDalvikPss(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(new int[]{Process.myPid()});
        // dalvikPss is reported in kilobytes; the 1024L factor converts it to bytes and keeps the
        // product in long arithmetic.
        return memoryInfoArray[0].dalvikPss * 1024L;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static long getMemoryClassBytes(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The large memory class is used from API 11; for example, 256 MB becomes 268,435,456
        // bytes.
        int memoryClassMB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? am.getLargeMemoryClass() : am.getMemoryClass();
        return memoryClassMB * 1024l * 1024l;
    }

    public static void recycleAll(RecycleReason reason) {
        LinkedList<BitmapsRecycler> recyclers;
        synchronized (BitmapUtils.recyclers) {
            // Recyclers are called on a copy outside the lock, so a recycler may add or remove
            // entries without deadlocking or breaking iteration.
            recyclers = new LinkedList<BitmapsRecycler>(BitmapUtils.recyclers);
        }
        for (BitmapsRecycler recycler : recyclers) {
            recycler.recycle(reason);
        }
        System.gc();
    }

    public static Bitmap createBitmapWithRetry(int width, int height, Config config) {
        int _width = Math.max(width, 1);
        int _height = Math.max(height, 1);
        int n = 0;
        // Never gives up: each OutOfMemoryError triggers a collection and a longer wait (50, 100,
        // 150 ms and so on) before the next attempt.
        while (true) {
            try {
                return createBitmap(_width, _height, config);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                try {
                    System.gc();
                    Thread.sleep((n + 1) * 50);
                } catch (InterruptedException e) {
                }
                n++;
            }
        }
    }
}
