package app.push;

import android.content.Context;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.cloud.push.DkCloudPushMessage;
import com.evlerio.reader.domain.cloud.push.FCMPushMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONObject;

import java.util.Map;

import account.AccountManager;

/**
 * The app's connection to the push channels: MiPush registration with the app id and key, and the
 * messages Firebase Cloud Messaging hands to PushMessagingService. A message is shown as a
 * notification only while push is enabled (the settings' push switch).
 */
public class PushService {
    private static PushService instance;

    public final Context context;
    public final String appId;
    public final String appKey;
    public PushEventListener listener;
    public volatile boolean enabled = true;

    public PushService(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public static synchronized void initialize(DkEnv env, AccountManager account, String appId, String appKey) {
        instance = new PushService(env.getApplication(), appId, appKey);
        // Starts as the user left the push switch.
        instance.enabled = env.agreePush();
    }

    public static synchronized PushService getInstance() {
        return instance;
    }

    public void setListener(PushEventListener listener) {
        this.listener = listener;
    }

    /**
     * Registers with MiPush and tells the listener the registration id.
     */
    public void connect() {
        MiPushClient.registerPush(context, appId, appKey);
        if (listener != null) {
            listener.onInit(0, MiPushClient.getRegId(context), "");
        }
    }

    public void enablePush() {
        enabled = true;
        MiPushClient.enablePush(context);
    }

    public void disablePush() {
        enabled = false;
        MiPushClient.disablePush(context);
    }

    /**
     * One push message's data: the listener is told, and a notifiable message is shown.
     */
    public void onMessageReceived(Map<String, String> data) {
        if (!enabled) {
            return;
        }
        if (listener != null) {
            listener.onReceiveMessage(new DkCloudPushMessage(new JSONObject(data).toString()));
        }
        FCMPushMessage message = FCMPushMessage.resolveFcmPush(data);
        if (message != null) {
            PushNotificationKt.showNotification(message);
        }
    }
}
