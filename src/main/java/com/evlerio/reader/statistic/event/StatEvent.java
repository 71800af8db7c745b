/*
 * Analytics event made of a name and a map of serializable params. Callers fill the map with
 * addEventParam and addEventParams, where later puts win on equal keys, and getEventBundle
 * converts it into an Android Bundle.
 */
package com.evlerio.reader.statistic.event;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StatEvent implements Serializable {
    public final Map<String, Serializable> mParams = new HashMap<>();
    public final String mEventName;

    public StatEvent(String eventName) {
        mEventName = eventName;
    }

    public void addEventParam(String key, Serializable param) {
        mParams.put(key, param);
    }

    public void addEventParams(Map<String, Serializable> params) {
        mParams.putAll(params);
    }

    public String eventName() {
        return mEventName;
    }

    /**
     * Copies each param into the Bundle by its runtime type, checked in the order Integer, Long,
     * String, Float, Double, Boolean, Character. A null value, or a value of any other type,
     * matches no branch and is left out. Example: {a=1, b=2L, c=an ArrayList} gives a Bundle
     * holding int a and long b only.
     */
    public Bundle getEventBundle() {
        Bundle eventBundle = new Bundle();
        for(String key : mParams.keySet()) {
            Serializable value = mParams.get(key);
            if(value instanceof Integer) {
                eventBundle.putInt(key, (int) value);
                continue;
            }
            if(value instanceof Long) {
                eventBundle.putLong(key, (long) value);
                continue;
            }
            if(value instanceof String) {
                eventBundle.putString(key, (String) value);
                continue;
            }
            if(value instanceof Float) {
                eventBundle.putFloat(key, (float) value);
                continue;
            }
            if(value instanceof Double) {
                eventBundle.putDouble(key, (double) value);
                continue;
            }
            if(value instanceof Boolean) {
                eventBundle.putBoolean(key, (boolean) value);
                continue;
            }
            if(value instanceof Character) {
                eventBundle.putChar(key, (char) value);
            }
        }
        return eventBundle;
    }

    /**
     * Adds the params that are known only when the event is sent; a plain event has none.
     */
    public StatEvent assemble() {
        return this;
    }

    public Map<String, Serializable> getEventParams() {
        return mParams;
    }

    /**
     * Same as the one-argument constructor followed by addEventParams(params).
     */
    public StatEvent(String eventName, Map<String, Serializable> params) {
        mEventName = eventName;
        mParams.putAll(params);
    }
}
