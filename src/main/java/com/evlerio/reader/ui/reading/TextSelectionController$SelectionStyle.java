package com.evlerio.reader.ui.reading;

/**
 * Ways a text selection can be in progress, from UNKNOW to FAST_SELECTING.
 */
public enum TextSelectionController$SelectionStyle {
        UNKNOW, DRAG_INDICATOR, RAPID_SLIDE, FAST_SELECTING
    }
