/*
 * Describes one store module: channel and module ids, label, display style, a fiction list, an
 * optional banner carousel, a free window and a right button. Equality and diffing compare the
 * full toString text. That text nests the toString of the fictions, the banner carousel and the
 * right button, so a change in any nested value makes two modules differ.
 */
package com.evlerio.reader.ui.store.data.cms;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import app.core.scope.PageTrackNode;

import java.util.List;

public class Module extends FeedItem {
    public String moduleId;     //频道ID
    public String id;           //模块ID
    public String label; //频道名称
    public int style;        //推荐显示类型
    public String type;
    public List<FictionItem> fictions;//模块中小说数据列表
    public BannerBasicDTO bannerBasicDTO;//轮播图
    public long freeStartTime;//限免开始时间
    public long freeEndTime;//限免结束时间
    public RightButton rightButton;
    public String pageId;//频道页面ID

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String toString() {
        return "Module{" +
                "moduleId = '" + moduleId + '\'' +
                ",id = '" + id + '\'' +
                ",label = '" + label + '\'' +
                ",style = '" + style + '\'' +
                ",type = '" + type + '\'' +
                ",fictions = '" + fictions + '\'' +
                ",bannerBasicDTO = '" + bannerBasicDTO + '\'' +
                ",freeStartTime = '" + freeStartTime + '\'' +
                ",freeEndTime = '" + freeEndTime + '\'' +
                ",rightButton = '" + rightButton + '\'' +
                ",pageId = '" + pageId + '\'' +
                "}";
    }

    /**
     * The Module parameter makes this an overload of FeedItem's FeedItem-typed methods rather than
     * an override, so which version runs depends on the argument's static type.
     */
    public boolean areItemsTheSame(Module oldItem) {
        return areContentsTheSame(oldItem);
    }

    public boolean areContentsTheSame(Module newItem) {
        if (newItem == null) {
            return false;
        }

        if (this == newItem) {
            return true;
        }

        return TextUtils.equals(this.toString(), newItem.toString());
    }

    public PageTrackNode getPageTrackNode() {
        return mPageTrackNode;
    }

    public void setPageTrackNode(PageTrackNode node) {
        mPageTrackNode = node;
    }

    /**
     * Accepts only Module instances, then calls the Module overload of areContentsTheSame.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Module)) {
            return false;
        }

        Module that = (Module) obj;
        return areContentsTheSame(that);
    }
}
