package app.analytics;

import android.os.Bundle;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.TaskExecutors;
import f.e.d.t.g_2;

public final class FirebaseReporter {
    public static void enableAnalytics(boolean enable) {
        // Only enabling is handled; false returns here and leaves the current collection settings
        // as they are.
        if (!enable) return;
        f.e.d.c_2.m(AppWrapper.get());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppWrapper.get());
        firebaseAnalytics.setAnalyticsCollectionEnabled(enable);
        f.e.d.l.c_2.a().c(enable);

        // Both ids arrive asynchronously and are stored in DkEnv only when each task completes.
        g_2.n().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                DkEnv.get().setFirebaseInstallationId(task.getResult());
            }
        });
        firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                DkEnv.get().setFirebaseAppInstanceId(task.getResult());
            }
        });
        f.e.d.w.c_2.c().e(enable);
    }

    public static void logEvent(final String key, final Bundle bundle) {
        // Logging is handed to TaskExecutors, tagged with this class's name, instead of calling
        // Firebase inline.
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
            // A null value becomes the string "null". Values over 36 characters, the Firebase user
            // property limit, keep their first 36, so a 40-character id is cut to 36.
            String value = String.valueOf(properties.get(key));
            if (value.length() > 36) {
                value = value.substring(0, 36);
            }
            firebaseAnalytics.setUserProperty(key, value);
        }
    }
}
