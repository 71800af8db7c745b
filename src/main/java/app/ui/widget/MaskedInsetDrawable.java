/*
 * Draws its inner drawable, with optional insets, through a mask: when a mask drawable is set, it
 * renders the inner drawable into a cached bitmap the size of its bounds, then composites a
 * rendering of the mask over it with the given xfermode, which by default is DST_IN so content
 * survives only where the mask is opaque. Invalidation or a size change marks the cache stale;
 * clearing the mask frees the cache and drawing goes straight to the inner drawable.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import app.core.view.ViewUtils;
import app.bitmap.BitmapUtils;

/**
 * A {@link Drawable} that uses a second drawable to mask the first during
 * rendering.
 */
public class MaskedInsetDrawable extends InsetDrawable {
    public Drawable maskDrawable = null;
    public Bitmap cacheBitmap = null;
    public boolean cacheValid = false;
    public final PorterDuffXfermode xfermode;

    public MaskedInsetDrawable(Drawable drawable) {
        this(drawable, 0, new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public MaskedInsetDrawable(Drawable drawable, int insetBy, PorterDuffXfermode xfermode) {
        this(drawable, insetBy, insetBy, insetBy, insetBy, xfermode);
    }

    public MaskedInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight,
                               int insetBottom, PorterDuffXfermode xfermode) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
        this.xfermode = xfermode;
    }

    public final void recycleCache() {
        if (cacheBitmap == null) {
            return;
        }
        cacheBitmap.recycle();
        cacheBitmap = null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any invalidation from the inner drawable or from this drawable marks the cache stale, so
        // the next draw rebuilds it.
        cacheValid = false;
        super.invalidateDrawable(who);
    }

    @Override
    public void invalidateSelf() {
        cacheValid = false;
        super.invalidateSelf();
    }

    public void setMaskDrawable(Drawable maskDrawable) {
        if (this.maskDrawable == maskDrawable) {
            return;
        }
        this.maskDrawable = maskDrawable;
        // Without a mask, draw never uses the cache, so its bitmap is released right away.
        if (this.maskDrawable == null) {
            recycleCache();
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing, which also keeps a zero-sized bitmap from being requested.
        if (bounds.width() < 1 || bounds.height() < 1) {
            return;
        }
        if (maskDrawable == null) {
            super.draw(canvas);
            return;
        }
        if (cacheBitmap == null || cacheBitmap.getWidth() != bounds.width()
                || cacheBitmap.getHeight() != bounds.height()) {
            recycleCache();
            cacheBitmap = BitmapUtils.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            cacheValid = false;
        }
        if (!cacheValid) {
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            Bitmap maskBitmap = BitmapUtils.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            maskBitmap.eraseColor(Color.TRANSPARENT);
            Canvas maskCanvas = new Canvas(maskBitmap);
            // The mask is laid out in the cache's own coordinates, from 0,0 to the bounds size,
            // rather than at the drawable's bounds.
            maskDrawable.setBounds(0, 0, bounds.width(), bounds.height());
            maskDrawable.draw(maskCanvas);
            Paint paint = ViewUtils.PAINT_POOL.acquire();
            Canvas cacheCanvas = new Canvas(cacheBitmap);
            // Shifting by the bounds origin maps the inner drawable onto the bitmap: for bounds
            // (10, 20, 110, 70) the cache is 100 by 50 and content drawn at x 10..110 lands at
            // 0..100; the mask drawn at (10, 20) on this shifted canvas also lands at the origin.
            cacheCanvas.translate(-bounds.left, -bounds.top);
            super.draw(cacheCanvas);
            paint.setXfermode(xfermode);
            cacheCanvas.drawBitmap(maskBitmap, bounds.left, bounds.top, paint);
            maskBitmap.recycle();
            cacheValid = true;
            ViewUtils.PAINT_POOL.release(paint);
        }
        // The cached result is placed back at the bounds origin on the target canvas.
        canvas.drawBitmap(cacheBitmap, bounds.left, bounds.top, null);
    }
}
