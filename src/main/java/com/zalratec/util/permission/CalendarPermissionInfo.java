/*
 * Supplies the permission-denied guide dialog with a calendar icon, a description that names the
 * app, and the calendar write and read permissions to check.
 */
package com.zalratec.util.permission;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.readerbase.R;

import app.welfare.checkin.PermissionDeniedGuideDialog.PermissionGuideDescription;

public class CalendarPermissionInfo implements PermissionGuideDescription {
    @Override
    public int getIconRes() {
        return R.drawable.general__permission_calendar_denied_dialog_ic;
    }

    @Override
    public CharSequence getDescription() {
        // The app name from DkEnv fills the format argument of the string resource.
        String description = AppWrapper.getInstance().getString(R.string.general_calendar_events_permission_desc, DkEnv.get().getAppName());
        return String.format(description);
    }

    @Override
    public String[] getPermissions() {
        // A new array is built on each call, so changing one does not affect later calls.
        return new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
    }

    @Override
    public boolean shouldSkipCheck() {
        return false;
    }
}
