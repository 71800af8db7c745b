/*
 * Two annotation display styles, BUBBLE and PAPERTAPE, with no data attached.
 */
package com.evlerio.reader.ui.reading;

public enum AnnotationStyle {
    BUBBLE,
    PAPERTAPE
}
