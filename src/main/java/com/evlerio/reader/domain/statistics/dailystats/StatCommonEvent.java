/*
 * Statistics event whose name comes from the caller, tagged with one page_name parameter.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

public class StatCommonEvent extends StatEvent {
    public StatCommonEvent(String eventName, String pageName) {
        super(eventName);
        addEventParam("page_name", pageName);
    }
}
