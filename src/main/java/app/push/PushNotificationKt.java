/*
 * Posts a system notification for an FCM push message that opens the reader activity when tapped
 * and dismisses itself. The message's title and body fill the notification, its bundle travels as
 * intent extras, and its push type picks the launch flags.
 */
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

import java.util.Objects;

import reader.overlay.NotificationHelper;

public final class PushNotificationKt {
    public static final void showNotification(FCMPushMessage fcmPushMessage) {
        // Messages that are not notifiable are dropped before any Android object is created.
        if (!fcmPushMessage.notifiable()) {
            return;
        }
        // The top activity is the context for the intent, the PendingIntent and the notification
        // manager, so nothing is posted unless it is active.
        Activity topActivity = AppWrapper.get().getTopActivity();
        if (!ActivityChecks.isActive(topActivity)) {
            return;
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(topActivity, DkEnv.get().getReaderActivityClass());
        intent.setComponent(componentName);
        // Objects.equals keeps a null push type from throwing. Any type other than these two
        // leaves the intent without launch flags.
        if (Objects.equals("WAIT_FREE_COMPLETED", fcmPushMessage.getPushType())) {
            // For WAIT_FREE_COMPLETED, the reader opens as a new task, and that task is reset if
            // it is brought forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else if (Objects.equals("FIRST_CHARGE_GIFT_FINISHING", fcmPushMessage.getPushType())) {
            // For FIRST_CHARGE_GIFT_FINISHING, a reader already on top is reused, or the
            // activities above an existing one are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // FLAG_IMMUTABLE is passed only from API 23, where that flag first exists. FLAG_CANCEL_CURRENT
        // drops the PendingIntent of the notification this one replaces, so that the tap carries
        // this message (its extras and launch flags), not the first one's.
        intent.putExtras(fcmPushMessage.toBundle());
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(topActivity, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT)
                : PendingIntent.getActivity(topActivity, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder notificationBuilder = NotificationHelper.createNotificationBuilder(topActivity);
        notificationBuilder.setSmallIcon(R.drawable.push_logo);
        notificationBuilder.setContentTitle(fcmPushMessage.getTitle());
        notificationBuilder.setContentText(fcmPushMessage.getBody());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setColor(DkEnv.get().isNightMode() ? AppWrapper.get().getResources().getColor(R.color.dkcommon__day_night__5C0649)
                : AppWrapper.get().getResources().getColor(R.color.dkcommon__ffcaf3));
        // Because the id is fixed at 99, each new push notification replaces one still shown
        // instead of stacking.
        NotificationManagerCompat.from(topActivity).notify(99, notificationBuilder.build());
    }
}
