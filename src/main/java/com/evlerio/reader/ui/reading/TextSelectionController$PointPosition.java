package com.evlerio.reader.ui.reading;

/**
 * Point positions relative to an area: its four sides or the centre.
 */
public enum TextSelectionController$PointPosition {
        LEFT, TOP, RIGHT, BOTTOM, CENTER
    }
