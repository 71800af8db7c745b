/*
 * A two-outcome listener: onSuccess when permissions are granted, onDenied otherwise.
 */
package com.zalratec.util.permission;

public interface PermissionCallback {
    void onDenied();

    void onSuccess();
}
