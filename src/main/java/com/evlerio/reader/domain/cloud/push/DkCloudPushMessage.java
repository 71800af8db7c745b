package com.evlerio.reader.domain.cloud.push;

/**
 * A message received from the push service; its content is the message's data as JSON text.
 */
public class DkCloudPushMessage {
    public final String messageContent;

    public DkCloudPushMessage(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
