package com.evlerio.reader.ui.store;

/**
 * Declaration order fixes each ordinal, so reordering changes values compared by ordinal.
 */
public enum DkCloudBookStatusHelper$StoreBookStatus {
    NORMAL,
    TRADING,
    ORDER,
    DOWNLOAD,
    DOWNLOADING,
    UPDATE;
}
