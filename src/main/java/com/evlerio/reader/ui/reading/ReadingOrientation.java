/*
 * Enumerates the two reading orientations, portrait and landscape.
 */
package com.evlerio.reader.ui.reading;

public enum ReadingOrientation {
    PORTRAIT, LANDSCAPE

}
