/*
 * Launch activity that records launch details, reports language selection, and flags the debug
 * server. onCreate logs the chosen language when the app was launched from the language screen,
 * saves the launch URI, and registers a volume listener. A volume-up press shows a warning toast
 * when debug conditions hold. The lifecycle methods tie in first-charge billing: onResume
 * refreshes it from the billing server and onStop resets its countdown. onDestroy unregisters the
 * volume observer registered in onCreate.
 */
package com.mellador.globalreader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.evlerio.reader.DkEnv;
import com.mellador.global.R;

import app.context.weak.ActivityChecks;
import app.util2.TaskExecutors;
import app.audio.volume.VolumeObserver;
import app.core.scope.PageTrackNode;
import app.reader.curl.AppPreferences;
import app.store.firstcharge.FirstChargeManager;
import app.ui.widget.MessageToast;
import app.launch.WonderAppConfig;
import app.launch.LaunchActivity;
import app.billing.remote.BillingRemoteServer;

public class MainActivity extends LaunchActivity {

    /**
     * Kept as a field so that onDestroy can unregister the same observer that onCreate registered.
     */
    public VolumeObserver sandboxHelper;

    public final void saveLaunchUri() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The URI is null when the launch intent carries no data, and it is stored as-is.
        DkEnv.get().saveFirstIntentUri(uri);
    }

    public final void trackLanguageSelection() {
        String intentFrom = getIntent().getStringExtra("launch_source");
        // Calling equals on the constant handles an absent "launch_source" extra without a
        // separate null check.
        if ("language_fragment".equals(intentFrom)) {
            String[] languages = getResources().getStringArray(R.array.personal__language_name_arr);
            int index = AppPreferences.getInstance().getLanguageIndex();
            // The stored index is checked against the array bounds. For example, an index of -1,
            // or one equal to languages.length, skips tracking instead of throwing.
            if (index >= 0 && index < languages.length) {
                // The click event is sent on a cached background executor, keeping it off the main
                // thread during startup.
                TaskExecutors.submitCached(() -> {
                    new PageTrackNode("setting_language").click(languages[index]);
                });
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // WonderAppConfig is created as soon as the base context is attached, before onCreate runs.
        WonderAppConfig.createInstance(ActivityChecks.getApplication(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackLanguageSelection();

        //保存启动intent的uri
        saveLaunchUri();
        sandboxHelper = new VolumeObserver(this);
        sandboxHelper.register(new VolumeObserver.VolumeListener() {
            @Override
            public void onVolumeDown() {

            }

            @Override
            public void onVolumeUp() {
                boolean isForceLoggable = Log.isLoggable("FG_SANDBOX_HOST", Log.VERBOSE);
                // An unset preference reads as 1 and so is not treated as debug. Only the value 2,
                // which EnvChangeActivity writes for env extra 2, counts as debug.
                boolean isConfigDebug = (2 == DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1));
                boolean isDebug = isForceLoggable || isConfigDebug;

                if (isDebug) {
                    MessageToast.makeText(MainActivity.this, "Your are in DEBUG Server!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onCreate never reached the registration step.
        if (sandboxHelper != null)
            sandboxHelper.unregister();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingRemoteServer.refreshFirstCharge();
    }

    @Override
    public void onStop() {
        super.onStop();
        FirstChargeManager.INSTANCE.resetCountdown();
    }
}
