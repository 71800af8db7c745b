/*
 * Draws a reading-page menu button: a background stretched over the bounds, an icon near the left
 * edge and a gray label to its right. The constructor loads the resources and measures the label
 * once. getIntrinsicWidth reports that measured width, while getIntrinsicHeight comes from the
 * background drawable. draw recomputes the icon bounds and the text rectangle from the current
 * bounds on every call, so layout follows whatever bounds the host sets. Alpha is forwarded to the
 * icon and the background.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.evlerio.reader.DkEnv;
import com.evlerio.readerbase.R;

import androidx.core.content.ContextCompat;

import app.core.view.ViewUtils;

public class PageMenuDrawable extends Drawable {

	public final Drawable menuIcon;
	public final Context context;
	public final Paint textPaint;
	public final String label;
	public final Drawable background;
	/**
	 * Measured once here. For example, a 100px label, 24px padding, a 9px gap and a 40px icon give
	 * 100+24+24+9+40 = 197.
	 */
	public final float contentWidth;

	public PageMenuDrawable(Context ctx) {
		this.context = ctx;
		this.menuIcon = ContextCompat.getDrawable(ctx, R.drawable.reading__reading_menu_drawable);
		this.label = context.getResources().getString(R.string.reading__reading_page_menu_icon);
		this.background = ContextCompat.getDrawable(ctx, R.drawable.reading__reading_menu_bg);
		
		Typeface typefaceEn = DkEnv.get().getUIFontEn();
		this.textPaint = new Paint();
		this.textPaint.setColor(Color.parseColor("#8a8894"));
		this.textPaint.setSubpixelText(true);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dkcommon__30px));
		// A null font leaves the paint's default typeface in place.
		if (typefaceEn != null) {
			this.textPaint.setTypeface(typefaceEn);
		}
		
		
		int sidePadding = context.getResources().getDimensionPixelSize(R.dimen.dkcommon__24px);
		int iconGap = context.getResources().getDimensionPixelSize(R.dimen.dkcommon__9px);
		// Label width plus padding on both sides, the icon gap and the icon itself
		contentWidth = textPaint.measureText(label) + sidePadding + sidePadding + iconGap + (menuIcon != null ? menuIcon.getIntrinsicWidth() : 0);
		
	}

	@Override
	public void draw(Canvas canvas) {
		// Half the background's intrinsic height is subtracted from the bottom, centring the icon
		// in a bottom strip of that height. For example, bounds 0..120 with an 80px background
		// give centerY 80.
		int padding = getIntrinsicHeight() / 2 ;
		int centerY = getBounds().bottom - padding;
		int sidePadding = context.getResources().getDimensionPixelSize(R.dimen.dkcommon__24px);
		
		menuIcon.setBounds(getBounds().left + sidePadding, 
				centerY - menuIcon.getIntrinsicHeight() / 2, 
				getBounds().left + sidePadding + menuIcon.getIntrinsicWidth(), 
				centerY + menuIcon.getIntrinsicHeight() / 2);
		
		// The background is drawn before the icon so the icon paints over it.
		background.setBounds(getBounds());
		background.draw(canvas);
		menuIcon.draw(canvas);

		int iconGap = context.getResources().getDimensionPixelSize(R.dimen.dkcommon__9px);
		
		// A pooled rect avoids an allocation on each draw and must be released after use. The text
		// area runs from the icon's right edge plus the gap to the right bounds minus padding, at
		// full height.
		Rect tempRect = ViewUtils.RECT_POOL.acquire();
		tempRect.set(menuIcon.getBounds().right + iconGap, 
				getBounds().top, getBounds().right - sidePadding, getBounds().bottom);
		ViewUtils.drawTextInRect(canvas, label, tempRect, Gravity.START, textPaint);
		ViewUtils.RECT_POOL.release(tempRect);
	}

	@Override
	public void setAlpha(int alpha) {
		menuIcon.setAlpha(alpha);
		background.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}
	
	@Override
	public int getIntrinsicHeight() {
		return background.getIntrinsicHeight();
	}
	
	@Override
	public int getIntrinsicWidth() {
		// The float width is truncated, so a 197.6px measurement reports 197.
		return (int) contentWidth;
	}

}
