/*
 * Runs one runtime permission request through HostActivity and turns the per-permission results
 * into a single outcome. Calling request starts it. onPermissionsResult then checks each required
 * permission against the returned arrays and calls exactly one of onDenied or onSuccess.
 */
package com.zalratec.util.permission;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.context.weak.HostActivity;

public class PermissionRequest2 implements HostActivity.PermissionCallback {
    public final HostActivity activity;
    public final PermissionCallback callback;
    public final String[] permissions;

    public PermissionRequest2(HostActivity hostActivity, String[] permissions, PermissionCallback permissionCallback) {
        this.activity = hostActivity;
        this.permissions = permissions;
        this.callback = permissionCallback;
    }

    /**
     * Looks the permission up in the parallel result arrays; a permission absent from the
     * results, as in an interrupted request with empty arrays, counts as denied.
     */
    public final boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        int i = 0;
        while (true) {
            if (i >= permissions.length) {
                return false;
            }
            if (TextUtils.equals(permission, permissions[i])) {
                // Assumes grantResults is at least as long as permissions, because the same index
                // reads both arrays.
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            i++;
        }
    }

    @Override
    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        String[] required = this.permissions;
        int length = required.length;
        int i = 0;
        while (i < length) {
            // Stops at the first permission that is not granted, so onSuccess fires only when all
            // of them pass; an empty required list reports success.
            if (!isPermissionGranted(permissions, grantResults, required[i])) {
                this.callback.onDenied();
                return;
            } else {
                i++;
            }
        }
        this.callback.onSuccess();
    }

    public void request() {
        this.activity.requestPermissionsWithCallback(this.permissions, this);
    }
}
