/*
 * Strips an underscore and digits before a final slash, so "book_2/" gives root link "book/".
 */
package com.evlerio.shop.mibrowser.utils;

public class UnderlineSlashRule extends RegexLinkRule {
    public String rule() {
        return "_\\d+/$";
    }

    public String transform() {
        return "/";
    }

    public boolean valid() {
        return true;
    }
}
