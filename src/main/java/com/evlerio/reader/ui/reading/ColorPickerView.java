/*
 * Draws a colour-picking view with two parts: a bitmap on the left and a vertical bar on the
 * right. The bitmap blends a repeating red-to-magenta gradient across with a white-to-black
 * gradient down, and a round button sits on it. The bar blends white, the colour under the button
 * and black, and a handle slides along it. onMeasure sets viewWidth, viewHeight and gradualWidth,
 * which getGradual needs before it builds and caches the bitmap. onLayout places both handles.
 * onTouchEvent moves them, samples the bitmap into shaderPaint's colour and reports colours
 * through the listener. All state is held in public fields that these methods read and write.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.core.view.BitmapUtils;
import com.evlerio.readerbase.R;

/**
 * A color picker with two separate colors area, one for base color, one for gradual color.
 *
 */
public class ColorPickerView extends View {
    /**
     * Built on first use by getGradual and reused after that. onDetachedFromWindow recycles it and
     * sets it to null, so the next use builds it again.
     */
    public Bitmap gradualBitmap;
    /**
     * The color list for getting the composite color
     * array[0]: white, array[1]: base color, array[2]: black
     */
    public int[] gradientColors;
    public Paint bitmapPaint, shaderPaint;
    /**
     * gradualWidth is set in onMeasure. getGradual then overwrites it with the real width of the
     * bitmap it creates.
     */
    public int saturationBarHalfWidth, gradualWidth;
    public PointF buttonPoint, saturationPoint;
    public Drawable buttonDrawable, saturationDrawable;
    /**
     * fraction is read only in onLayout, where it sets the bar handle's height: 0 is the top
     * margin and 1 is the bottom margin.
     */
    public float buttonHalfSize, saturationHalfHeight, fraction;
    public int viewWidth, viewHeight;
    public boolean draggingGradual = false, draggingSaturation = false;
    /**
     * Half the button drawable's intrinsic width. It is used as the margin around both drawn areas
     * and as the inset for every clamp.
     */
    public final int handleRadius;
    /**
     * lastPosition starts at Integer.MAX_VALUE, which means no colour has been computed yet.
     * initialColor is 0 unless a caller assigns it.
     */
    public int lastPosition = Integer.MAX_VALUE, initialColor;
    public OnColorChangedListener listener;
    /**
     * These hold the last values sent to the listener, so hasChanged can skip repeated
     * notifications.
     */
    public int notifiedPosition, notifiedColor;
    public float notifiedFraction;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // handleRadius is still 0 while initDrawables runs, so buttonPoint and saturationPoint
        // both start at (0, 0) until layout or a touch moves them.
        initDrawables();
        handleRadius = buttonDrawable.getIntrinsicWidth() / 2;

