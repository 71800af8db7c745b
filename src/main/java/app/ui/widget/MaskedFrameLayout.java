/*
 * Shows its background and children only where its foreground drawable has alpha. The setters wrap
 * each drawable in an InsetDrawable that skips drawing while its bit in flags is set, so one
 * super.draw pass can render any subset: draw renders the foreground alone into a scratch bitmap,
 * renders everything else into maskBitmap, then keeps that content only where the foreground has
 * alpha. maskBitmap is reused until a child invalidates or the view size changes.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.core.view.ViewUtils;
import app.bitmap.BitmapUtils;

/**
 * A {@link FrameLayout} whose foreground drawable is used as a mask for the rest of its content.
 */
public class MaskedFrameLayout extends FrameLayout {
    public Drawable foreground;
    public Drawable background;
    // Bit 1 hides the background, bit 2 the foreground, bit 4 the children.
    public int flags = 0;
    public Bitmap maskBitmap = null;
    public boolean maskValid = false;

    public MaskedFrameLayout(Context context) {
        this(context, null);
    }

    public MaskedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(false);
        setAnimationCacheEnabled(false);
        setWillNotCacheDrawing(false);
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        // Returning on the same instance keeps a drawable from being wrapped twice; getBackground
        // hands back the unwrapped one.
        if (background == d) {
            return;
        }
        background = d;
        super.setBackgroundDrawable(new InsetDrawable(background, 0) {
            @Override
            public void draw(Canvas canvas) {
                if ((flags & 1) == 1) {
                    return;
                }
                super.draw(canvas);
            }
        });
    }

    @Override
    public Drawable getBackground() {
        return background;
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    public void setForeground(Drawable d) {
        if (foreground == d) {
            return;
        }
        foreground = d;
        super.setForeground(new InsetDrawable(foreground, 0) {
            @Override
            public void draw(Canvas canvas) {
                if ((flags & 2) == 2) {
                    return;
                }
                super.draw(canvas);
            }
        });
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Clearing maskValid makes the next draw rebuild the mask.
        maskValid = false;
        // Invalidating this view as well makes its own draw run again, since the masked result is
        // only produced there.
        invalidate(dirty);
        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if ((flags & 4) == 4) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    public final void drawWithoutForeground(Canvas canvas) {
        flags |= 2;
        super.draw(canvas);
        flags &= ~2;
    }

    public final void drawForegroundOnly(Canvas canvas) {
        // 5 sets bits 1 and 4, hiding the background and children so only the foreground is drawn.
        flags |= 5;
        super.draw(canvas);
        flags &= ~5;
    }

    public final void recycleMask() {
        if (maskBitmap == null) {
            return;
        }
        maskBitmap.recycle();
        maskBitmap = null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a foreground there is nothing to mask with, so drawing is the ordinary frame
        // layout pass.
        if (foreground == null) {
            super.draw(canvas);
            return;
        }
        // The cache must match the view size exactly; any resize allocates a new bitmap and forces
        // a rebuild.
        if (maskBitmap == null || maskBitmap.getWidth() != getWidth()
                || maskBitmap.getHeight() != getHeight()) {
            recycleMask();
            maskBitmap = BitmapUtils.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            maskValid = false;
        }
        if (!maskValid) {
            Bitmap foregroundBitmap = BitmapUtils.createBitmap(maskBitmap.getWidth(),
                    maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            drawForegroundOnly(new Canvas(foregroundBitmap));
            // The reused bitmap is cleared so pixels from an earlier build do not survive into the
            // new mask.
            maskBitmap.eraseColor(Color.TRANSPARENT);
            Paint paint = ViewUtils.PAINT_POOL.acquire();
            Canvas maskCanvas = new Canvas(maskBitmap);
            drawWithoutForeground(maskCanvas);
            // DST_IN scales each drawn pixel by the foreground's alpha at that point: where the
            // foreground is transparent the content vanishes, where it is opaque the content stays
            // unchanged.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskCanvas.drawBitmap(foregroundBitmap, 0.0f, 0.0f, paint);
            // In the layout editor the scratch bitmap is left to the garbage collector instead of
            // being recycled.
            if (!isInEditMode()) {
                foregroundBitmap.recycle();
            }
            maskValid = true;
            ViewUtils.PAINT_POOL.release(paint);
        }
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
    }
}
