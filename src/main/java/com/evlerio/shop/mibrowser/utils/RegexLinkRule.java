package com.evlerio.shop.mibrowser.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RegexLinkRule implements RootLinkRule {
    public final Pattern mPattern = Pattern.compile(rule());

    public abstract String rule();

    public abstract String transform();

    public String getRootLink(String link) {
        Matcher matcher = this.mPattern.matcher(link);
        if (!matcher.find()) {
            return link;
        }
        return matcher.replaceFirst(transform());
    }

    /**
     * True only if link carries the suffix and stripping it gives rootLink. A link without the
     * suffix returns false even when equal to rootLink.
     */
    public boolean match(String rootLink, String link) {
        Matcher matcher = this.mPattern.matcher(link);
        if (!matcher.find()) {
            return false;
        }
        return TextUtils.equals(rootLink, matcher.replaceFirst(transform()));
    }

    public boolean valid() {
        return true;
    }
}
