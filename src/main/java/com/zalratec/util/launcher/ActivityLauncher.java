package com.zalratec.util.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.diagnostic.Logger;

/**
 * Starts activities from an activity that may already be gone. A null activity starts nothing,
 * and an intent that no app handles is logged instead of crashing. Each method returns whether
 * the start was made.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static boolean startActivity(Activity activity, Intent intent) {
        if (activity == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.get().log(LogLevel.WARNING, "launcher", "no activity for " + intent, e);
            return false;
        }
    }

    public static boolean launch(Activity activity, Intent intent) {
        return startActivity(activity, intent);
    }

    public static boolean start(Activity activity, Intent intent) {
        return startActivity(activity, intent);
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.get().log(LogLevel.WARNING, "launcher", "no activity for " + intent, e);
            return false;
        }
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    public static boolean openAppSettings(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        return startActivity(activity, intent);
    }

    public static boolean launch(Activity activity) {
        return openAppSettings(activity);
    }
}
