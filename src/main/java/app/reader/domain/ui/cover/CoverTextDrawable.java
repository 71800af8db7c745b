/*
 * Draws text by building a new StaticLayout on every draw from the current text, paint, bounds
 * width, line limit and gravity. Because nothing is cached, each setter only stores its value and
 * calls invalidateSelf so the host redraws. Horizontal gravity sets the alignment of lines inside
 * the layout, and vertical gravity moves the whole block of lines within the bounds. Alpha and
 * colour filter act on the same paint.
 */
package app.reader.domain.ui.cover;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

/**
 * Text drawn over a book cover (the title on a TXT book's default cover): wrapped to the bounds'
 * width, at most maxLines lines, ended with an ellipsis, placed in the bounds by the gravity.
 */
public class CoverTextDrawable extends Drawable {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text = "";
    public int maxLines = Integer.MAX_VALUE;
    public int gravity = Gravity.TOP | Gravity.START;

    public void setText(String text) {
        // Storing "" for null lets the single empty check in draw cover both cases.
        this.text = text == null ? "" : text;
        invalidateSelf();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidateSelf();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        invalidateSelf();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        // With no width or no text, nothing is drawn.
        if (width <= 0 || TextUtils.isEmpty(text)) {
            return;
        }
        Layout.Alignment alignment;
        // The mask keeps only the horizontal bits: START reduces to LEFT and falls to the default,
        // END reduces to RIGHT, and Gravity.CENTER reduces to CENTER_HORIZONTAL.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        // Lines beyond maxLines are dropped and the last kept line ends in an ellipsis; the
        // default of Integer.MAX_VALUE leaves the line count unlimited.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment)
                .setMaxLines(maxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();
        int top = getBounds().top;
        // For example, bounds 200 px high and a layout 60 px high give top + 70 when centred and
        // bottom − 60 at the bottom. A layout taller than the bounds spills past them, because
        // this code does not clip.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                top += (getBounds().height() - layout.getHeight()) / 2;
                break;
            case Gravity.BOTTOM:
                top = getBounds().bottom - layout.getHeight();
                break;
            default:
                break;
        }
        // Saving and restoring keeps the translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(getBounds().left, top);
        layout.draw(canvas);
        canvas.restore();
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
        // Only the glyph pixels are painted, so the rest of the bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
