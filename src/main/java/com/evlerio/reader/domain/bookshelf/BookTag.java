/*
 * Holds one nested enum that tells predefined tags from custom ones.
 */
package com.evlerio.reader.domain.bookshelf;

public final class BookTag {
    public enum BookTagType {
        PREDEFINED,
        CUSTOM;
    }
}
