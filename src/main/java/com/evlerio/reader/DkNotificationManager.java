/*
 * Wraps the system NotificationManager in a single registry-held instance that startup creates,
 * fetching the manager once from the given context. notify posts only while enabled and drops any
 * exception that the system call throws; cancel is not gated by the flag.
 */
package com.evlerio.reader;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;

public class DkNotificationManager implements Payload {
    public static final TypedRegistry<DkNotificationManager> instanceHolder = new TypedRegistry<>();
    public final Context context;
    /**
     * Public and mutable; clearing it stops new posts but leaves cancel working.
     */
    public boolean enabled = true;
    public final NotificationManager notificationManager;

    public static DkNotificationManager get() {
        return instanceHolder.get();
    }

    public static void startup(Context appCtx) {
        instanceHolder.bind(new DkNotificationManager(appCtx));
    }

    public DkNotificationManager(Context appCtx) {
        this.context = appCtx;
        this.notificationManager = (NotificationManager) appCtx.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void cancel(String tag, int id) {
        this.notificationManager.cancel(tag, id);
    }

    public void notify(String tag, int id, Notification notification) {
        try {
            if (this.enabled) {
                this.notificationManager.notify(tag, id, notification);
            }
        } catch (Exception error) {
        }
    }
}
