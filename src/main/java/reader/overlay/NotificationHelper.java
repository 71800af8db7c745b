/*
 * Returns a NotificationCompat builder made on the app context. On Android 8.0 (API 26) and later,
 * it first registers a high-importance channel with its sound cleared and binds the builder to
 * that channel id. On older versions, it returns a builder with no channel, set to default
 * priority.
 */
package reader.overlay;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.evlerio.absdependency.R;
import com.evlerio.core.app.AppWrapper;

public class NotificationHelper {

    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("wonderfic_notification",
                    context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getResources().getString(R.string.notifications));
            // Clearing the sound keeps this channel silent despite its high importance; once the
            // channel exists, Android ignores later changes to its sound or importance.
            notificationChannel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            return new NotificationCompat.Builder(AppWrapper.getAppContext(), "wonderfic_notification");
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppWrapper.getAppContext());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            return builder;
        }

    }
}
