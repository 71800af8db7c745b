package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * A drawable that draws a single line on one of the edges of a view.
 */
public class EdgeLineDrawable extends Drawable {
    public Paint paint;
    public int gravity;

    /**
     * Creates a new edge line drawable.
     */
    public EdgeLineDrawable() {
        paint = new Paint();
        gravity = Gravity.BOTTOM;
        paint.setAntiAlias(true);
    }

    /**
     * Sets the color of the edge line.
     *
     * @param color The color used to render the line.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // Edges are tested in the order bottom, top, left, right, each against its full mask. A
        // gravity with both vertical bits, such as FILL_VERTICAL, matches BOTTOM first. Horizontal
        // edges are reached only without a vertical edge.
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.bottom, paint);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, paint);
        } else if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            canvas.drawLine(bounds.left, bounds.top, bounds.left, bounds.bottom, paint);
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            canvas.drawLine(bounds.right, bounds.top, bounds.right, bounds.bottom, paint);
        } else {
            // With no edge bits set, a diagonal is drawn from top-left to bottom-right.
            canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Colour filters are ignored. Only colour and alpha affect the line.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
