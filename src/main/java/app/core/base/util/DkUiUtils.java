package app.core.base.util;

import android.content.Context;

import com.evlerio.reader.common.ui.CommonUi;

public abstract class DkUiUtils extends CommonUi {

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * A list may be pulled past either end by up to a quarter of the screen height.
     */
    public static int getMaxOverScrollHeight(Context context) {
        return getScreenHeight(context) / 4;
    }
}
