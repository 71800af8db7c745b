/*
 * Draws a message-bubble background with a short white label centered on it, using the bubble
 * resource's own size as its intrinsic size. Callers change the label with setText, which redraws
 * the drawable; an empty label makes it draw nothing at all, including the bubble.
 */
package f.d.a.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.evlerio.common.R;

import app.core.view.ViewUtils;

public class BubbleDrawable extends Drawable {

    private final Drawable bubble;
    private final Paint textPaint = new Paint();

    private String text = "";

    /**
     * The label paint is white, bold, antialiased and 10 dp, so small text stays readable on the
     * bubble.
     */
    public BubbleDrawable(Context context) {
        textPaint.setColor(0xffffffff);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(ViewUtils.dpToPx(context, 10F));
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        bubble = context.getResources().getDrawable(R.drawable.dkcommon__message_bubble);
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // TextUtils.isEmpty also treats null as empty, so setText(null) hides the whole bubble
        // instead of throwing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Rect rect = getBounds();
        // The bubble is stretched to the current bounds on every draw, so the background and the
        // label's centering rect always match.
        bubble.setBounds(rect);
        bubble.draw(canvas);

        ViewUtils.drawTextInRect(canvas, text, rect, Gravity.CENTER, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(bubble.getIntrinsicHeight());
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(bubble.getIntrinsicWidth());
    }
}
