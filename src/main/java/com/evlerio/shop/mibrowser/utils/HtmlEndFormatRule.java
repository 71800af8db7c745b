/*
 * Drops a "-1" or "_1" before a final .html; the escaped replacement yields ".html", so "a_1.html"
 * becomes "a.html".
 */
package com.evlerio.shop.mibrowser.utils;

public class HtmlEndFormatRule extends FormatRule {
    public String rule() {
        return "-1\\.html$|_1\\.html$";
    }

    public String transform() {
        return "\\.html";
    }
}
