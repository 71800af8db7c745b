/*
 * Holds the timestamps, flags and three optional timers for one app launch, and reports through
 * its parent only once the launch timer has a value. setUserId fixes the first non-null user id.
 * recordLaunchTime then sets the launch timer from the inherited elapsedTime, minus the account,
 * ready and login times, but only for that same user.
 */
package app.analytics;

import android.text.TextUtils;

import app.util2.OptionalValue;

public class AppLaunchState extends LaunchStateBase {
    public long appInitStart;
    public long appInitEnd;
    public long bgInitStart;
    public long bgInitEnd;
    public long launchStart;
    public long launchEnd;
    public long loginTime;
    public long loginEndTime;
    public long pageTime;
    public long accountTime;
    public long readyTime;
    public long appStartTime;
    public long initTime;
    public long privacyStartTime;
    public long privacyEndTime;
    public long privacyDuration;
    public long splashStartTime;
    public long splashEndTime;
    public long splashDuration;
    public boolean coldLaunch;
    public boolean isColdStart = false;
    public boolean isNotFromBackground = true;
    public String userId = null;
    /**
     * The store tab shown when the launch began and the one whose page finished loading.
     */
    public String startTab = null;
    public String finishTab = null;

    public OptionalValue<Long> appInitTimer = new OptionalValue<>();
    public OptionalValue<Long> bgInitTimer = new OptionalValue<>();
    public OptionalValue<Long> launchTimer = new OptionalValue<>();

    @Override
    public void tryReport() {
        // With no launch timer set, nothing is reported, so recordLaunchTime must succeed before
        // this call has any effect.
        if (!launchTimer.isSet()) {
            return;
        }
        super.tryReport();
    }

    public void setStartTab(String tab) {
        this.startTab = tab;
    }

    public void setFinishTab(String tab) {
        this.finishTab = tab;
    }

    public void setUserId(String userId) {
        // Only the first non-null id is kept and later ids are ignored; a null argument leaves the
        // field null, so a later call can still set it.
        if (this.userId != null) return;
        this.userId = userId;
    }

    public void recordLaunchTime(String userId) {
        // TextUtils.equals treats two nulls as equal, so while no user id has been set, a null
        // argument still records the time.
        if (!TextUtils.equals(this.userId, userId)) {
            return;
        }
        // Example: elapsedTime 5000, accountTime 800, readyTime 300 and loginTime 400 give a
        // launch time of 3500.
        launchTimer.setValue(elapsedTime - accountTime - readyTime - loginTime);
    }
}
