/*
 * Draws one vertical stroke down the left edge of its bounds in the stored color. Each draw
 * rebuilds the paint from the public width and color fields and the alpha given to setAlpha, so
 * changing those fields shows on the next draw.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class LineDrawable extends Drawable {
    public final Paint paint = new Paint();
    public float width = 1;
    public int color = 0;
    private int alpha = 255;

    public LineDrawable(int color) {
        this.color = color;
    }

    public void setStrokeWidth(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        // Scales the color's own alpha by the drawable alpha: color alpha 128 at drawable alpha
        // 128 gives 128 * 128 / 255 = 64. This replaces the paint alpha that setAlpha wrote.
        paint.setAlpha(Color.alpha(color) * alpha / 255);

        Rect bounds = getBounds();
        // The stroke is centred on x, so x = left + width / 2 makes it cover left to left + width;
        // width 4 gives x = left + 2.
        canvas.drawLine(
                bounds.left + width / 2,
                bounds.top,
                bounds.left + width / 2,
                bounds.bottom,
                paint
        );
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    @Override
    public int getIntrinsicHeight() {
        // -1 reports no intrinsic height, so the drawable takes whatever height its bounds give.
        return -1;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
