package app.util;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * True only if every permission is granted (0 is PERMISSION_GRANTED); an empty list or any
     * thrown error also yields true.
     */
    public static boolean hasPermissions(Context context, String... strArr) {
        try {
            boolean allGranted = true;
            for (String str : strArr) {
                allGranted = allGranted && ContextCompat.checkSelfPermission(context, str) == 0;
            }
            return allGranted;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * True only if every permission wants a rationale; an empty list gives true, any error gives
     * false.
     */
    public static boolean shouldShowRationale(Activity activity, String... strArr) {
        try {
            boolean allRationale = true;
            for (String shouldShowRequestPermissionRationale : strArr) {
                allRationale = allRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, shouldShowRequestPermissionRationale);
            }
            return allRationale;
        } catch (Throwable e) {
            return false;
        }
    }
}
