/*
 * Draws a string inside its bounds at the chosen gravity with the public paint, and draws nothing
 * for empty or null text. The text and gravity setters invalidate so the host redraws. The
 * intrinsic width follows the measured text.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import app.core.view.ViewUtils;

public class TextDrawable extends Drawable {

    public final Paint paint = new Paint();

    public String text = "";
    public int gravity = Gravity.LEFT | Gravity.TOP;

    public TextDrawable(Context context) {}

    public Paint getPaint() {
        return paint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the layout helper.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ViewUtils.drawTextInRect(canvas, text, getBounds(), gravity, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The width of the text at the paint's size (PagesFrameView lays the status texts out by it). */
    @Override
    public int getIntrinsicWidth() {
        // Rounds up so text that measures 12.3 pixels reports 13, not 12, and is never clipped.
        return (int) Math.ceil(paint.measureText(text));
    }

}
