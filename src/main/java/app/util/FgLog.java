package app.util;

import android.util.Log;

public final class FgLog {
    public static final FgLog INSTANCE = new FgLog();
    /**
     * Checked once at class load; later property changes are not seen.
     */
    public static final boolean enabled = Log.isLoggable("FG_LOG", Log.VERBOSE);
    public static final String TAG = "FG_LOG";

    public final boolean isEnabled() {
        return enabled;
    }

    public final void log(String tag, String msg) {
        if (isEnabled()) {
            Log.d(TAG, tag + ": " + msg);
        }
    }
}
