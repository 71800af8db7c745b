/*
 * Page node that sends events under any caller-chosen name, each carrying page_name plus the
 * module params, which come second and so can overwrite page_name.
 */
package com.evlerio.reader.statistic;

import com.evlerio.reader.statistic.event.StatEvent;

import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;

import java.io.Serializable;
import java.util.Map;

public class ModuleTrackNode extends PageTrackNode {
    public final Map<String, Serializable> mParams;

    public ModuleTrackNode(String pageName, Map<String, Serializable> params) {
        super(pageName);
        // Keeps the caller's map itself rather than a copy, so later changes to it appear in later
        // reports.
        mParams = params;
    }

    public void report(String event) {
        StatEvent exposureEvent = new StatEvent(event);
        exposureEvent.addEventParam("page_name", getPageName());
        exposureEvent.addEventParams(mParams);
        StatTracker.getInstance().sendEvent(exposureEvent);
    }

    @Override
    public Map<String, Serializable> getModuleParams() {
        return mParams;
    }
}
