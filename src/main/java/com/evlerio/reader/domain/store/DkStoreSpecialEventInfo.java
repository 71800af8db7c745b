/*
 * Holds one store special event: its name, four time values, a JSON strategy array and a type.
 * Each field is public and stays null, zero or UNKNOWN until a caller sets it.
 */
package com.evlerio.reader.domain.store;

import org.json.JSONArray;

public class DkStoreSpecialEventInfo extends DkStoreItemInfo {
    public String mEventName = null;
    public long mStartTime = 0;
    public long mEndTime = 0;
    public long mServerTime = 0;
    public long mClientTime = 0;
    public JSONArray mStrategy = null;
    public SpecialEventType mEventType = SpecialEventType.UNKNOWN;
    public enum SpecialEventType {
        /**
         *  满减活动
         */
        FULL_CUT,
        /**
         * Default type for events not set to a known kind.
         */
        UNKNOWN
    }
}
