/*
 * Enumerates nine font family constants as plain values, with no fields or methods.
 */
package com.evlerio.reader.domain.document.epub;

public enum DkFontFamily {
    CODE,
    SERIF,
    SYMBOL,
    FANG_SONG,
    HEI_TI,
    XI_HEI_TI,
    KAI_TI,
    SONG_TI,
    XIAO_BIAO_SONG;
}
