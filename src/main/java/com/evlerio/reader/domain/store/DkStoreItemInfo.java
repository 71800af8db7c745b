package com.evlerio.reader.domain.store;

/**
 * The raw fields of anything the store describes, as the server sent them.
 */
public class DkStoreItemInfo {
}
