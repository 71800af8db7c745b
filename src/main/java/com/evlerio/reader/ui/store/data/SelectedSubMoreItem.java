/*
 * Feed entry holding a display text and a link for loading more content, both fixed at
 * construction and read through getters.
 */
package com.evlerio.reader.ui.store.data;

public class SelectedSubMoreItem extends FeedItem {

    public final String mText;
    public final String mMoreUrl;

    public SelectedSubMoreItem(String text, String moreUrl) {
        mText = text;
        mMoreUrl = moreUrl;
    }

    public String getMoreUrl() {
        return mMoreUrl;
    }

    public String getText() {
        return mText;
    }
}
