package com.zalratec.util.permission;

import android.text.TextUtils;

import app.context.weak.HostActivity;

public class PermissionRequest2 implements HostActivity.PermissionCallback {
    public final HostActivity activity;
    public final PermissionCallback callback;
    public final String[] permissions;

    public PermissionRequest2(HostActivity hostActivity, String[] strArr, PermissionCallback permissionCallback) {
        this.activity = hostActivity;
        this.permissions = strArr;
        this.callback = permissionCallback;
    }

    /**
     * Looks the permission up in the parallel result arrays; 0 is PERMISSION_GRANTED, and a
     * permission absent from the results, as in an interrupted request with empty arrays, counts
     * as denied.
     */
    public final boolean isPermissionGranted(String[] strArr, int[] iArr, String permission) {
        int i = 0;
        while (true) {
            if (i >= strArr.length) {
                return false;
            }
            if (TextUtils.equals(permission, strArr[i])) {
                return iArr[i] == 0;
            }
            i++;
        }
    }

    @Override
    public void onPermissionsResult(String[] strArr, int[] iArr) {
        // Every requested permission must be granted; the first missing one reports denial and
        // stops. An empty request succeeds.
        String[] required = this.permissions;
        int length = required.length;
        int i = 0;
        while (i < length) {
            if (!isPermissionGranted(strArr, iArr, required[i])) {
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
