/*
 * Holds process-wide first-charge state in static fields: a cycle length from cloud config, the
 * latest server status item, and a countdown deadline on the elapsed-realtime clock. updateStatus
 * replaces the status and starts a new deadline only once the previous one has run out. The
 * display checks combine the cycle length with active-day counts and values kept in user settings.
 */
package app.store.firstcharge;

import android.os.SystemClock;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.store.data.FirstChargeStatusItem;

import account.UserSettings;
import reader.cloudconfig.CloudConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class FirstChargeManager {

    public static final FirstChargeManager INSTANCE;

    /**
     * 云配置的间隔天数，不在 1..100 之间时取 3
     */
    public static final int cycleDays;

    public static FirstChargeStatusItem statusItem;

    public static long deadlineMillis;

    static {
        FirstChargeManager firstChargeManager = new FirstChargeManager();
        INSTANCE = firstChargeManager;
        int configuredDays = CloudConfigManager.getInstance().getCloudConfig().firstChargeIntervalDays;
        // Configured values from 1 to 100 are used as they are. Zero, negatives, or 101 and above
        // fall back to 3. The config is read twice, and the stored value comes from the second
        // read.
        cycleDays = 1 <= configuredDays && configuredDays < 101 ? CloudConfigManager.getInstance().getCloudConfig().firstChargeIntervalDays : 3;
        statusItem = new FirstChargeStatusItem();
        deadlineMillis = -1L;
    }

    public final boolean shouldShowToday() {
        // Nothing is shown unless the current local day number is past the value from
        // getLevel().
        if (UserSettings.currentDayLocal() > UserSettings.getInstance().getLevel()) {
            int totalActiveDays = DkEnv.get().getTotalActiveDays();
            UserSettings.getInstance().isSynced();
            if (DkEnv.get().isNewUser()) {
                // New users store their current phase. For example, 7 active days with a 3-day
                // cycle stores 1, so later checks match again at 10, 13 and so on.
                UserSettings.getInstance().setStatus(totalActiveDays % cycleDays);
                return true;
            }
            // Others see it when their phase matches the stored getStatus() value.
            if (totalActiveDays % cycleDays == UserSettings.getInstance().getStatus()) {
                return true;
            }
        }
        return false;
    }

    public final String getMaxDiscountRatio() {
        return statusItem.getFirstChargeMaxDiscountRatio();
    }

    public final long getCountdownMillis() {
        long deadline = deadlineMillis;
        // A deadline of -1, or any deadline already passed, gives 0. Otherwise the result is the
        // remaining milliseconds, e.g. a deadline 5000 ms ahead returns 5000.
        return deadline > SystemClock.elapsedRealtime() ? deadlineMillis - SystemClock.elapsedRealtime() : 0L;
    }

    public final boolean shouldShowOnActivationDay() {
        return DkEnv.get().getActivatedDayCount() % cycleDays == 0 && UserSettings.getInstance().isBlocked();
    }

    public final boolean isExpiringSoon() {
        if (!UserSettings.getInstance().isVisible() || UserSettings.currentDayLocal() <= UserSettings.getInstance().getSignInCount()) {
            return false;
        }
        // 43200 seconds is 12 hours, so the offer counts as expiring once at most that much time
        // is left.
        return statusItem.getFirstChargeSecondLeft() <= 43200;
    }

    public final void resetCountdown() {
        deadlineMillis = -1L;
    }

    public final void updateStatus(FirstChargeStatusItem firstChargeStatusItem) {
        Intrinsics.checkNotNullParameter(firstChargeStatusItem, "item");
        statusItem = firstChargeStatusItem;
        // Only an unset or expired deadline is replaced, so repeated updates during a running
        // countdown do not restart it. With 3600 seconds left, the deadline is set 3,600,000 ms
        // from now.
        if (deadlineMillis <= SystemClock.elapsedRealtime()) {
            deadlineMillis = (firstChargeStatusItem.getFirstChargeSecondLeft() * 1000) + SystemClock.elapsedRealtime();
        }
        // The settings flag is enabled only when the status value equals 1.
        UserSettings.getInstance().setEnabled(statusItem.getFirstChargeStatus() == 1);
    }
}
