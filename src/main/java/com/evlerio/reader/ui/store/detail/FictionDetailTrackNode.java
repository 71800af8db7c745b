/*
 * A book track node for the detail page that reports clicks and exposures as detail_click and
 * detail_exposure events. Each event carries the page name, the element name and the node's book
 * stats, and is sent straight to the StatTracker singleton.
 */
package com.evlerio.reader.ui.store.detail;

import com.evlerio.reader.statistic.BookTrackNode;
import com.evlerio.reader.statistic.event.StatEvent;

import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;

public class FictionDetailTrackNode extends BookTrackNode {

    public FictionDetailTrackNode(String pageName) {
        super(pageName);
    }

    /**
     * Links the new node under parent, while the node keeps the page name passed in.
     */
    public static FictionDetailTrackNode createChild(PageTrackNode parent, String pageName) {
        final FictionDetailTrackNode node = new FictionDetailTrackNode(pageName);
        node.setParent(parent);
        return node;
    }

    @Override
    public void click(String elementName) {
        StatEvent event = new StatEvent("detail_click");
        event.addEventParam("page_name", getPageName());
        event.addEventParam("page_element_name", elementName);
        event.addEventParams(mBookStats);
        StatTracker.getInstance().sendEvent(event);
    }

    @Override
    public void exposure(String elementName) {
        StatEvent event = new StatEvent("detail_exposure");
        event.addEventParam("page_name", getPageName());
        event.addEventParam("page_element_name", elementName);
        event.addEventParams(mBookStats);
        StatTracker.getInstance().sendEvent(event);
    }
}
