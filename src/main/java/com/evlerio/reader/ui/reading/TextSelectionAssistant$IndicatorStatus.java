package com.evlerio.reader.ui.reading;

/**
 * Drag state of the selection indicators: idle, or the header or footer dragged.
 */
public enum TextSelectionAssistant$IndicatorStatus {
        IDLE, HEADER_DRAGGED, FOOTER_DRAGGED
    }
