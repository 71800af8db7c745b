/*
 * Asks the Play in-app update service for update info, compares the available version code with
 * the installed one, and starts the update flow from the given activity. Checks from the discover
 * entry offer each available version at most once, using a stored preference holding the last
 * version shown. Checks from settings offer it every time and toast when there is no update or the
 * query fails. initUpdateManager lazily creates the manager and registers an install-state
 * listener that completes the update when the checked status arrives. startUpdateFlow records the
 * version only after the flow has started.
 */
package app.settings.account;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.mellador.global.R;

import app.core.scope.ReaderStatEvents;

public class InAppUpdater {

    private static final String TAG = "GpUpgrader";

    /**
     * Preference key for the availableVersionCode last passed to startUpdateFlow, read only on the
     * discover path.
     */
    private static final String KEY_LAST_UPGRADE_SHOW_VERSION = "last_upgrade_show_version";


    /**
     * Stays null until initUpdateManager runs; the success listener and startUpdateFlow share it,
     * so one install listener is registered per instance.
     */
    public AppUpdateManager updateManager;


    /**
     * Each call builds a new instance, so every check gets its own manager and listener.
     */
    public static void checkForUpdate(Activity activity, boolean fromDiscover) {
        new InAppUpdater().checkInAppUpdate(activity, fromDiscover);
    }

    public final void checkInAppUpdate(Activity activity, boolean fromDiscover) {
        Log.i(TAG, "checkInAppUpdate start");
        // Must run before getAppUpdateInfo, because updateManager starts null.
        initUpdateManager();
        Task<AppUpdateInfo> task = updateManager.getAppUpdateInfo();

        task.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                Log.i(TAG, "checkInAppUpdate info " + info + ", " + DkEnv.get().getVersionCode());
                int version = info.availableVersionCode();
                if (version > DkEnv.get().getVersionCode()
                        && info.isUpdateTypeAllowed(1)) {
                    // The current activity is used to start the update flow.
                    if (fromDiscover) {
                        int lastShowVersionCode = DkReaderEnv.get().getPrefInt(DkEnv.PrivatePref.GLOBAL, KEY_LAST_UPGRADE_SHOW_VERSION, 0);

                        // Example: the stored value defaults to 0, and an available version of 120
                        // is shown and then stored as 120. On the next discover check, 120 > 120
                        // is false, so nothing is shown and no toast appears.
                        if (version > lastShowVersionCode) {
                            startUpdateFlow(activity, info);
                            ReaderStatEvents.reportFloatCardExposure("discover", "version_updating");

                        }

                    } else {
                        startUpdateFlow(activity, info);
                        ReaderStatEvents.reportFloatCardExposure("setting_page", "version_updating");
                    }
                } else {
                    // The discover path stays silent when there is no update; only the settings
                    // path tells the user.
                    if (!fromDiscover) {
                        Toast.makeText(activity, R.string.no_updates_available, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "checkInAppUpdate info", e);
                if (!fromDiscover) {
                    Toast.makeText(activity, R.string.no_updates_available, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void initUpdateManager() {
        if (updateManager == null) {
            updateManager = AppUpdateManagerFactory.create(DkEnv.get().getApplication());
            InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    // 11: the update has been downloaded; complete the update.
                    if (state.installStatus() == 11) {
                        // The update is completed as soon as the listener sees this status,
                        // without asking the user again.
                        updateManager.completeUpdate();
                    }
                }
            };
            updateManager.registerListener(installStateListener);
        }
    }

    public final void startUpdateFlow(Activity activity, AppUpdateInfo info) {
        try {
            initUpdateManager();
            updateManager.startUpdateFlowForResult(info, getUpdateType(), activity, 10010);
            // This line runs only if starting the flow did not throw. Any exception is printed and
            // swallowed, so the stored version is left unchanged and the discover path may offer
            // that version again.
            DkReaderEnv.get().setPrefInt(DkEnv.PrivatePref.GLOBAL, KEY_LAST_UPGRADE_SHOW_VERSION, info.availableVersionCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Constant update type handed to startUpdateFlowForResult.
     */
    public final int getUpdateType() {
        return 0;
    }

}
