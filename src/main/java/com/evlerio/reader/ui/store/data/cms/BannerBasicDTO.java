/*
 * Groups a carousel's banners with the interval between slides. Its toString embeds each banner's
 * toString, so a content comparison also covers every banner.
 */
package com.evlerio.reader.ui.store.data.cms;

import java.util.List;

public class BannerBasicDTO extends FeedItem {
    public int interval; //轮播时间间隔
    public List<Banner> bannerItems;//轮播banners

    @Override
    public String toString() {
        return "BannerBasicDTO{" +
                ",interval = '" + interval + '\'' +
                ",bannerItems = '" + bannerItems + '\'' +
                "}";
    }
}
