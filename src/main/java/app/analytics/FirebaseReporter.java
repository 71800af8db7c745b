/*
 * Wraps Firebase for the app. enableAnalytics initializes FirebaseApp, switches on analytics,
 * Crashlytics and performance collection, and stores the installation id and app instance id in
 * DkEnv when they arrive asynchronously. logEvent sends an analytics event from a tagged
 * background task. setUserProperties writes each bundle entry as a string user property, cut to 36
 * characters.
 */
package app.analytics;

import android.os.Bundle;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.FirebasePerformance;

import app.util2.TaskExecutors;

public final class FirebaseReporter {
    public static void enableAnalytics(boolean enable) {
        // A false argument returns at once, so this method only ever turns collection on and never
        // turns it off.
        if (!enable) return;
        FirebaseApp.initializeApp(AppWrapper.get());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppWrapper.get());
        firebaseAnalytics.setAnalyticsCollectionEnabled(enable);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable);

        // Both ids arrive asynchronously; each listener stores a result only on success, so a
        // failed lookup leaves the DkEnv value as it was.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    DkEnv.get().setFirebaseInstallationId(task.getResult());
                }
            }
        });
        firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    DkEnv.get().setFirebaseAppInstanceId(task.getResult());
                }
            }
        });
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(enable);
    }

    public static void logEvent(final String key, final Bundle bundle) {
        // The key and bundle are captured by the runnable, so the event is logged later on the
        // executor, tagged with this class's name, not on the caller's thread.
        TaskExecutors.submitTagged(new Runnable() {
            @Override
            public void run() {
                FirebaseAnalytics.getInstance(AppWrapper.get()).logEvent(key, bundle);
            }
        }, FirebaseReporter.class.getName());
    }

    public static void setUserProperties(Bundle properties) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppWrapper.get());
        for (String key : properties.keySet()) {
            // Any value type is turned into text; a null value becomes the string "null".
            String value = String.valueOf(properties.get(key));
            // Firebase caps user property values at 36 characters, so a 40-character value keeps
            // only its first 36.
            if (value.length() > 36) {
                value = value.substring(0, 36);
            }
            firebaseAnalytics.setUserProperty(key, value);
        }
    }
}
