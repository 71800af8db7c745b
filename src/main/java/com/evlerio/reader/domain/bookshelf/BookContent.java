/*
 * Classifies book content: normal, three comic layouts, audio text, or unknown.
 */
package com.evlerio.reader.domain.bookshelf;

public enum BookContent
{
    UNKNOWN, NORMAL, FRAME_COMIC, PAGE_COMIC, VERTICAL_COMIC, AUDIO_TEXT,
}
