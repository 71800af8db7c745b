/*
 * Static helpers that convert dp and sp to pixels with a context's display metrics and left-pad
 * small numbers with a zero.
 */
package reader.settings;

import android.content.Context;

public final class DensityUtils {


    public static int dpToPx(Context context, float dpValue) {
        if (dpValue <= 0)
            return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int)(dpValue * scale + 0.5f);
    }


    public static float spToPx(Context context, float spValue) {
        if (spValue <= 0)
            return 0;
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }


    public static String formatTwoDigits(int value) {
        if (value > 99)
            return String.valueOf(value / 10);
        else
            return value > 9 ? String.valueOf(value) : "0" + value;
    }


    /**
     * Pads only values below 10: 7 gives "07", 42 gives "42".
     */
    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
