/*
 * For a CoordinatorLayout, turns off the host's scroll behavior and gives each direct AppBarLayout
 * child a listener that reports its state to appBarConfig. Other views are left alone, and any
 * Throwable is caught and printed.
 */
package app.ui.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.kernel.AppBarHost;
import app.ui.listener.AppBarConfig;

/**
 * Helper class to handle behaviors of AppBars.
 */
public class AppBarHelper {
    public static void applyToAppBars(View view, final AppBarHost appBarHost, AppBarConfig appBarConfig) {
        try {
            if (view instanceof CoordinatorLayout) {
                appBarHost.requestScrollBehavior().setScrollEnabled(false);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                int total = coordinatorLayout.getChildCount();
                // Children are visited last to first; this only sets the order the listeners are
                // added in.
                for (int i = total - 1; i >= 0; i--) {
                    final View child = coordinatorLayout.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        // Reports whether the app bar is fully expanded and whether it is fully collapsed.
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // With a total scroll range of 200, offset 0 gives expanded true
                                // and collapsed false, offset -100 gives both false, and offset
                                // -200 gives collapsed true.
                                appBarConfig.updateAppBarState(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }

        } catch (Throwable t) {
            // Failures are printed and swallowed, so a partial setup may stay in place.
            t.printStackTrace();
        }
    }
}
