/*
 * Names the three preset book kinds this code distinguishes.
 */
package com.evlerio.reader.domain.bookshelf;

public enum PresetBookType
{
    NORMAL_PRESET,

    NEW_PRESET,

    THREE_IN_SEVEN_PRESET,
}
