package com.evlerio.reader.ui.reading;

/**
 * Unkonw is declared first, so its ordinal is 0; reordering changes ordinals.
 */
public enum HighlighterAssistant$HighlighterStyle {
    Unkonw,
    Rect,
    Line
}
