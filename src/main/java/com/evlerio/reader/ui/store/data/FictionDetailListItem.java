/*
 * Holds one row of a fiction detail list. An integer row kind decides which of the optional
 * payload fields matter: text content, a single fiction, a list of fictions, or a
 * table-of-contents entry. The kind is set by the constructor and can be changed later through
 * setType. The expand and exposure flags are per-row state kept beside the payload, so one
 * instance carries that state each time the row is shown.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.TocItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import java.util.List;

public class FictionDetailListItem extends Data {
    /**
     * Starts false, since boolean fields default to false, so a new row reads as collapsed until
     * setExpand(true) is called.
     */
    public boolean mExpand;
    public String mContent;
    public FictionItem mItem;
    public List<FictionItem> mItems;
    public String mPackUpText;
    /**
     * Starts false and is only changed through setExposure, so each row remembers on its own
     * whether it was exposed.
     */
    public boolean mExposure;
    public TocItem mTocItem;
    public int mType;

    public FictionDetailListItem(int type) {
        this.mType = type;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        this.mExpand = expand;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public FictionItem getItem() {
        return mItem;
    }

    public void setItem(FictionItem item) {
        this.mItem = item;
    }

    public List<FictionItem> getItems() {
        return mItems;
    }

    public void setItems(List<FictionItem> items) {
        this.mItems = items;
    }

    public boolean isExposure() {
        return mExposure;
    }

    public void setExposure(boolean exposure) {
        this.mExposure = exposure;
    }

    public TocItem getTocItem() {
        return mTocItem;
    }

    public void setTocItem(TocItem tocItem) {
        this.mTocItem = tocItem;
    }

    public String getPackUpText() {
        return mPackUpText;
    }

    public void setPackUpText(String text) {
        this.mPackUpText = text;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * These are the row kinds taken by the constructor and setType. The values 0 to 7 are all
     * distinct, so a consumer can switch on getType.
     */
    public static final int TYPE_CATALOGUE_ITEM = 0;
    public static final int TYPE_INTRO = 1;
    public static final int TYPE_DIVIDER = 2;
    public static final int TYPE_RECOMMEND_TITLE = 3;
    public static final int TYPE_RECOMMEND_ITEM = 4;
    public static final int TYPE_HORIZONTAL_RECOMMEND_ITEM = 5;
    public static final int TYPE_STATEMENT = 6;
    public static final int TYPE_HORIZONTAL_FREE_NOW_ITEM = 7;

}
