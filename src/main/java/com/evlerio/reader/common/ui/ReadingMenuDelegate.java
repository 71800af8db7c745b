package com.evlerio.reader.common.ui;

import app.util2.OptionalValue;

/**
 * A page that has a say in the system bars while it is shown. Each method may set the holder's
 * value; a holder left unset keeps the current choice.
 */
public interface ReadingMenuDelegate {

    /**
     * True asks for a light status bar (dark icons).
     */
    void chooseStatusBarStyle(OptionalValue<Boolean> holder);

    void chooseNavigationBarMode(OptionalValue<SystemUiMode> holder);

    void chooseNavigationBarColor(OptionalValue<Integer> holder);
}
