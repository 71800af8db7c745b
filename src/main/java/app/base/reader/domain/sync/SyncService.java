package app.base.reader.domain.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evlerio.reader.domain.cloud.UserPurchasedFictionsManager;

import app.task.callback.NoOpCallback;
import app.task.callback.TaskCallback;

/**
 * Brings the signed-in account's purchased fictions up to date with the server.
 * LaunchActivity starts it each time the app is paused; the home screen calls sync directly.
 */
public class SyncService extends Service {
    private static SyncService instance;

    public static synchronized SyncService getInstance() {
        if (instance == null) {
            instance = new SyncService();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (SyncService.class) {
            instance = this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        sync(new TaskCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                stopSelf(startId);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    public void sync() {
        sync(NoOpCallback.instance);
    }

    /**
     * An incremental refresh, without asking a signed-out user to sign in.
     */
    public void sync(TaskCallback<Void> callback) {
        UserPurchasedFictionsManager.getInstance().refreshFictions(false, callback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
