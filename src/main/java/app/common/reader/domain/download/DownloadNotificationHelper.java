/*
 * Posts and cancels three download notifications under one tag, each with its own fixed id, so a
 * repeated show replaces the earlier notification instead of stacking a new one. Taps and swipes
 * reach a service through pending intents, each with a distinct action string and request code.
 * The helper is a single process-wide instance made by init, and getInstance returns null until
 * init has run. The intents set through the setters are held here for that service to read.
 */
package app.common.reader.domain.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evlerio.reader.DkNotificationManager;
import com.evlerio.reader.domain.downloadcenter.DownloadNotificationService;

import java.io.File;

/**
 * The download notifications: one while books download (with progress), one when a download
 * succeeded, one when it failed. A tap or a swipe goes to DownloadNotificationService, which
 * dismisses the notification and opens the intent set for it (the shelf).
 */
public class DownloadNotificationHelper {
    public static final String TAG = "download";
    public static final String CHANNEL = "downloads";
    /**
     * Ids 1 to 3 pair with TAG; cancel must use the same tag and id that notify did.
     */
    public static final int RUNNING_ID = 1;
    public static final int SUCCESS_ID = 2;
    public static final int FAILURE_ID = 3;
    public static DownloadNotificationHelper instance = null;

    public final Context context;
    public final DkNotificationManager notificationManager;
    public final File directory;
    public Intent runningIntent = null;
    public Intent successIntent = null;
    public Intent failureIntent = null;

    public DownloadNotificationHelper(Context context, DkNotificationManager notificationManager, File directory) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.directory = directory;
        // Channels exist only from Android 8.0 (API 26) on; low importance lets download
        // notifications appear without sound. Creating it again with the same id leaves the
        // existing channel's importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized void init(Context context, DkNotificationManager notificationManager, File directory) {
        // A second init replaces the instance; callers that still hold the old one keep using it.
        instance = new DownloadNotificationHelper(context, notificationManager, directory);
    }

    public static synchronized DownloadNotificationHelper getInstance() {
        return instance;
    }

    /**
     * The intent a tap on the running notification opens.
     */
    public void setRunningIntent(Intent intent) {
        runningIntent = intent;
    }

    /**
     * The intent a tap on the success notification opens.
     */
    public void setSuccessIntent(Intent intent) {
        successIntent = intent;
    }

    /**
     * The intent a tap on the failure notification opens.
     */
    public void setFailureIntent(Intent intent) {
        failureIntent = intent;
    }

    public Intent getRunningIntent() {
        return runningIntent;
    }

    public Intent getSuccessIntent() {
        return successIntent;
    }

    public Intent getFailureIntent() {
        return failureIntent;
    }

    private PendingIntent serviceIntent(String action, int requestCode) {
        Intent intent = new Intent(context, DownloadNotificationService.class).setAction(action);
        // FLAG_IMMUTABLE is required for pending intents from Android 12 on; FLAG_UPDATE_CURRENT
        // reuses a matching pending intent and updates its intent. Request codes 1, 2, 12, 3 and
        // 13 keep the five intents apart.
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Notification.Builder builder(String title, String text, int icon) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        return builder.setContentTitle(title).setContentText(text).setSmallIcon(icon);
    }

    /**
     * Shows the download of a book going on; progress runs 0 to 10000.
     */
    public void showRunning(String title, int progress) {
        // Progress is in hundredths of a percent: 5000 shows "50%" by integer division and fills
        // half of a bar whose maximum is 10000, while 9999 still shows "99%".
        Notification notification = builder(title, (progress / 100) + "%", android.R.drawable.stat_sys_download)
                .setProgress(10000, progress, false)
                .setOngoing(true)
                .setContentIntent(serviceIntent("com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_CLICK_RUNNING", RUNNING_ID))
                .build();
        // Being ongoing, this notification cannot be swiped away, so it carries only a content
        // intent and stays until dismissRunning.
        notificationManager.notify(TAG, RUNNING_ID, notification);
    }

    public void dismissRunning() {
        notificationManager.cancel(TAG, RUNNING_ID);
    }

    public void showSuccess(String title, String text) {
        // Auto-cancel removes it on tap; the delete intent fires when the user swipes it away or
        // clears all notifications.
        notificationManager.notify(TAG, SUCCESS_ID, builder(title, text, android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true)
                .setContentIntent(serviceIntent("com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_CLICK_SUCCEEDED", SUCCESS_ID))
                .setDeleteIntent(serviceIntent("com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_DELETE_SUCCEEDED", SUCCESS_ID + 10))
                .build());
    }

    public void dismissSuccess() {
        notificationManager.cancel(TAG, SUCCESS_ID);
    }

    public void showFailure(String title, String text) {
        notificationManager.notify(TAG, FAILURE_ID, builder(title, text, android.R.drawable.stat_notify_error)
                .setAutoCancel(true)
                .setContentIntent(serviceIntent("com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_CLICK_FAILED", FAILURE_ID))
                .setDeleteIntent(serviceIntent("com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_DELETE_FAILED", FAILURE_ID + 10))
                .build());
    }

    public void dismissFailure() {
        notificationManager.cancel(TAG, FAILURE_ID);
    }
}
