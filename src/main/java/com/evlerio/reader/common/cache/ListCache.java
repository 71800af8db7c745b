/*
 * Holds one nested enum whose five values name kinds of change to a cache store.
 */
package com.evlerio.reader.common.cache;

public final class ListCache {
    public enum ListCacheStoreChangeType {
        SaveItem,
        DeleteItem,
        ClearItems,
        UpdateInfo,
        UpdateVersion;
    }
}
