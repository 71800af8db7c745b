/*
 * Wraps the AndroidX permission checks for several permissions at once, combining the answers with
 * a logical AND and catching any Throwable.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * True only if every permission is granted; an empty list or any thrown error also yields
     * true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        try {
            boolean allGranted = true;
            for (String permission : permissions) {
                // Once one permission fails, the && short-circuits and the remaining permissions
                // are not checked.
                allGranted = allGranted && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return allGranted;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Returns true only when every permission wants a rationale; an empty list gives true and a
     * thrown error gives false.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        try {
            boolean allRationale = true;
            for (String permission : permissions) {
                allRationale = allRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            return allRationale;
        } catch (Throwable e) {
            return false;
        }
    }
}
