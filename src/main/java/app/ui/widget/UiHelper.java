/*
 * Static helpers for the soft keyboard, screen orientation, duration text and side margins; each
 * works only from the Context or Activity it is given and keeps no state.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evlerio.reader.common.ui.CommonUi;

import app.core.view.ViewUtils;
import app.util.FileUtil;

public abstract class UiHelper extends CommonUi {

    public static void hideSoftInput(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding is skipped unless the input method manager reports itself active; a null
            // context or view makes the whole call do nothing.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置屏幕的方向
     *
     * @param activity    Activity的对象
     * @param orientation 方向的值
     * @return 上一个方向的值
     */
    public static int setScreenOrientation(Activity activity, int orientation) {
        if (activity == null) {
            // -1 is returned in place of a previous orientation when there is no activity.
            return -1;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Below JELLY_BEAN_MR2, user landscape and user portrait are replaced by sensor
            // landscape and sensor portrait before being applied.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {  // 适配
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        }
        // The old value is read before the new one is set, so callers can restore it later.
        int oldOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(orientation);
        return oldOrientation;
    }

    public static void showSoftInput(Context context, EditText edit) {
        if (context != null && edit != null) {
            edit.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit, 0);
        }
    }

    static public String formatDuration(Context context, long milliseconds,
                                         int digitalFormatId) {
        // Sub-second remainders are truncated; 3,725,000 ms gives 3725 s, which splits into 1
        // hour, (3725 % 3600) / 60 = 2 minutes and 5 seconds, formatted as 01, 02 and 05.
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / (60 * 60);
        String hoursText = String.valueOf(hours);
        if (hours < 10) {
            hoursText = "0" + hoursText;
        }

        long totalMinutes = (totalSeconds % (60 * 60)) / 60;
        String minutesText = String.valueOf(totalMinutes);
        if (totalMinutes < 10) {
            minutesText = "0" + minutesText;
        }

        long second = totalSeconds % 60;
        String secondText = String.valueOf(second);
        if (second < 10) {
            secondText = "0" + secondText;
        }

        // The format resource receives the three padded strings in hours, minutes, seconds order.
        String digitalFormat = context.getResources().getString(digitalFormatId);
        return String.format(digitalFormat, hoursText, minutesText,
                secondText);
    }

    static public int computeMarginForRatio(Context context, int width, float ratio) {
        // Ratios of 1 or more, and NaN, which Float.compare ranks above every number, give no
        // margin.
        if (Float.compare(ratio, 1.0f) < 0) {
            boolean landscape = FileUtil.isLandscape(context);
            if (landscape) {
                return width / 2;
            } else {
                // The content size is at least 420 dp, and if that leaves less than 40 dp the
                // margin is 40 dp instead. At density 1 with width 800 and ratio 0.6, size is 480
                // and the margin 320; with width 450, size 420 exceeds 410, so the margin is 40.
                int size = Math.max(Math.round(width * ratio),
                        ViewUtils.dpToPx(context, 420));
                int margin = 0;
                if (size > (width - ViewUtils.dpToPx(context, 40))) {
                    margin = ViewUtils.dpToPx(context, 40);
                } else {
                    margin = width - size;
                }
                return margin;
            }
        }
        return 0;
    }
}
