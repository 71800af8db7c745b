/*
 * Strips a hyphen and digits before a final .html, so "ch-3.html" gives root link "ch.html".
 */
package com.evlerio.shop.mibrowser.utils;

public class CrossLineRule extends RegexLinkRule {
    public String rule() {
        return "-\\d+\\.html$";
    }

    public String transform() {
        return ".html";
    }

    public boolean valid() {
        return true;
    }
}
