/*
 * Constants for the bookmark, selection, media and audio-highlight decoration styles.
 */
package com.evlerio.reader.ui.reading;

public enum DecorDrawableStyle {
    BOOK_MARK,
    SELECTION_INDICATOR_START,
    SELECTION_INDICATOR_END,
    SELECTION_HIGHLIGHT_RECT,
    SELECTION_HIGHLIGHT_LINE,
    MEDIA_PLAY,
    AUDIO_TEXT_HIGHLIGHT
}
