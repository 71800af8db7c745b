/*
 * Adds two page-push operations to a navigator: a plain one and a smooth one that also takes a
 * Runnable. Both return a boolean.
 */
package reader.overlay;

import app.context.weak.ContextFeature;
import app.context.weak.ActivityCallbacks;
import app.context.weak.Navigator;

public interface PageNavigator extends ContextFeature, Navigator {
    boolean pushPage(ActivityCallbacks activityCallbacks);

    boolean pushPageSmoothly(ActivityCallbacks activityCallbacks, Runnable runnable);
}
