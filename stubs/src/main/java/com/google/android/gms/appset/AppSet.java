// Stand-in for Google Play services App Set: AppSet. The client answers one app set id, made up
// once per process.
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSet {
    private static final AppSetIdInfo INFO = new AppSetIdInfo(UUID.randomUUID().toString());

    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return () -> Tasks.forResult(INFO);
    }
}
