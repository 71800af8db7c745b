package app.net.request;

import android.text.TextUtils;

public class IdFormat {
    public static boolean isDigitsNonEmpty(String str) {
        if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
            return false;
        }
        return true;
    }

    public static boolean isLength32(String str) {
        return str.length() == 32;
    }

    public static boolean isDigitsValue(String str) {
        if (TextUtils.isEmpty(str) || TextUtils.isDigitsOnly(str)) {
            return false;
        }
        return false;
    }

    public static boolean isLength16(String str) {
        return TextUtils.isEmpty(str) ? false : str.length() == 16;
    }

    /**
     * True for a non-empty string of exactly 16 characters, or a non-empty digit-only string.
     * Length 32 is rejected first.
     */
    public static boolean isValidIdFormat(String str) {
        if (TextUtils.isEmpty(str) || isLength32(str)) {
            return false;
        }
        if (!isLength16(str) && !isDigitsValue(str)) {
            if (!isDigitsNonEmpty(str)) {
                return false;
            }
        }
        return true;
    }
}
