/*
 * Wraps another drawable and rounds only the corners chosen by a bit mask. The content draws into
 * an offscreen layer. Then a rounded-rectangle path with inverse fill is painted in CLEAR mode,
 * which erases everything outside the rectangle before the layer is merged. setBounds rebuilds
 * that path, so the shape matches the most recent bounds.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import java.util.Arrays;

public class RoundCornerDrawable extends InsetDrawable {
    public final int cornerFlags;
    /**
     * Four x/y radius pairs in addRoundRect order: top-left, top-right, bottom-right, bottom-left.
     */
    public final float[] radii = new float[8];
    public final Paint paint;
    public final Path path;

    public RoundCornerDrawable(Drawable content, float radius) {
        // 15 rounds all four corners
        this(content, radius, 15);
    }

    public RoundCornerDrawable(Drawable content, float radius, int cornerFlags) {
        super(content, 0);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        path = new Path();
        // Inverse fill makes the path cover the area outside the rounded rectangle, which is the
        // part to erase.
        path.setFillType(Path.FillType.INVERSE_WINDING);

        this.cornerFlags = cornerFlags;

        // Bits 1, 2, 8 and 4 select the radius pairs in the order used by addRoundRect
        Arrays.fill(radii, 0.0f);
        if ((this.cornerFlags & 0xf) == 15) {
            Arrays.fill(radii, radius);
        } else {
            // Flags 3 (bits 1 and 2) give [r, r, r, r, 0, 0, 0, 0], rounding only the top two
            // corners.
            if ((this.cornerFlags & 1) == 1) {
                Arrays.fill(radii, 0, 2, radius);
            }
            if ((this.cornerFlags & 2) == 2) {
                Arrays.fill(radii, 2, 4, radius);
            }
            if ((this.cornerFlags & 8) == 8) {
                Arrays.fill(radii, 4, 6, radius);
            }
            if ((this.cornerFlags & 4) == 4) {
                Arrays.fill(radii, 6, 8, radius);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The separate layer keeps CLEAR from erasing whatever was already drawn beneath this
        // drawable.
        final int sc = canvas.saveLayerAlpha(0f, 0f, canvas.getWidth(), canvas.getHeight(), 0xFF, Canvas.ALL_SAVE_FLAG);

        super.draw(canvas);

        // Clears everything outside the rounded rectangle
        if (path != null) {
            canvas.drawPath(path, paint);
        }
        canvas.restoreToCount(sc);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        path.reset();
        // The rectangle starts at the origin with the bounds' width and height, not at left and
        // top.
        path.addRoundRect(
                new RectF(0, 0, right - left, bottom - top),
                radii,
                Path.Direction.CW
        );
    }
}
