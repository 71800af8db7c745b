/*
 * Strips an underscore and digits before a final .html, so "ch_12.html" gives root link "ch.html".
 */
package com.evlerio.shop.mibrowser.utils;

public class UnderlineRule extends RegexLinkRule {
    public String rule() {
        return "_\\d+\\.html$";
    }

    public String transform() {
        return ".html";
    }

    public boolean valid() {
        return true;
    }
}
