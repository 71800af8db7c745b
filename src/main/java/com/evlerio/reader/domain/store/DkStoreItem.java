package com.evlerio.reader.domain.store;

/**
 * Anything the store describes (a book, a fiction or its detail).
 */
public class DkStoreItem {
}
