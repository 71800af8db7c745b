/*
 * Draws one anti-aliased horizontal stroke along the top of its bounds, shortened by the left and
 * right insets, with the color's alpha scaled by the value given to setAlpha.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws a single-color horizontal line representing a horizontal divider.
 */
public class DividerLineDrawable extends Drawable {
	public final Paint mPaint;
	public float mStrokeWidth;
	public int mLeftInset;
	public int mRightInset;
	public int mColor;
	private int mAlpha = 255;

	public DividerLineDrawable(int color) {
		mPaint = new Paint();
		mStrokeWidth = 1.0f;
		mLeftInset = 0;
		mRightInset = 0;
		mColor = 0;
		mColor = color;
	}

	public void setStrokeWidth(int width) {
		mStrokeWidth = width;
	}

	@Override
	public void draw(Canvas canvas) {
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mStrokeWidth);
		mPaint.setColor(mColor);
		// setColor just above resets the paint's alpha to the color's own, so this scales it by
		// mAlpha; an opaque color with mAlpha 128 gives 255 * 128 / 255 = 128.
		mPaint.setAlpha(mPaint.getAlpha() * mAlpha / 255);
		mPaint.setAntiAlias(true);

		final Rect bounds = getBounds();
		// A stroke is centered on its path, so offsetting by half the width keeps it inside the
		// top edge: a 1-pixel stroke sits at top + 0.5.
		canvas.drawLine(bounds.left + mLeftInset, bounds.top
				+ mStrokeWidth / 2, bounds.right - mRightInset, bounds.top
				+ mStrokeWidth / 2, mPaint);
	}

	@Override
	public void setAlpha(int alpha) {
		mAlpha = alpha;
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		mPaint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public int getIntrinsicWidth() {
		return -1;
	}

	@Override
	public int getIntrinsicHeight() {
		return (int) mStrokeWidth;
	}
}
