/*
 * Holds one carousel banner: an image id, an open mode, an image URL, a target page, and a
 * tracking node kept in the inherited field.
 */
package com.evlerio.reader.ui.store.data.cms;

import app.core.scope.PageTrackNode;

public class Banner extends FeedItem {
    public int id;         //Banner图片ID
    public int openModel;
    public String image;      //Banner图片URL
    public String url;      //跳转页面

    public PageTrackNode getPageTrackNode() {
        return mPageTrackNode;
    }

    public void setPageTrackNode(PageTrackNode node) {
        mPageTrackNode = node;
    }

    /**
     * This text is what FeedItem compares for content, so two banners with equal id, openModel,
     * image and url count as the same.
     */
    @Override
    public String toString() {
        return "Banner{" +
                ",id = '" + id + '\'' +
                ",openModel = '" + openModel + '\'' +
                ",image = '" + image + '\'' +
                ",url = '" + url + '\'' +
                "}";
    }
}
