/*
 * Lists the states a bookshelf book's action can take, from reading and editing through
 * connecting, updating, downloading and uploading, including paused and failed transfers.
 */
package com.evlerio.reader.ui.bookshelf;

public final class BookActionAssistant {

    public enum BookAction {
        EDIT,
        READ,
        LISTEN,
        CONNECTING,
        CAN_UPDATE,
        DOWNLOAD,
        DOWNLOADING,
        DOWNLOAD_PAUSED,
        DOWNLOAD_FAILED,
        CAN_UPLOAD,
        UPLOADING,
        UPLOAD_PAUSED,
        UPLOAD_FAILED,
        GIFI;
    }
}
