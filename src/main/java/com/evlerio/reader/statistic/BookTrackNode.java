/*
 * Page tracking node that adds one shared set of book parameters to every click and exposure event
 * it sends. Each event first gets page_name and page_element_name, then all of mBookStats, so a
 * book stat stored under either of those keys overwrites it. Finished events go out through the
 * StatTracker singleton.
 */
package com.evlerio.reader.statistic;

import com.evlerio.reader.statistic.event.StatEvent;

import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BookTrackNode extends PageTrackNode {
    public final Map<String, Serializable> mBookStats = new HashMap<>();

    public BookTrackNode(String pageName) {
        super(pageName);
    }

    @Override
    public void click(String elementName) {
        StatEvent pageClickEvent = new StatEvent("page_element_click");
        pageClickEvent.addEventParam("page_name", getPageName());
        pageClickEvent.addEventParam("page_element_name", elementName);
        pageClickEvent.addEventParams(mBookStats);
        StatTracker.getInstance().sendEvent(pageClickEvent);
    }

    @Override
    public void exposure(String elementName) {
        StatEvent pageExposureEvent = new StatEvent("page_element_exposure");
        pageExposureEvent.addEventParam("page_name", getPageName());
        pageExposureEvent.addEventParam("page_element_name", elementName);
        pageExposureEvent.addEventParams(mBookStats);
        StatTracker.getInstance().sendEvent(pageExposureEvent);
    }

    public Map<String, Serializable> getBookStats() {
        return mBookStats;
    }

    public void setBookStats(Map<String, Serializable> bookParams) {
        // Merges rather than replaces: keys not in bookParams keep their old values, and keys
        // already present take the new ones.
        mBookStats.putAll(bookParams);
    }

    public BookTrackNode(String pageName, Map<String, Serializable> bookParams) {
        super(pageName);
        mBookStats.putAll(bookParams);
    }
}
