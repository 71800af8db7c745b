/*
 * Enumerates typesetting spacing styles: tight, normal and loose, plus original and custom.
 */
package com.evlerio.reader.ui.reading;

public enum TypesettingStyle {
    TIGHT, NORMAL, LOOSE, ORIGINAL, CUSTOM
}
