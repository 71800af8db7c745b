/*
 * Connects a push service to the app. Once the app is ready, it installs a listener on the service
 * that logs events and sends topic and subtype payloads to the MessageWakeupListener stored for
 * that subtype. Each full cloud message makes it notify every PushCallback on the main thread.
 * init must run first, because it initializes the service and registers the instance that
 * getInstance returns.
 */
package app.push;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.cloud.push.DkCloudPushMessage;
import com.evlerio.reader.domain.cloud.push.MessageWakeupListener;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import com.evlerio.core.diagnostic.Logger;
import account.AccountManager;
import app.util2.UiThreads;

import java.util.HashMap;
import java.util.LinkedList;

public class PushManager implements Payload {
    public static final TypedRegistry<PushManager> instanceHolder = new TypedRegistry<>();
    public final PushService service;
    /**
     * notifyCallbacks runs these in list order; a callback added twice is called twice.
     */
    public final LinkedList<PushCallback> callbacks = new LinkedList<>();

    /**
     * Holds one MessageWakeupListener per subtype; a later put for the same subtype replaces the
     * earlier one, and payloads for a subtype with no entry are dropped.
     */
    public final HashMap<MessageWakeupListener.MessageSubType, MessageWakeupListener> listeners = new HashMap<>();

    public PushManager(PushService service) {
        this.service = service;
        // The listener is installed through DkEnv.runWhenAppReady instead of directly, so the
        // service has no listener from this manager until that Runnable runs.
        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                service.setListener(new PushEventListener() {
                    @Override
                    public void onInit(long code, String id, String message) {
                        Logger.getInstance().log(LogLevel.EVENT, "push", String.format("class: %s, method: %s, message: %s", "DkPushManager", "onInit", String.format("code: %d, id: %s, reason: %s", code, id, message)));
                    }

                    @Override
                    public void onReceiveTopic(String topic, String payload, boolean isAllowedInNonReaderProcess) {
                        Logger.getInstance().log(LogLevel.EVENT, "push", String.format("class: %s, method: %s, message: %s", "DkPushManager", "onReceiveTopic", payload));
                        // Topic pushes are delivered as fiction updates
                        MessageWakeupListener.MessageSubType subType = MessageWakeupListener.MessageSubType.FICTION_UPDATE;
                        MessageWakeupListener listener = listeners.get(subType);
                        if (listener != null) {
                            listener.onMessageWakeup(subType, payload, isAllowedInNonReaderProcess);
                        }
                    }

                    @Override
                    public void onSubTypeMessage(MessageWakeupListener.MessageSubType subType, Object payload, boolean isAllowedInNonReaderProcess) {
                        // Uses the same lookup as topic delivery, but the subtype comes from the
                        // service instead of being fixed.
                        MessageWakeupListener listener = listeners.get(subType);
                        if (listener != null) {
                            listener.onMessageWakeup(subType, payload, isAllowedInNonReaderProcess);
                        }
                    }

                    @Override
                    public void onReceiveMessage(DkCloudPushMessage message) {
                        // A null message is logged as the text null. The message content is never
                        // handed to callbacks; they only learn that a message came.
                        Logger.getInstance().log(LogLevel.EVENT, "push", String.format("class: %s, method: %s, message: %s", "DkPushManager", "onReceiveMessage", (message == null) ? "null" : message.getMessageContent()));
                        notifyCallbacks();
                    }
                });
            }
        });
    }

    public static PushManager getInstance() {
        return instanceHolder.get();
    }

    public static void init(DkEnv env, AccountManager account) {
        // The service is initialized with the app id and key from env before the manager is built,
        // because the constructor keeps PushService.getInstance().
        PushService.initialize(env, account,
                env.getMiAppId(), env.getMiAppKey());
        instanceHolder.register(new PushManager(PushService.getInstance()));
    }

    public void setPushEnabled(boolean enabled) {
        if (enabled) {
            service.enablePush();
        } else {
            service.disablePush();
        }
    }

    public void connect() {
        service.connect();
    }

    public final void notifyCallbacks() {
        // Callbacks run on the main thread no matter which thread delivered the push.
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                for (PushCallback callback : callbacks) {
                    callback.onNotify();
                }
            }
        });
    }
}
