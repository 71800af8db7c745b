package com.evlerio.shop.mibrowser.utils;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FormatRule implements Serializable {
    /**
     * Compiled while FormatRule constructs, before subclass fields exist, so rule() must not read
     * instance state.
     */
    public final Pattern mPattern = Pattern.compile(rule());

    public abstract String rule();

    public abstract String transform();

    public boolean match(String str) {
        return this.mPattern.matcher(str).find();
    }

    public String getFormatLink(String str) {
        Matcher matcher = this.mPattern.matcher(str);
        if (!matcher.find()) {
            return str;
        }
        return matcher.replaceFirst(transform());
    }
}
