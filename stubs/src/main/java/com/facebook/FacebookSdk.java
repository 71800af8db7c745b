// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): FacebookSdk. Only remembers
// that it was initialised; nothing reaches Facebook.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean initialized;
    private static volatile boolean autoInitEnabled;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized void sdkInitialize(Context context) {
        initialized = true;
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void fullyInitialize() {
        autoInitEnabled = true;
    }
}
