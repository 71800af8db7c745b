/*
 * Shows the guide dialog after a denied GateCallback request, with opening app settings as the
 * dialog's runnable and the original callback receiving the result.
 */
package com.zalratec.util.permission;

public class RetryRunnable implements Runnable {
    public final GateCallback gateCallback;

    public RetryRunnable(GateCallback gateCallback) {
        this.gateCallback = gateCallback;
    }

    @Override
    public void run() {
        PermissionRequester.request(gateCallback.host, gateCallback.description, gateCallback.track, new OpenSettingsRunnable(this), gateCallback.callback);
    }
}
