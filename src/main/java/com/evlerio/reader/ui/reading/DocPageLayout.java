/*
 * Constants for the three directions a document's pages can run.
 */
package com.evlerio.reader.ui.reading;

public enum DocPageLayout {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    TOP_TO_BOTTOM
}
