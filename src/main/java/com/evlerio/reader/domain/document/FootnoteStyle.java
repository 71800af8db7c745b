/*
 * Enumerates three constants, NONE, BUBBLE and PAPERTAPE, with no fields or methods.
 */
package com.evlerio.reader.domain.document;

public enum FootnoteStyle {
    NONE,
    BUBBLE,
    PAPERTAPE;
}
