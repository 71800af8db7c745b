/*
 * Applies the theme's bottom page padding to a view on platform versions before Android 11 (API
 * 30). On newer versions, or when the feature or view is null, nothing changes.
 */
package app.store.feed;

import android.os.Build;
import android.view.View;

import com.evlerio.reader.ReaderFeature;

public class BottomPaddingHelper {

    /**
     * android 11 以下为 view 设置主题的底部 padding
     */
    public static void applyBottomPadding(ReaderFeature feature, View view) {
        if (feature == null || view == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return;
        }

        int padding = feature.getTheme().getPagePaddingBottom();
        // Left, top and right padding are set to zero, not kept.
        view.setPadding(0, 0, 0, padding);
    }
}
