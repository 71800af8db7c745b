package com.evlerio.reader.domain.cloud;

/**
 * A book kept on the server for the account; its cloud id is the book's uuid.
 */
public abstract class DkCloudBook extends DkCloudItem {
    public DkCloudBook(String bookUuid) {
        super(bookUuid);
    }

    public abstract String getBookUuid();

    public abstract String getTitle();
}
