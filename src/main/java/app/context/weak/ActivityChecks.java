package app.context.weak;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity or application behind a context and tells whether an activity can still be
 * used.
 */
public final class ActivityChecks {

    private ActivityChecks() {
    }

    /**
     * An activity is alive while it is neither finishing nor destroyed; null is never alive.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isUsable(Activity activity) {
        return isAlive(activity);
    }

    public static boolean isValid(Activity activity) {
        return isAlive(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return isAlive(activity);
    }

    public static boolean isActive(Activity activity) {
        return isAlive(activity);
    }

    public static boolean isActivityAlive(Context context) {
        return isAlive(findActivity(context));
    }

    /**
     * A context is valid when the activity behind it is alive, or when no activity stands behind
     * it at all (an application or service context).
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        return activity == null || isAlive(activity);
    }

    /**
     * Walks the wrapper chain down to the first activity; null when there is none.
     */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return findActivity(context);
    }

    public static HostActivity findHostActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    public static HostActivity asHost(Activity activity) {
        return findHostActivity(activity);
    }

    public static HostActivity asHostActivity(Activity activity) {
        return findHostActivity(activity);
    }

    public static Application getApplication(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Application) {
            return (Application) context;
        }
        Activity activity = findActivity(context);
        if (activity != null && activity.getApplication() != null) {
            return activity.getApplication();
        }
        return (Application) context.getApplicationContext();
    }
}
