/*
 * Strips a one-digit last path segment, so "book/3/" gives root link "book/".
 */
package com.evlerio.shop.mibrowser.utils;

public class SlashRule extends RegexLinkRule {
    public String rule() {
        return "/\\d/$";
    }

    public String transform() {
        return "/";
    }

    public boolean valid() {
        return true;
    }
}
