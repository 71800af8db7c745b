/*
 * Base class for store feed items, holding exposure state, group style, event names and a page
 * tracking node. Diffing and equals compare items by their toString text, so each subclass defines
 * its equality through toString. Reporting sends a StatEvent built from the matching event name
 * and statParams, which subclasses may extend.
 */
package com.evlerio.reader.ui.store.data.cms;

import android.text.TextUtils;

import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.store.GroupStyle;

import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class FeedItem extends Data {

    public boolean mExposure = false;
    public GroupStyle mStyle = GroupStyle.NONE;
    public String mExposureEventName;
    public String mClickEventName;
    public PageTrackNode mPageTrackNode;

    /**
     * By default identity is the same as content equality; BookItem narrows it to an id match.
     */
    public boolean areItemsTheSame(FeedItem newItem) {
        return areContentsTheSame(newItem);
    }

    public boolean areContentsTheSame(FeedItem newItem) {
        if (newItem == null) {
            return false;
        }

        if (this == newItem) {
            return true;
        }

        // Distinct objects with equal toString text count as equal; TextUtils.equals also treats
        // two null strings as equal.
        return TextUtils.equals(this.toString(), newItem.toString());
    }

    public boolean getExposure() {
        return mExposure;
    }

    public GroupStyle getGroupStyle() {
        return mStyle;
    }

    public void setGroupStyle(GroupStyle style) {
        mStyle = style;
    }

    public void setExposure() {
        mExposure = true;
    }

    public void setExposureEventName(String event) {
        mExposureEventName = event;
    }

    public void setClickEventName(String event) {
        mClickEventName = event;
    }

    /**
     * Sets the flag before sending, so getExposure returns true from then on even if the event
     * goes nowhere.
     */
    public void reportExposure() {
        mExposure = true;
        StatTracker.getInstance().sendEvent(new StatEvent(mExposureEventName, statParams()));
    }

    public void reportClick() {
        StatTracker.getInstance().sendEvent(new StatEvent(mClickEventName, statParams()));
    }

    /**
     * Returns the node's module event parameters when a node is set; otherwise it returns a new
     * empty map that subclasses such as HotTag.TagItem can add keys to.
     */
    public Map<String, Serializable> statParams() {
        if (mPageTrackNode != null) {
            return mPageTrackNode.getModuleEventParams();
        } else {
            return new HashMap<>();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FeedItem)) {
            return false;
        }

        FeedItem that = (FeedItem) obj;
        return areContentsTheSame(that);
    }
}
