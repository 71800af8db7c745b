/*
 * Abstract per-user settings store covering loading and saving, sync and read times, check-in
 * count, session id and status flags. The instance in use is kept in a static TypedRegistry. The
 * static helpers turn epoch milliseconds into day numbers counted from the epoch, either in the
 * device time zone or in GMT+8. Two moments on the same calendar day in that zone therefore get
 * the same index.
 */
package account;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;

import java.util.TimeZone;

public abstract class UserSettings implements Payload {

    public abstract void load();
    public abstract void save();
    public abstract void setEnabled(boolean enabled);
    public abstract void setVersion(int version);
    public abstract void setLevel(int level);
    public abstract void setStatus(int status);
    public abstract void setFirstConsumeTime(long time);
    public abstract void setLastSyncTime(long lastSyncTime);
    public abstract void setLastReadTime(long value);
    public abstract void setSignInCount(int signInCount);
    public abstract void setSessionId(String id);
    public abstract long getFirstTopupTime();
    public abstract int getVersion();
    public abstract int getLevel();
    public abstract int getStatus();
    public abstract boolean isEnabled();
    public abstract void post(Runnable r);

    public abstract String getSessionId();
    public abstract String getLatestCheckInDate();
    public abstract int getSignInCount();
    public abstract long getLastSyncTime();
    public abstract long getLastReadTime();
    public abstract boolean isVisible();
    public abstract boolean isSynced();
    public abstract boolean isDirty();
    public abstract boolean isBlocked();
    public abstract boolean isNew();
    public abstract boolean isReadingNotePrivacy();
    public abstract void clearAll();

    public static final TypedRegistry<UserSettings> instances = new TypedRegistry<>();
    public static UserSettings getInstance() { return instances.get(); }

    public static int currentDayLocal() {
        return dayIndexLocal(System.currentTimeMillis());
    }
    public static int dayIndexLocal(long millis) {
        TimeZone local = TimeZone.getDefault();
        // Only the raw offset is added, so daylight saving time is not applied. For example,
        // 90,000,000 ms at offset 0 gives 90,000,000 / 86,400,000 = day 1.
        return (int)((millis + local.getRawOffset()) / 86400000);
    }

    public static int currentDayGmt8() {
        return dayIndexGmt8(System.currentTimeMillis());
    }
    public static int dayIndexGmt8(long millis) {
        TimeZone gmt8 = TimeZone.getTimeZone("GMT+8:00");
        // The raw offset for GMT+8 is 28,800,000 ms. So 57,600,000 ms, which is 16:00 UTC on day
        // 0, becomes 86,400,000 and counts as day 1.
        return (int) ((millis + gmt8.getRawOffset()) / 86400000);
    }
}
