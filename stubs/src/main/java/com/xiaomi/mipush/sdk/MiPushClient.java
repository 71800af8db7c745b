// Stand-in for the MiPush SDK: MiPushClient. No push server is reached; registering gives a
// registration id made on this device; enable/disable have no server to tell.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public final class MiPushClient {
    private static String regId;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static void enablePush(Context context) {
    }

    public static void disablePush(Context context) {
    }
}
