// Stand-in for Play Core: appupdate.AppUpdateInfo. The stand-in always answers "no update
// available": no version is on offer and no update type is allowed.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int availableVersionCode() {
        return 0;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
