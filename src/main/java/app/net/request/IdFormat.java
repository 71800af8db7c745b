/*
 * Static checks on identifier strings. isValidIdFormat combines them to accept a 16-character id
 * or a digit-only id, and to reject any 32-character id.
 */
package app.net.request;

import android.text.TextUtils;

public class IdFormat {
    /**
     * Null and empty both return false; "0042" returns true and "42a" returns false.
     */
    public static boolean isDigitsNonEmpty(String id) {
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
            return false;
        }
        return true;
    }

    public static boolean isLength32(String id) {
        return id.length() == 32;
    }

    public static boolean isDigitsValue(String id) {
        if (TextUtils.isEmpty(id) || TextUtils.isDigitsOnly(id)) {
            return false;
        }
        return false;
    }

    public static boolean isLength16(String id) {
        // Unlike isLength32, a null id returns false here instead of being dereferenced.
        return TextUtils.isEmpty(id) ? false : id.length() == 16;
    }

    /**
     * True for a non-empty string of exactly 16 characters, or a non-empty digit-only string.
     * Length 32 is rejected first.
     */
    public static boolean isValidIdFormat(String id) {
        // A 32-digit string is rejected here even though it is all digits. Doing the empty check
        // first also keeps null away from isLength32.
        if (TextUtils.isEmpty(id) || isLength32(id)) {
            return false;
        }
        if (!isLength16(id) && !isDigitsValue(id)) {
            if (!isDigitsNonEmpty(id)) {
                return false;
            }
        }
        return true;
    }
}