        // Initiate flag, color, and fraction with legal value.
        notifiedPosition = notifiedColor = initialColor;
        // -1 lies outside the 0 to 1 range that touches produce, so the first fraction compared in
        // hasChanged always differs.
        notifiedFraction = -1;
    }

    /**
     * Generate whole space bitmap once.
     *
     * @return the bitmap for gradual color shader
     */
    private Bitmap getGradual() {
        if (gradualBitmap == null) {
            Paint paint = new Paint();
            paint.setStrokeWidth(1);
            // The bitmap is 2 * handleRadius shorter than the view, so it fits between the top and
            // bottom margins. RGB_565 stores no alpha.
            gradualBitmap = BitmapUtils.createBitmap(gradualWidth, viewHeight - handleRadius * 2, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(gradualBitmap);

            int width = gradualWidth = gradualBitmap.getWidth();
            int height = gradualBitmap.getHeight();

            int colors[] = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
            Shader horizontalShader = new LinearGradient(0, height / 2, width, height / 2, colors, null, Shader.TileMode.REPEAT);
            Shader verticalShader = new LinearGradient(width / 2, 0, width / 2, height, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
            // SCREEN blending turns the top row, where the vertical gradient is white, fully
            // white. The bottom row, where it is black, keeps the plain rainbow colour.
            ComposeShader shader = new ComposeShader(horizontalShader, verticalShader, PorterDuff.Mode.SCREEN);

            paint.setShader(shader);
            canvas.drawRect(0, 0, width, height, paint);
        }
        return gradualBitmap;
    }

    // helper method to calculate the color gradual
    public final int interpolate(int srcValue, int dstValue, float t) {
        // The result is rounded toward the target. For example, src 255, dst 0 and t 0.5 give 255
        // + round(-127.5) = 255 - 127 = 128.
        return srcValue + Math.round(t * (dstValue - srcValue));
    }

    /**
     * Determine the pixel at x, y.
     *
     * @param x pixel's x
     * @param y pixel's y
     * @return the pixel color
     */
    public final int pixelAt(float x, float y) {
        Bitmap bitmap = getGradual();
        // Only the right and bottom edges are clamped. moveButtonTo lets the button reach x =
        // gradualWidth after the handleRadius offset is removed, and that value is one past the
        // last column.
        x = x >= bitmap.getWidth() ? bitmap.getWidth() - 1 : x;
        y = y >= bitmap.getHeight() ? bitmap.getHeight() - 1 : y;
        return bitmap.getPixel((int) x, (int) y);
    }

    /**
     * Determine the color for base, transparent array and position.
     *
     * @param position the current touch event point
     * @return the calculated composite color
     */
    public final int colorFor(float position) {
        int colorBase, colorTarget;
        float correctValue;
        // Each half of the bar covers one blend. With viewHeight 350 and handleRadius 20, the bar
        // is 310 tall and each half is 155. Position 77.5 gives halfway between white and the base
        // colour, and position 232.5 gives halfway between the base colour and black.
        float fractionInterval = (viewHeight - handleRadius * 2f) / 2f;
        if (position < fractionInterval) {
            // gradientColors[1] is filled in onDraw from shaderPaint. A call made straight after a
            // button move still uses the colour from the last draw, because invalidate only
            // schedules the redraw.
            colorBase = gradientColors[0];
            colorTarget = gradientColors[1];
            correctValue = 0;
        } else {
            colorBase = gradientColors[1];
            colorTarget = gradientColors[2];
            correctValue = fractionInterval;
        }
        position -= correctValue;
        float fractionColor = position / fractionInterval;

        int a = interpolate(Color.alpha(colorBase), Color.alpha(colorTarget), fractionColor);
        int r = interpolate(Color.red(colorBase), Color.red(colorTarget), fractionColor);
        int g = interpolate(Color.green(colorBase), Color.green(colorTarget), fractionColor);
        int b = interpolate(Color.blue(colorBase), Color.blue(colorTarget), fractionColor);
        return Color.argb(a, r, g, b);
    }

    public final boolean inGradualArea(float x, float y) {
        // This accepts touches up to half a radius past the drawn bitmap, and moveButtonTo clamps
        // them back. With viewWidth 480, handleRadius 20 and saturationBarHalfWidth 10,
        // gradualWidth is 410 and this area ends at x = 440.
        return (0 < x && x < gradualWidth + handleRadius + handleRadius / 2) && (0 < y && y < viewHeight);
    }

    public final boolean inSaturationArea(float x, float y) {
        // With the same numbers this area starts at x = 440. Because both tests are strict, the
        // two areas touch but do not overlap, and x = 440 belongs to neither.
        return (viewWidth - handleRadius - saturationBarHalfWidth - handleRadius / 2 < x
                && x < viewWidth) && (0 < y && y < viewHeight);

    }

    public final void initDrawables() {
        shaderPaint = new Paint();
        shaderPaint.setStyle(Paint.Style.FILL);
        shaderPaint.setStrokeWidth(1);
        // Slot 1 is left empty here; onDraw fills it with the current picked colour before each
        // bar draw.
        gradientColors = new int[3];
        gradientColors[0] = Color.WHITE;
        gradientColors[2] = Color.BLACK;
        bitmapPaint = new Paint();

        Resources rs = getResources();
        buttonDrawable = rs.getDrawable(R.drawable.reading__color_view__button);
        buttonHalfSize = buttonDrawable.getIntrinsicWidth() / 2;
        buttonPoint = new PointF(handleRadius, handleRadius);

        saturationDrawable = rs.getDrawable(R.drawable.reading__color_view__saturation);
        saturationPoint = new PointF(handleRadius, handleRadius);
        saturationHalfHeight = saturationDrawable.getIntrinsicHeight() / 2;
        saturationBarHalfWidth = saturationDrawable.getIntrinsicWidth() / 2;
    }

    /**
     * Detect the event if it change the color with current flag and color.
     *
     * @param fraction the current fraction
     * @return true if the event change the color
     */
    public final boolean hasChanged(float fraction) {
        // This returns true when any of the three values differs from the last values sent to the
        // listener.
        return notifiedPosition != lastPosition
                || notifiedColor != shaderPaint.getColor()
                || notifiedFraction != fraction;
    }

    /**
     * Move button to as specified.
     *
     * @param x x coordinate
     * @param y y coordinate
     */
    public final void moveButtonTo(float x, float y) {
        // The button is kept inside the drawn bitmap rectangle, from handleRadius to handleRadius
        // + gradualWidth across and from handleRadius to viewHeight - handleRadius down.
        if (x < handleRadius) {
            buttonPoint.x = handleRadius;
        } else if (x > handleRadius + gradualWidth) {
            buttonPoint.x = handleRadius + gradualWidth;
        } else {
            buttonPoint.x = x;
        }
        if (y < handleRadius) {
            buttonPoint.y = handleRadius;
        } else if (y > viewHeight - handleRadius) {
            buttonPoint.y = viewHeight - handleRadius;
        } else {
            buttonPoint.y = y;
        }
    }

    /**
     * Move saturation whose y coordinate as specified.
     *
     * @param x x coordinate
     * @param y y coordinate
     */
    public final void moveSaturationTo(float x, float y) {
        if (x < handleRadius) {
            saturationPoint.x = handleRadius;
        } else if (x > handleRadius + gradualWidth) {
            saturationPoint.x = handleRadius + gradualWidth;
        } else {
            saturationPoint.x = x;
        }

        // Only the y value is used when the handle is drawn. onDraw works out the handle's x from
        // the bar's position instead.
        if (y < handleRadius) {
            saturationPoint.y = handleRadius;
        } else if (y > viewHeight - handleRadius) {
            saturationPoint.y = viewHeight - handleRadius;
        } else {
            saturationPoint.y = y;
        }
    }

    /**
     * Recycle the bitmap for memory free.
     */
    @Override
    public void onDetachedFromWindow() {
        // The bitmap is set to null after recycling so getGradual rebuilds it rather than drawing
        // a recycled bitmap.
        if (gradualBitmap != null && !gradualBitmap.isRecycled()) {
            gradualBitmap.recycle();
            gradualBitmap = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bitmap is stretched into this rectangle, which leaves a handleRadius margin on the
        // left, top and bottom.
        Rect r = new Rect(handleRadius, handleRadius,
                gradualWidth + handleRadius, viewHeight - handleRadius);

        canvas.drawBitmap(getGradual(), null, r, bitmapPaint);

        // Copying the picked colour into the middle slot makes the bar run from white through that
        // colour to black. colorFor reads the same array.
        gradientColors[1] = shaderPaint.getColor();
        LinearGradient saturationGradual = new LinearGradient(
                viewWidth - handleRadius - saturationBarHalfWidth / 2,
                handleRadius,
                viewWidth - handleRadius - saturationBarHalfWidth / 2,
                viewHeight - handleRadius, gradientColors,
                null, Shader.TileMode.MIRROR);
        shaderPaint.setShader(saturationGradual);
        // The bar is saturationBarHalfWidth wide and ends handleRadius before the right edge. With
        // the numbers above, the bitmap spans x 20 to 430 and the bar spans x 450 to 470, so a gap
        // of one radius separates them.
        canvas.drawRect(new Rect(
                viewWidth - saturationBarHalfWidth - handleRadius,
                handleRadius,
                viewWidth - handleRadius,
                viewHeight - handleRadius), shaderPaint);
        // The button drawable is centred on buttonPoint.
        int buttonX = Math.round(buttonPoint.x - buttonHalfSize);
        int buttonY = Math.round(buttonPoint.y - buttonHalfSize);
        buttonDrawable.setBounds(buttonX, buttonY, buttonX + buttonDrawable.getIntrinsicWidth(), buttonY + buttonDrawable.getIntrinsicHeight());
        buttonDrawable.draw(canvas);

        // The handle is centred across the bar: its left edge moves left of the bar by half the
        // difference between the handle's width and the bar's width.
        int saturationX = viewWidth - saturationBarHalfWidth - handleRadius -
                (saturationDrawable.getIntrinsicWidth() - saturationBarHalfWidth) / 2;
        int saturationY = Math.round(saturationPoint.y - saturationHalfHeight);
        saturationDrawable.setBounds(saturationX, saturationY, saturationX + saturationDrawable.getIntrinsicWidth(), saturationY + saturationDrawable.getIntrinsicHeight());
        saturationDrawable.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ensure the saturationPoint is set no matter what the color is initial.
        saturationPoint.y = (viewHeight - handleRadius * 2) * fraction + handleRadius;
        Bitmap bitmap = getGradual();

        // assume the button point has no value before set the correct initial color.
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                if (bitmap.getPixel(i, j) == initialColor) {
                    buttonPoint.x = i + handleRadius;
                    buttonPoint.y = j + handleRadius;
                    shaderPaint.setColor(initialColor);
                    super.onLayout(changed, l, t, r, b);
                    return;
                }
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the value and mode for setting the view size
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Set the width of view to given value or default value.
        if (widthMeasureMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else {
            // 480 and 350 pixels are used whenever the mode is not EXACTLY, including AT_MOST.
            viewWidth = 480;
        }

        // Set the height of view to given value if its mode is exactly, otherwise default value.
        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            viewHeight = 350;
        }
        // This leaves one handleRadius each for the left margin, the gap and the right margin,
        // plus the bar's width. For example, 480 - 60 - 10 = 410.
        gradualWidth = viewWidth - handleRadius * 3 - saturationBarHalfWidth;
        // Call this method to Set the measured dimension of this view
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Both flags are recomputed on every move, so a drag that leaves an area stops
                // moving that handle.
                draggingGradual = inGradualArea(x, y);
                draggingSaturation = inSaturationArea(x, y);
                if (draggingGradual) {
                    moveButtonTo(x, y);
                    // Update the saturation color!
                    shaderPaint.setColor(pixelAt(buttonPoint.x - handleRadius, buttonPoint.y - handleRadius));
                } else if (draggingSaturation) {
                    moveSaturationTo(x, y);
                }
                invalidate();

                // If the position is changed, try to notify listenner if any.
                int position = colorFor(saturationPoint.y - handleRadius);
                if (lastPosition == Integer.MAX_VALUE || lastPosition != position) {
                    lastPosition = position;
                    // The handle's height is mapped to a 0 to 1 range over the bar's usable
                    // height.
                    float fraction = (saturationPoint.y - handleRadius) / (viewHeight - handleRadius * 2);
                    // Notifying also records the sent values, so the same colour, position and
                    // fraction are not sent twice.
                    if (listener != null && hasChanged(fraction)) {
                        notifiedPosition = lastPosition;
                        notifiedColor = shaderPaint.getColor();
                        notifiedFraction = fraction;
                        listener.onColorChanged(lastPosition, shaderPaint.getColor(), fraction);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (draggingGradual) {
                    draggingGradual = false;
                } else if (draggingSaturation) {
                    draggingSaturation = false;
                }
                invalidate();

                // On release the listener is called whenever it is set, without checking
                // hasChanged and without updating the notified fields.
                if (listener != null) {
                    int pos = colorFor(saturationPoint.y - handleRadius);
                    listener.onColorChanged(pos, shaderPaint.getColor(),
                            (saturationPoint.y - handleRadius) / (viewHeight - handleRadius * 2));
                }
                break;
        }
        // Returning true for every event keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }

    public void setOnColorChangedListenner(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public interface OnColorChangedListener {
        /**
         * position is the bar colour from colorFor, pickedColor is the colour sampled from the
         * bitmap, and fraction is the bar handle's height from 0 to 1.
         */
        void onColorChanged(int position, int pickedColor, float fraction);
    }
}
