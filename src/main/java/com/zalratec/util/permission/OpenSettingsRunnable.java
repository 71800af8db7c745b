/*
 * Opens the system settings screen for this app, launched from whichever activity is on top when
 * it runs.
 */
package com.zalratec.util.permission;

import com.evlerio.core.app.AppWrapper;

import com.zalratec.util.launcher.ActivityLauncher;

public class OpenSettingsRunnable implements Runnable {
    @Override
    public void run() {
        ActivityLauncher.openAppSettings(AppWrapper.getInstance().getTopActivity());
    }

    public OpenSettingsRunnable(RetryRunnable retryRunnable) {
    }
}
