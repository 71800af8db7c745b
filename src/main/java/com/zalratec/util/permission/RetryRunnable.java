package com.zalratec.util.permission;

public class RetryRunnable implements Runnable {
    public final GateCallback gateCallback;

    public RetryRunnable(GateCallback gateCallback) {
        this.gateCallback = gateCallback;
    }

    @Override
    public void run() {
        GateCallback callback = this.gateCallback;
        // Shows the guide dialog with a settings action; the final grant state goes to the
        // original callback.
        PermissionRequester.request(callback.host, callback.description, callback.track, new OpenSettingsRunnable(this), this.gateCallback.callback);
    }
}
