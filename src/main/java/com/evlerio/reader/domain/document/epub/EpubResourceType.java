/*
 * Enumerates six resource kinds; UNKNOWN comes first, so its ordinal is zero.
 */
package com.evlerio.reader.domain.document.epub;

public enum EpubResourceType {
    UNKNOWN,
    STRUCT,
    TEXT,
    IMAGE,
    FONT,
    MEDIA;
}
