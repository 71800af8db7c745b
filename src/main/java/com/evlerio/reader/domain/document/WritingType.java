/*
 * Enumerates four layout constants, one normal and three comic variants, with no fields.
 */
package com.evlerio.reader.domain.document;

public enum WritingType {
    NORMAL,
    FRAME_COMIC,
    PAGE_COMIC,
    CANVAS_COMIC;
}
