/*
 * The two page scale modes, MATCH_WIDTH and MATCH_INSIDE, as a plain choice value.
 */
package com.evlerio.reader.ui.general;

public enum PageScaleType {
    MATCH_WIDTH,
    MATCH_INSIDE
}
