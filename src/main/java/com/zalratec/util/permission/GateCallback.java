/*
 * Sits between a direct permission request and the caller's callback. Success passes straight
 * through, while a denial schedules a RetryRunnable on the main thread that shows the guide dialog
 * using the stored host, description and tracking node.
 */
package com.zalratec.util.permission;

import app.util2.UiThreads;
import app.context.weak.HostActivity;
import app.core.scope.PageTrackNode;
import app.welfare.checkin.PermissionDeniedGuideDialog.PermissionGuideDescription;

public class GateCallback implements PermissionCallback {
    public final PermissionCallback callback;
    public final HostActivity host;
    public final PermissionGuideDescription description;
    public final PageTrackNode track;

    public GateCallback(PermissionCallback permissionCallback, HostActivity hostActivity, PermissionGuideDescription permissionGuideDescription, PageTrackNode pageTrackNode) {
        this.callback = permissionCallback;
        this.host = hostActivity;
        this.description = permissionGuideDescription;
        this.track = pageTrackNode;
    }

    @Override
    public void onSuccess() {
        this.callback.onSuccess();
    }

    @Override
    public void onDenied() {
        // The retry reports its final result to the same wrapped callback.
        UiThreads.postToMain(new RetryRunnable(this));
    }
}
