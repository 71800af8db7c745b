/*
 * Wraps a custom advertisement and builds a second banner item from the same ad and type name,
 * whose action URL is replaced by the fixed customize-page URL from ActionUrls.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

import lib.reader.app.ui.store.url.ActionUrls;

/**
 * 自定义广告item
 */
public class CustomizeItem extends AdItem {

    /**
     * 跳转到自定义页面url的横幅item
     */
    public NormalAdItem bannerItem;

    public CustomizeItem(Advertisement ad, String typeName) {
        super(ad, typeName);
        bannerItem = new NormalAdItem(ad, typeName){
            @Override
            public String getActionUrl() {
                return ActionUrls.getCustomizeActionUrl();
            }
        };
    }

    public NormalAdItem getBannerItem() {
        return bannerItem;
    }
}
