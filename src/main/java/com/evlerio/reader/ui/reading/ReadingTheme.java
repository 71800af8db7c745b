package com.evlerio.reader.ui.reading;

/**
 * The reading page's colour themes: five day themes and night.
 */
public enum ReadingTheme {
    NAVY_BLUE_THEME0,
    NAVY_BLUE_THEME1,
    NAVY_BLUE_THEME2,
    NAVY_BLUE_THEME3,
    NAVY_BLUE_THEME4,
    NIGHT
}
