/*
 * Shows the permission-denied guide dialog and requests permissions through the app's own flows.
 * requestInternal shows PermissionDeniedGuideDialog with a caller Runnable and, when the dialog is
 * dismissed, rechecks the permissions to decide which result callback to call. requestWithSettings
 * chooses between that dialog and a direct system request. A denied direct request comes back here
 * through GateCallback and RetryRunnable.
 */
package com.zalratec.util.permission;

import android.app.Activity;

import com.evlerio.core.app.AppWrapper;

import app.core.view.BaseDialog;
import app.context.weak.ActivityChecks;
import app.context.weak.HostActivity;
import app.core.scope.PageTrackNode;
import app.welfare.checkin.PermissionDeniedGuideDialog;
import app.welfare.checkin.PermissionDeniedGuideDialog.PermissionGuideDescription;
import app.util.PermissionUtils;
import com.zalratec.util.launcher.ActivityLauncher;

public class PermissionRequester {
    public static void request(HostActivity hostActivity, PermissionGuideDescription permissionGuideDescription, PageTrackNode pageTrackNode, Runnable runnable, PermissionCallback permissionCallback) {
        requestInternal(hostActivity, permissionGuideDescription, pageTrackNode, runnable, permissionCallback);
    }

    public static void requestInternal(HostActivity hostActivity, PermissionGuideDescription permissionGuideDescription, PageTrackNode pageTrackNode, Runnable runnable, PermissionCallback permissionCallback) {
        BaseDialog permissionDeniedGuideDialog = new PermissionDeniedGuideDialog(hostActivity, permissionGuideDescription, pageTrackNode, runnable);
        // report the outcome once the guide dialog goes away
        permissionDeniedGuideDialog.addOnDismissListener(dialog -> {
            // The outcome comes from the real permission state at dismissal, not from what the
            // user tapped, so any grant made before the dialog closes counts as success.
            if (PermissionUtils.hasPermissions(hostActivity, permissionGuideDescription.getPermissions())) {
                permissionCallback.onSuccess();
            } else {
                permissionCallback.onDenied();
            }
        });
        permissionDeniedGuideDialog.show();
    }

    public static void requestWithSettings(PermissionGuideDescription permissionGuideDescription, final PageTrackNode pageTrackNode, PermissionCallback permissionCallback) {
        Activity topActivity = AppWrapper.getInstance().getTopActivity();
        // If the top activity is gone or is not a HostActivity, nothing is shown and the callback
        // is never called.
        if (ActivityChecks.isAlive(topActivity) && (topActivity instanceof HostActivity)) {
            final HostActivity hostActivity = (HostActivity) topActivity;
            // When the system wants a rationale, the guide dialog appears before any system
            // prompt.
            if (PermissionUtils.shouldShowRationale(topActivity, permissionGuideDescription.getPermissions())) {
                requestInternal(hostActivity, permissionGuideDescription, pageTrackNode, new Runnable() {
                    @Override
                    public void run() {
                        // This is checked again when the runnable runs: if a rationale is still
                        // wanted, it asks again with the system prompt; otherwise it opens the app
                        // settings screen.
                        if (PermissionUtils.shouldShowRationale(topActivity, permissionGuideDescription.getPermissions())) {
                            // The inner request's own result is ignored; the dismiss listener
                            // above reports the outcome.
                            new PermissionRequest2(hostActivity, permissionGuideDescription.getPermissions(), new PermissionCallback() {
                                @Override
                                public void onDenied() {
                                }

                                @Override
                                public void onSuccess() {
                                }
                            }).request();
                        } else {
                            ActivityLauncher.openAppSettings(AppWrapper.getInstance().getTopActivity());
                        }
                    }
                }, permissionCallback);
            } else {
                // When no rationale is wanted, the system prompt comes first, and a denial then
                // reaches the guide dialog through GateCallback.
                new PermissionRequest2(hostActivity, permissionGuideDescription.getPermissions(), new GateCallback(permissionCallback, hostActivity, permissionGuideDescription, pageTrackNode)).request();
            }
        }
    }
}
