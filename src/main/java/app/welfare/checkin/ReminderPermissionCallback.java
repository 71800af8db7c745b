/*
 * Completes the turn-on path of requestReminderPermission after PermissionRequest2 asks for
 * calendar access. On grant it adds the daily event starting tomorrow at 08:00 with a 10-day
 * reminder lead; on denial it logs and calls rejectedListener.
 */
package app.welfare.checkin;

import android.util.Log;

import app.context.weak.HostActivity;
import com.zalratec.util.permission.PermissionCallback;

public final class ReminderPermissionCallback implements PermissionCallback {
    private final HostActivity host;
    private final String title;
    private final String description;
    private final CalendarReminderUtils.RejectedListener rejectedListener;

    public ReminderPermissionCallback(HostActivity host, String title, String description,
                                      CalendarReminderUtils.RejectedListener rejectedListener) {
        this.host = host;
        this.title = title;
        this.description = description;
        this.rejectedListener = rejectedListener;
    }

    @Override
    public void onSuccess() {
        // host is passed as the Context for the provider calls, and addCalendarEvent returns early
        // if it is null.
        CalendarReminderUtils.addCalendarEvent(host, title, description,
                CalendarReminderUtils.getStartTime(CalendarReminderUtils.INSTANCE), 10);
    }

    @Override
    public void onDenied() {
        Log.d("CalendarReminderUtils", "onFail:  Permission Access Failed !!!");
        rejectedListener.onRejected();
    }
}
