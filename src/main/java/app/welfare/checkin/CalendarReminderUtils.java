/*
 * Manages a daily check-in reminder in the Android calendar provider. requestReminderPermission is
 * the entry point: with checkPermission set it adds a recurring event, and otherwise it deletes
 * the events whose title matches. When calendar permission is missing, it asks through
 * PermissionRequest2 and passes the outcome to ReminderPermissionCallback or
 * ReminderPermissionRetryCallback. Adding an event first resolves a calendar id through
 * ensureCalendarId, which queries the provider, creates a local calendar account if none is found
 * and queries again. The reminder flag in DkReaderEnv records whether the last add or delete left
 * a reminder in place.
 */
package app.welfare.checkin;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.readerbase.R;

import app.context.weak.ActivityChecks;
import app.context.weak.HostActivity;
import app.core.scope.PageTrackNode;
import app.util.PermissionUtils;
import com.zalratec.util.permission.PermissionRequest2;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日历提醒
 */
public final class CalendarReminderUtils {
    public static final CalendarReminderUtils INSTANCE = new CalendarReminderUtils();

    /**
     * All three names are the app name from DkEnv, read once when the class loads;
     * createCalendarAccount writes them into the calendar row.
     */
    public static final String appName = DkEnv.get().getAppName();
    public static final String accountName = DkEnv.get().getAppName();
    public static final String calendarDisplayName = DkEnv.get().getAppName();

    /**
     * 权限拒绝监听器
     */
    public interface RejectedListener {
        void onRejected();
    }

    /**
     * Static bridge used by ReminderPermissionCallback; it returns getNextReminderTime of the
     * given object, which is tomorrow at 08:00 local time.
     */
    public static long getStartTime(CalendarReminderUtils calendarReminderUtils) {
        // 首次提醒时间
        return calendarReminderUtils.getNextReminderTime();
    }

