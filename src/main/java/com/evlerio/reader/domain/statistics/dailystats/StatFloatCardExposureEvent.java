/*
 * Reports that a floating card was shown, recording the page name and the card's name under
 * float_card_name.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

public class StatFloatCardExposureEvent extends StatEvent {
    public StatFloatCardExposureEvent(String pageName, String floatName) {
        super("float_card_exposure");
        addEventParam("page_name", pageName);
        addEventParam("float_card_name", floatName);
    }
}
