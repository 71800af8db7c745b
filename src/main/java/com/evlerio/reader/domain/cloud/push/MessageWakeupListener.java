package com.evlerio.reader.domain.cloud.push;

/**
 * Woken by PushManager when a push message of its subtype arrives.
 */
public interface MessageWakeupListener {
    enum MessageSubType {
        FICTION_UPDATE
    }

    void onMessageWakeup(MessageSubType subType, Object payload, boolean isAllowedInNonReaderProcess);
}
