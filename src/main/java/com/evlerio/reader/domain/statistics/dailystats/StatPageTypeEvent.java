/*
 * Event with a caller-chosen name carrying a single page_type parameter.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

public class StatPageTypeEvent extends StatEvent {
    
    public StatPageTypeEvent(String event, String pageType) {
        super(event);
        addEventParam("page_type", pageType);
    }
}
