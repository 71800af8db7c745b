/*
 * Draws a battery gauge as two stacked icons: an outline and a fill icon whose left edge moves
 * right as the charge drops, so the visible fill shrinks with the level. The level comes from the
 * BatteryManager capacity property on API 23 and later, is clamped to 0–100 by setBatteryLevel,
 * and triggers a redraw when it changes. The drawable's size follows the outline icon's intrinsic
 * size unless setScaledHeight picks a height and a matching width. Each draw borrows two rects
 * from a shared pool and returns both before it ends.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Build;

import com.evlerio.readerbase.R;

import app.core.view.ViewUtils;

/**
 * ClassName BatteryDrawable
 * Description 电池电量显示
 */
public class BatteryDrawable extends Drawable {
    public final Drawable batteryIcon;
    public final Drawable powerIcon;
    public final Context context;
    public int intrinsicHeight;
    public int intrinsicWidth;
    /**
     * Charge in percent, 0 to 100; stays 0 below API 23 because refreshLevel returns before
     * reading anything.
     */
    public int level = 0;

    public BatteryDrawable(Context context) {
        this.context = context;
        batteryIcon = this.context.getResources().getDrawable(R.drawable.general__shared__battery);
        powerIcon = this.context.getResources().getDrawable(R.drawable.general__shared__power);
        intrinsicHeight = batteryIcon.getIntrinsicHeight();
        intrinsicWidth = batteryIcon.getIntrinsicWidth();
        refreshLevel(context);
    }

    public int getBatteryLevel() {
        return level;
    }

    public final void refreshLevel(Context context) {
        // getSystemService(Class) exists only from API 23, so older devices keep the last stored
        // level.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        // 获取当前电池电量
        BatteryManager batteryManager = context.getSystemService(BatteryManager.class);
        int level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        setBatteryLevel(level);
    }

    public void setIconColor(int color) {
        batteryIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        powerIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        invalidateSelf();
    }

    public void setScaledHeight(int height) {
        this.intrinsicHeight = height;
        // Keeps the outline icon's aspect ratio with integer division: a 40x20 icon scaled to
        // height 30 gives width 40 * 30 / 20 = 60.
        this.intrinsicWidth = batteryIcon.getIntrinsicWidth() * this.intrinsicHeight / batteryIcon.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Rect iconBounds = ViewUtils.RECT_POOL.acquire();
        iconBounds.left = bounds.left;
        // Centres the icon vertically, with the +1 rounding an odd gap upward: bounds 25 high and
        // icon 20 high give a top offset of (25 - 20 + 1) / 2 = 3.
        iconBounds.top = bounds.top + (bounds.height() - intrinsicHeight + 1) / 2;
        iconBounds.right = iconBounds.left + intrinsicWidth;
        iconBounds.bottom = iconBounds.top + intrinsicHeight;
        batteryIcon.setBounds(iconBounds);
        batteryIcon.draw(canvas);

        Rect padding = ViewUtils.RECT_POOL.acquire();
        powerIcon.getPadding(padding);
        // The padding measured from the fill icon is taken off the outline's unscaled width,
        // giving the span the fill can cover.
        final int paddedIntrinsicWidth = batteryIcon.getIntrinsicWidth() - padding.left - padding.right;
        final float scaled = (float) intrinsicHeight / batteryIcon.getIntrinsicHeight();
        // The fill is never narrower than the fill icon's own padded width, so a low level still
        // shows a sliver. With a padded span of 30 and level 50, it is round(50 * 30 / 100) = 15.
        final int fillWidth = Math.max(powerIcon.getIntrinsicWidth() - padding.left - padding.right, Math.round(level * paddedIntrinsicWidth / 100.0f));
        final int shownFillWidth = Math.min(fillWidth, paddedIntrinsicWidth);
        // Moves the fill's left edge right by the empty part, scaled to the drawn height, so the
        // fill stays anchored on the right: span 30, fill 15 and scale 1.5 shift it by 22.
        iconBounds.left = (int) (iconBounds.left + scaled * (paddedIntrinsicWidth - shownFillWidth));
        powerIcon.setBounds(iconBounds);
        powerIcon.draw(canvas);

        // Both pooled rects go back only after both icons have drawn, because the fill reuses
        // iconBounds.
        ViewUtils.RECT_POOL.release(padding);
        ViewUtils.RECT_POOL.release(iconBounds);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Unlike setIconColor, this does not call invalidateSelf.
        batteryIcon.setColorFilter(colorFilter);
        powerIcon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setBatteryLevel(int level) {
        if (this.level != level) {
            // Clamps out-of-range input, so 120 stores 100 and -5 stores 0.
            this.level = Math.max(0, Math.min(level, 100));
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }
}
