/*
 * Nests an enum of store book states in an otherwise empty final class.
 */
package com.evlerio.reader.ui.store;

public final class DkCloudBookStatusHelper {

    public enum StoreBookStatus {
        NORMAL,
        TRADING,
        ORDER,
        DOWNLOAD,
        DOWNLOADING,
        UPDATE;
    }
}
