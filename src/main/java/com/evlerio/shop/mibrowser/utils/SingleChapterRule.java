/*
 * Treats each link as its own root. match succeeds only when the link equals rootLink, and it
 * records that root; any mismatch clears mValid, which nothing here sets back to true.
 */
package com.evlerio.shop.mibrowser.utils;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;

public class SingleChapterRule implements RootLinkRule {
    public final CopyOnWriteArraySet<String> mRootLinks = new CopyOnWriteArraySet<>();
    public boolean mValid = true;

    public boolean match(String rootLink, String link) {
        if (TextUtils.equals(rootLink, link)) {
            this.mRootLinks.add(rootLink);
            return true;
        }
        // A single mismatch leaves valid() false however many roots have matched.
        this.mValid = false;
        return false;
    }

    // Valid only after at least 10 distinct root links matched and no mismatch occurred.
    public boolean valid() {
        return this.mRootLinks.size() >= 10 && this.mValid;
    }

    public String getRootLink(String link) {
        return link;
    }
}
