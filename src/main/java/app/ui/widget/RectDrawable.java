/*
 * Fills its current bounds with a single Paint, whose default style is fill; setColor and setAlpha
 * change that paint, so later draws use the new color and alpha.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class RectDrawable extends Drawable {
	public Paint paint;

	public RectDrawable() {
		paint = new Paint();
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRect(getBounds(), paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}
}
