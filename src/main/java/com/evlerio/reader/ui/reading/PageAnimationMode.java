/*
 * Enumerates the page animation modes; the frame view's indicators and tap handling key on
 * VSCROLL.
 */
package com.evlerio.reader.ui.reading;

public enum PageAnimationMode {
    NONE,
    HSCROLL,
    VSCROLL,
    OVERLAP,
    FADE_IN,
    THREE_DIMEN

}
