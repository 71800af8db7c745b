/*
 * A process-wide gate that requests the permissions in requiredPermissions and passes the answer
 * to every waiting PermissionCallback. Callers use getInstance and then requestPermission; while
 * access is not granted, callbacks queue in a CopyOnWriteArrayList. The gate passes itself to
 * PermissionRequest2 as the result callback, so its onSuccess or onDenied notifies the whole queue
 * and then clears it. The granted flag is volatile so that readers on any thread see the latest
 * outcome.
 */
package com.zalratec.util.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;

import app.util2.UiThreads;
import app.context.weak.HostActivity;
import app.util.MiscUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class PermissionGate implements PermissionCallback {
    public static PermissionGate instance;
    public final String[] requiredPermissions = new String[0];
    public volatile boolean granted = false;
    public CopyOnWriteArrayList<PermissionCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * granted starts true only if every listed permission checks as granted against the
     * application context; a thrown error makes it start false.
     */
    public PermissionGate() {
        try {
            boolean allGranted = true;
            for (String permission : this.requiredPermissions) {
                if (ContextCompat.checkSelfPermission(AppWrapper.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            this.granted = allGranted;
        } catch (Throwable th) {
            this.granted = false;
        }
    }

    public static synchronized PermissionGate getInstance() {
        PermissionGate permissionGate;
        synchronized (PermissionGate.class) {
            if (instance == null) {
                instance = new PermissionGate();
            }
            permissionGate = instance;
        }
        return permissionGate;
    }

    public void addCallback(PermissionCallback permissionCallback) {
        if (this.granted) {
            permissionCallback.onSuccess();
        } else {
            // addIfAbsent stops a callback that is already queued from being notified twice.
            this.callbacks.addIfAbsent(permissionCallback);
        }
    }

    public boolean isGranted() {
        return this.granted;
    }

    @Override
    public synchronized void onDenied() {
        this.granted = false;
        Iterator<PermissionCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onDenied();
        }
        this.callbacks.clear();
    }

    @Override
    public synchronized void onSuccess() {
        this.granted = true;
        Iterator<PermissionCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onSuccess();
        }
        this.callbacks.clear();
    }

    public void requestPermission(HostActivity hostActivity, PermissionCallback permissionCallback) {
        if (this.granted) {
            permissionCallback.onSuccess();
            return;
        }
        addCallback(permissionCallback);
        // the system dialog is shown at most once per day; otherwise report denial
        if (MiscUtils.currentDayNumber() > MiscUtils.dayNumberOf(DkEnv.get().getPrefLong(DkEnv.PrivatePref.GLOBAL, "last_permission_dialog", 0L))) {
            new PermissionRequest2(hostActivity, this.requiredPermissions, this).request();
            // The timestamp is saved as soon as the request starts, not when the user answers.
            DkEnv.get().setPrefLong(DkEnv.PrivatePref.GLOBAL, "last_permission_dialog", System.currentTimeMillis());
            DkEnv.get().commitPrefs();
            return;
        }
        // The denial is posted rather than called inline, so callers see it only after
        // requestPermission has returned.
        UiThreads.postToMain(new Runnable() {
            @Override
            public void run() {
                PermissionGate.this.onDenied();
            }
        });
    }
}
