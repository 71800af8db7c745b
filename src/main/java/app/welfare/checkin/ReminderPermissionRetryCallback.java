/*
 * Completes the turn-off path of requestReminderPermission. Once calendar access is granted, it
 * deletes every event whose title matches; on denial it logs and calls rejectedListener. Only the
 * title is kept, because deletion matches on the title alone.
 */
package app.welfare.checkin;

import android.util.Log;

import app.context.weak.HostActivity;
import com.zalratec.util.permission.PermissionCallback;

public final class ReminderPermissionRetryCallback implements PermissionCallback {
    private final HostActivity host;
    private final String title;
    private final CalendarReminderUtils.RejectedListener rejectedListener;

    public ReminderPermissionRetryCallback(HostActivity host, String title,
                                           CalendarReminderUtils.RejectedListener rejectedListener) {
        this.host = host;
        this.title = title;
        this.rejectedListener = rejectedListener;
    }

    @Override
    public void onSuccess() {
        CalendarReminderUtils.INSTANCE.deleteReminderEvent(host, title);
    }

    @Override
    public void onDenied() {
        Log.d("CalendarReminderUtils", "onFail:  Permission Access Failed !!!");
        rejectedListener.onRejected();
    }
}
