/*
 * Estimates bitmap memory from config and size, and allocates bitmaps with one retry after running
 * out of memory, returning null instead of throwing.
 */
package app.core.view;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import app.util2.ThreadUtils;

public abstract class BitmapUtils {
	public static int bytesPerPixel (Config config) {
		switch (config) {
			case RGB_565:
			case ARGB_4444:
				return 2;
			case ALPHA_8:
				return 1;
			default:
				// ARGB_8888 and any other config count as four bytes per pixel.
				return 4;
		}
	}

	public static int byteCount(Bitmap bitmap) {
		if (bitmap == null) {
			return 0;
		}
		// A 100 by 50 RGB_565 bitmap gives 2 * 50 * 100 = 10000 bytes.
		return bytesPerPixel(bitmap.getConfig()) * bitmap.getHeight() * bitmap.getWidth();
	}

	public static int byteCount(int width, int height, Config config) {
		return bytesPerPixel(config) * height * width;
	}

	public static Bitmap createBitmap(int width, int height, Config config) {
		return createBitmapSafely(width,height,config);
	}

	public static Bitmap createBitmapSafely(int width, int height, Config config) {
		// Zero or negative sizes become 1, since Bitmap.createBitmap rejects them.
		width = Math.max(1, width);
		height = Math.max(1, height);
		// Two tries: an OutOfMemoryError triggers garbage collection and a 200 ms wait, while any
		// other error returns null at once.
		for (int i = 0; i < 2; i++) {
			try {
				final Bitmap result = Bitmap.createBitmap(width, height, config);
				if (result != null)
                return result;
			}
			catch (OutOfMemoryError e) {
				System.gc();
				ThreadUtils.sleepQuietly(200L);
			}
			catch(Throwable e) {
				return null;
			}
		}
		return null;
	}
	
}
