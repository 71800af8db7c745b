/*
 * Drops a "-1" or "_1" before a final slash, so "x_1/" becomes "x/".
 */
package com.evlerio.shop.mibrowser.utils;

public class SlashEndFormatRule extends FormatRule {
    public String rule() {
        return "-1/$|_1/$";
    }

    public String transform() {
        return "/";
    }
}
