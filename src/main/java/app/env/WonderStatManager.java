/*
 * Routes the app's statistics events to Firebase. The record methods attach source, load type and
 * reason parameters to an event and pass it to the inherited sendEvent, while deliverEvent turns
 * an event into a Firebase log call with its assembled bundle. User properties are pushed only
 * when they differ from the last bundle sent.
 */
package app.env;

import android.os.Bundle;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.statistic.event.StatEvent;

import app.analytics.FirebaseReporter;
import app.analytics.stat.StatReporter;
import app.core.scope.StatTracker;
import app.reader.curl.AppPreferences;
import app.util.MiscUtils;
import account.AccountManager;
import account.UserSettings;

public class WonderStatManager extends StatReporter {
    public Bundle lastBundle = null;

    public WonderStatManager(AccountManager accountManager, DkReaderEnv env, UserSettings userSettings) {
        super(accountManager, env, userSettings);
    }

    public static void startup(AccountManager accountManager, DkReaderEnv env, UserSettings userSettings) {
        // Any failure while creating or installing the reporter is swallowed, which leaves the
        // tracker holder without this instance.
        try {
            StatTracker.holder.set(new WonderStatManager(accountManager, env, userSettings));
        } catch (Throwable ignore) {

        }
    }

    @Override
    public void deliverEvent(StatEvent event) {
        FirebaseReporter.logEvent(event.eventName(), event.assemble().getEventBundle());

    }

    @Override
    public void recordEvent(StatEvent event, String source) {
        event.addEventParam("get_source", source);
        sendEvent(event);
    }

    @Override
    public void recordPageEvent(String page, String source, String reason) {
        StatEvent event = new StatEvent(page);
        event.addEventParam("get_source", source);
        event.addEventParam("reason", reason);
        sendEvent(event);
    }

    @Override
    public void recordEventWithSource(StatEvent event, String loadType) {
        event.addEventParam("load_type", loadType);
        sendEvent(event);
    }

    @Override
    public void recordKeyValue(String key, String value, String reason) {
        // The key becomes the event name, and the value is stored under the "load_type" parameter.
        StatEvent event = new StatEvent(key);
        event.addEventParam("load_type", value);
        event.addEventParam("reason", reason);
        sendEvent(event);
    }

    @Override
    public void deferUntilUserReady(Runnable r) {
        readingState.post(r);
    }

    @Override
    public void reportUserData() {
        // Firebase analytics collection is switched on or off according to whether the privacy
        // terms were accepted.
        FirebaseReporter.enableAnalytics(AppPreferences.getInstance().isPrivacyAccepted());
    }

    @Override
    public void sendUserProperties(Bundle bundle) {
        // Skips the call when the bundle equals the last one sent. The reference itself, not a
        // copy, is kept for the next comparison.
        if (MiscUtils.bundlesEqual(lastBundle, bundle)) {
            return;
        }
        lastBundle = bundle;
        FirebaseReporter.setUserProperties(bundle);
    }
}
