/*
 * Switches the stored server configuration from an "env" intent extra and then restarts the app.
 * onCreate defers the work until DkEnv reports the app is ready. The selected value is written to
 * the STORE preference, a toast is shown, and one second later the reader activity is launched in
 * a new task. The current process is then killed, so the new setting is read on the next start.
 */
package com.mellador.globalreader;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evlerio.reader.DkEnv;

import app.util2.UiThreads;
import app.ui.widget.MessageToast;

public class EnvChangeActivity extends AppCompatActivity {

    private void restartProcess() {
        Intent intent = new Intent();
        // The reader activity is started before the process is killed, so the app comes back up
        // with the new configuration.
        ComponentName cn = new ComponentName(this, DkEnv.get().getReaderActivityClass());
        intent.setComponent(cn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DkEnv.runWhenAppReady(this::onAppReady);
    }

    public final void showSwitchSuccessAndRestart() {
        MessageToast.makeText(EnvChangeActivity.this, "切换成功", Toast.LENGTH_LONG).show();
        // The 1000 ms delay gives the toast time to appear before the process dies.
        UiThreads.postToMainDelayed(() -> EnvChangeActivity.this.restartProcess(), 1000);
    }

    public final void applyEnvFromIntent() {
        // A missing extra defaults to 0, which stores 1. Extra 1 stores 3, and extra 2 stores 2,
        // the value MainActivity treats as the debug server. Any other value stores nothing and
        // does not restart.
        int value = getIntent().getIntExtra("env", 0);
        switch (value) {
            case 1:
                DkEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 3);
                showSwitchSuccessAndRestart();
                break;
            case 2:
                DkEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 2);
                showSwitchSuccessAndRestart();
                break;
            case 0:
                DkEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1);
                showSwitchSuccessAndRestart();
                break;
        }
    }

    private void onAppReady() {
        applyEnvFromIntent();
    }
}
