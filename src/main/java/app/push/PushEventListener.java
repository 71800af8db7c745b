/*
 * Receives push service events: an initialization result with code, id and message, topic
 * payloads, payloads tagged by message subtype, and full cloud push messages.
 */
package app.push;

import com.evlerio.reader.domain.cloud.push.DkCloudPushMessage;
import com.evlerio.reader.domain.cloud.push.MessageWakeupListener;

public interface PushEventListener {
    void onInit(long code, String id, String message);

    void onReceiveTopic(String topic, String payload, boolean isAllowedInNonReaderProcess);

    void onSubTypeMessage(MessageWakeupListener.MessageSubType subType, Object payload, boolean isAllowedInNonReaderProcess);

    void onReceiveMessage(DkCloudPushMessage message);
}
