package com.evlerio.shop.mibrowser.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RegexLinkRule implements RootLinkRule {
    public final Pattern mPattern = Pattern.compile(rule());

    public abstract String rule();

    public abstract String transform();

    public String getRootLink(String str) {
        Matcher matcher = this.mPattern.matcher(str);
        if (!matcher.find()) {
            return str;
        }
        return matcher.replaceFirst(transform());
    }

    /**
     * True only if str2 carries the suffix and stripping it gives str. A str2 without the suffix
     * returns false even when equal to str.
     */
    public boolean match(String str, String str2) {
        Matcher matcher = this.mPattern.matcher(str2);
        if (!matcher.find()) {
            return false;
        }
        return TextUtils.equals(str, matcher.replaceFirst(transform()));
    }

    public boolean valid() {
        return true;
    }
}
