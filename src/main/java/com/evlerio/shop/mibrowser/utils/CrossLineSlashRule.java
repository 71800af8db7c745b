/*
 * Strips a hyphen and digits before a final slash, so "book-12/" gives root link "book/".
 */
package com.evlerio.shop.mibrowser.utils;

public class CrossLineSlashRule extends RegexLinkRule {
    public String rule() {
        return "-\\d+/$";
    }

    public String transform() {
        return "/";
    }

    public boolean valid() {
        return true;
    }
}
