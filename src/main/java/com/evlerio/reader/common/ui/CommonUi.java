/*
 * Computes the physical screen diagonal in inches from pixel counts and per-axis density, then
 * uses it for a large-screen test and to pick a size band.
 */
package com.evlerio.reader.common.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import app.core.view.ViewUtils;

public abstract class CommonUi extends ViewUtils {

	public static enum ScreenType {
		SMALL, MEDIUM, LARGE, XLARGE, XXLARGE
	}

	public static boolean isLargeScreen(Context context) {
		double sizeInches = getScreenSizeInches(context);
		// The cutoff here is strict at 6.7, so a 6.75-inch screen counts as large here but is
		// still classed LARGE by getScreenType.
		return sizeInches > 6.7;
	}

	public static double getScreenSizeInches(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Each side is its pixel count divided by that axis's dpi. For example, 1080x2400 at 400
		// dpi gives sides of 2.7 and 6.0 inches, and a diagonal of about 6.58.
		return Math.sqrt(Math.pow(dm.widthPixels / ViewUtils.getXDpi(context), 2) + Math.pow(dm.heightPixels / ViewUtils.getYDpi(context), 2));
	}

	public static ScreenType getScreenType(Context context) {
		double sizeInches = getScreenSizeInches(context);
		// Band edges are inclusive: exactly 4.5 is SMALL, exactly 6.8 is LARGE, and only values
		// above 8 reach XXLARGE.
		if (Double.compare(sizeInches, 4.5) <= 0) {
			return ScreenType.SMALL;
		} else if (Double.compare(sizeInches, 5.2) <= 0) {
			return ScreenType.MEDIUM;
		} else if (Double.compare(sizeInches, 6.8) <= 0) {
			return ScreenType.LARGE;
		} else if (Double.compare(sizeInches, 8) <= 0) {
			return ScreenType.XLARGE;
		} else {
			return ScreenType.XXLARGE;
		}
	}
}