    /**
     * Does nothing when context is null or when no calendar id can be found or created.
     * reminderTime becomes the event start and the end is ten minutes later. advanceTime counts
     * days and is turned into reminder minutes, so 10 days gives 10 * 24 * 60 = 14400 minutes
     * before the start.
     */
    public static void addCalendarEvent(Context context, String title, String description, long reminderTime, int advanceTime) {
        if (context == null) {
            return;
        }

        // 获取日历账户id（此处获取的是第一个日历账户的id，正常可以判断名称获取自己指定的账户）
        int calID = INSTANCE.ensureCalendarId(context);
        if (calID < 0) {
            //没有账户就返回
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(reminderTime);
        long start = calendar.getTime().getTime();
        // 10 * 60 * 1000 ms = 600000 ms, which makes a ten-minute event.
        calendar.setTimeInMillis(start + 10 * 60 * 1000);

        long end = calendar.getTime().getTime();

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calID);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//闹铃
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        // The rule repeats the event every day up to the fixed UNTIL bound in UTC, so no
        // occurrences are produced after that bound.
        String rule = "FREQ=DAILY;INTERVAL=1;UNTIL=20221226T000000Z";//每天循环 有效期至2022年12月26日
        event.put(CalendarContract.Events.RRULE, rule);

        // 插入事件
        Uri newEvent = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event);
        // A null Uri means the provider did not store the event. The method then returns without
        // adding a reminder or changing the reminder flag.
        if (newEvent == null) {
            return;
        }
        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder row is tied to the new event by the id parsed from the last path segment of
        // the inserted Uri.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // 提前advanceTime天有提醒
        values.put(CalendarContract.Reminders.MINUTES, advanceTime * 24 * 60);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(
                Uri.parse("content://com.android.calendar/reminders"), values);
        // The flag records only whether the reminder row was inserted; the event stays in the
        // calendar either way.
        if (uri == null) {
            DkReaderEnv.get().setCalendarReminder(false);
        } else {
            DkReaderEnv.get().setCalendarReminder(true);
        }
    }

    /**
     * create calendar account and return calendar account id
     */
    public long createCalendarAccount(Context context) {
        // Returns -1 when the insert yields no Uri, and otherwise the id parsed from the returned
        // Uri.
        long existId = -1;
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, appName);   //日历程序
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);  //日历账户名称
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "Reminder");  //账户类型
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);//日历账户显示用户名
        value.put(CalendarContract.Calendars.VISIBLE, 1);   //是否显示
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);  //日历颜色
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);//日历权限
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);  //设置是否同步
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID()); //时区
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);  //拥有者账户
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);  //权限，只有同步才设置。其他的不管

        Uri calendarUri = Uri.parse("content://com.android.calendar/calendars");
        // Inserting a calendar needs the sync-adapter caller flag plus the account name and type
        // as query parameters. The type here is the local string Reminder, which matches the row
        // values.
        Uri insertedUri = context.getContentResolver().insert(calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "Reminder")
                .build(), value);
        if (insertedUri != null) {
            existId = ContentUris.parseId(insertedUri);
        }
        return existId;
    }

    /**
     * 申请读写日历权限
     *
     * @param rejectedListener 权限被拒绝时回调
     */
    public void requestReminderPermission(Activity activity, boolean checkPermission, PageTrackNode trackNode, RejectedListener rejectedListener) {
        // Returns silently if the activity is not valid or is not a HostActivity. The title and
        // description are formatted with the app name, and the title is also the key that
        // deleteReminderEvent matches on.
        if (!ActivityChecks.isValid(activity)) {
            return;
        }
        HostActivity host = ActivityChecks.asHostActivity(activity);
        if (host == null) {
            return;
        }

        String calendarTitle = String.format(host.getResources().getString(R.string.personal__check_in_calendar_title), DkEnv.get().getAppName());
        String calendarDesc = String.format(host.getResources().getString(R.string.personal__check_in_calendar_description), DkEnv.get().getAppName());

        boolean permissionAllowed = PermissionUtils.hasPermissions(host, Manifest.permission.WRITE_CALENDAR);

        // checkPermission true turns the reminder on. With write permission the event is added at
        // once with a 10-day reminder lead. Without it, PermissionRequest2 asks only when the
        // system would show a rationale; otherwise rejectedListener is called at once, so it must
        // be non-null on this path.
        if (checkPermission) {
            if (permissionAllowed) {
                addCalendarEvent(host, calendarTitle, calendarDesc, getNextReminderTime(), 10);
            } else {
                final boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(host,
                        Manifest.permission.WRITE_CALENDAR);
                if (shouldShowRationale) {
                    // permission is Denied/Rejected
                    new PermissionRequest2(host, new String[]{Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR}, new ReminderPermissionCallback(host, calendarTitle, calendarDesc, rejectedListener)).request();
                } else {
                    Log.d("CalendarReminderUtils", "showRequestDialog is false !  Permission Access Failed !!!");
                    rejectedListener.onRejected();
                }
            }
            return;
        }

        // The turn-off path: when permission is already held, the matching events are deleted
        // directly.
        if (permissionAllowed) {
            // 删除日历
            deleteReminderEvent(host, calendarTitle);
        } else {
            // The system permission dialog is requested with code 1 before the rationale check. On
            // the rationale branch PermissionRequest2 asks again, and if that succeeds
            // ReminderPermissionRetryCallback deletes the events.
            ActivityCompat.requestPermissions(host, new String[]{
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
            }, 1);
            final boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(host,
                    Manifest.permission.WRITE_CALENDAR);
            if (shouldShowRationale) {
                new PermissionRequest2(host, new String[]{Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR}, new ReminderPermissionRetryCallback(host, calendarTitle, rejectedListener)).request();
            } else {
                rejectedListener.onRejected();
            }
        }
    }

    /**
     * ensure calendar id exist and return the first calendar id (if not exist, create one)
     */
    public int ensureCalendarId(Context context) {
        // Takes the first calendar that the provider lists. Only when none exists does it create
        // an account, and it then queries again instead of using the insert id, so the result is
        // whichever row the query now lists first.
        int existId = queryCalendarId(context);
        if (existId < 0) {
            long id = createCalendarAccount(context);
            if (id >= 0) {
                existId = queryCalendarId(context);
            } else {
                existId = -1;
            }
        }
        return existId;
    }

    /**
     * query calendar ID from database, return the first ID for the moment
     */
    public int queryCalendarId(Context context) {
        // Returns -1 when the query gives a null cursor, returns no rows, or throws. Otherwise it
        // returns the _ID of the first row; the query has no account filter, so that row may be
        // any calendar the provider returns.
        int id = -1;
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"),
                null, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Scans every event in the provider and deletes each one whose title equals title; a null or
     * empty title matches none. The flag ends false on a null cursor or after a full scan. It is
     * set true only when a delete returns -1, which also stops the scan. Exceptions are printed
     * and leave the flag unchanged.
     */
    public void deleteReminderEvent(Context context, String title) {
        final String CALENDER_EVENT_URL = "content://com.android.calendar/events";
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
        try {
            if (cursor == null) {//查询返回空值
                DkReaderEnv.get().setCalendarReminder(false);
                return;
            }
            int count = cursor.getCount();//获取计数器
            if (count > 0) { //存在现有事件
                cursor.moveToFirst();

                for (int i = 0; i < count; i++) {
                    String label = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    if (!TextUtils.isEmpty(title) && title.equals(label)) {
                        int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));//取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            //事件删除失败
                            DkReaderEnv.get().setCalendarReminder(true);
                            return;
                        }
                    }
                    // The cursor moves on each pass whether or not the row matched, so the loop
                    // visits count rows.
                    cursor.moveToNext();
                }
            }
            // 该提醒事件被标记为删除，没在日历提醒内找到
            DkReaderEnv.get().setCalendarReminder(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //首个提醒时间
    public long getNextReminderTime() {
        // Tomorrow at 08:00:00.000 local time; for example, a call at 23:30 on the 5th returns
        // 08:00 on the 6th. The fields are set one by one and resolved when getTimeInMillis is
        // called.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
