package com.evlerio.reader.common.cache;

public enum ListCache$ListCacheStoreChangeType {
    SaveItem,
    DeleteItem,
    ClearItems,
    UpdateInfo,
    UpdateVersion;

    ListCache$ListCacheStoreChangeType() {
    }
}
