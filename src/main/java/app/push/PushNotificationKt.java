package app.push;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.pushmanager.R;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.cloud.push.FCMPushMessage;

import app.context.weak.ActivityChecks;

import kotlin.jvm.internal.Intrinsics;

import reader.overlay.NotificationHelper;

public final class PushNotificationKt {
    /**
     * Posts a notification that opens the reader activity with the message's extras; silently
     * skips when the message is not notifiable or no top activity is active.
     */
    public static final void showNotification(FCMPushMessage fcmPushMessage) {
        if (!fcmPushMessage.notifiable()) {
            return;
        }
        Activity topActivity = AppWrapper.get().getTopActivity();
        if (!ActivityChecks.isActive(topActivity)) {
            return;
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(topActivity, DkEnv.get().getReaderActivityClass());
        intent.setComponent(componentName);
        // Only these two push types set launch flags; any other type leaves the intent's flags
        // unset.
        if (Intrinsics.areEqual("WAIT_FREE_COMPLETED", fcmPushMessage.getPushType())) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            intent.setFlags(270532608);
        } else if (Intrinsics.areEqual("FIRST_CHARGE_GIFT_FINISHING", fcmPushMessage.getPushType())) {
            // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(603979776);
        }
        // FLAG_IMMUTABLE is passed only from API 23, where that flag first exists. FLAG_CANCEL_CURRENT
        // drops the PendingIntent of the notification this one replaces, so that the tap carries
        // this message (its extras and launch flags), not the first one's.
        intent.putExtras(fcmPushMessage.toBundle());
        // 335544320 is PendingIntent.FLAG_IMMUTABLE | FLAG_CANCEL_CURRENT, 268435456 FLAG_CANCEL_CURRENT
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getActivity(topActivity, 0, intent, 335544320)
                : PendingIntent.getActivity(topActivity, 0, intent, 268435456);
        NotificationCompat.Builder notificationBuilder = NotificationHelper.createNotificationBuilder(topActivity);
        notificationBuilder.setSmallIcon(R.drawable.push_logo);
        notificationBuilder.setContentTitle(fcmPushMessage.getTitle());
        notificationBuilder.setContentText(fcmPushMessage.getBody());
        notificationBuilder.setPriority(0);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setColor(DkEnv.get().isNightMode() ? AppWrapper.get().getResources().getColor(R.color.dkcommon__day_night__5C0649)
                : AppWrapper.get().getResources().getColor(R.color.dkcommon__ffcaf3));
        // The fixed id 99 makes each new push replace the previous notification instead of
        // stacking.
        NotificationManagerCompat.from(topActivity).notify(99, notificationBuilder.build());
    }
}
