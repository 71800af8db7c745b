/*
 * Base for rules that rewrite a link by replacing the first regex match with transform(). match
 * reports whether the pattern occurs anywhere in the link, and getFormatLink returns the link
 * unchanged when there is no match.
 */
package com.evlerio.shop.mibrowser.utils;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FormatRule implements Serializable {
    /**
     * rule() is called while this field initializes, before any subclass constructor runs, so a
     * subclass's rule() must not read its own fields.
     */
    public final Pattern mPattern = Pattern.compile(rule());

    public abstract String rule();

    public abstract String transform();

    public boolean match(String link) {
        return this.mPattern.matcher(link).find();
    }

    public String getFormatLink(String link) {
        Matcher matcher = this.mPattern.matcher(link);
        if (!matcher.find()) {
            return link;
        }
        return matcher.replaceFirst(transform());
    }
}
