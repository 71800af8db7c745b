/*
 * Handles taps and swipes on download notifications as an IntentService, where the intent's action
 * string picks the response. A success or failure action dismisses that notification through the
 * shared DownloadNotificationHelper, and a click also starts the activity intent the helper stores
 * for that outcome. The helper is obtained on a background executor, then the action is handled on
 * the main thread. An action matching none of the five strings does nothing.
 */
package com.evlerio.reader.domain.downloadcenter;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import app.util2.TaskExecutors;
import app.util2.UiThreads;
import app.common.reader.domain.download.DownloadNotificationHelper;

public class DownloadNotificationService extends IntentService {
    public DownloadNotificationService() {
        // The class name becomes the worker thread name that the IntentService constructor
        // requires.
        super(DownloadNotificationService.class.getName());
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        // Fetch the helper in the background, then handle the notification action on the main thread.
        TaskExecutors.submit(new Runnable() {
            @Override
            public void run() {
                final DownloadNotificationHelper helper = DownloadNotificationHelper.getInstance();
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Click and delete actions for one outcome both dismiss it, and only the
                        // click goes on to open an activity.
                        if (TextUtils.equals(intent.getAction(), "com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_CLICK_SUCCEEDED")) {
                            helper.dismissSuccess();
                            // The stored intent may be null, and then the click only dismisses.
                            if (helper.getSuccessIntent() != null) {
                                startActivity(helper.getSuccessIntent());
                            }
                        } else if (TextUtils.equals(intent.getAction(), "com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_DELETE_SUCCEEDED")) {
                            helper.dismissSuccess();
                        } else if (TextUtils.equals(intent.getAction(), "com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_CLICK_FAILED")) {
                            helper.dismissFailure();
                            if (helper.getFailureIntent() != null) {
                                startActivity(helper.getFailureIntent());
                            }
                        } else if (TextUtils.equals(intent.getAction(), "com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_DELETE_FAILED")) {
                            helper.dismissFailure();
                        } else if (TextUtils.equals(intent.getAction(), "com.evlerio.reader.domain.downloadcenter.ACTION_HANDLE_CLICK_RUNNING")) {
                            // The running notification is not dismissed; the stored intent starts
                            // only if one is set.
                            if (helper.getRunningIntent() != null) {
                                startActivity(helper.getRunningIntent());
                            }
                        }
                    }
                });
            }
        });
    }
}
