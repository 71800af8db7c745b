/*
 * Abstract statistics sink whose implementation is fetched from a shared TypedRegistry; the
 * reporting helpers in this package call getInstance and then one of its record or send methods.
 */
package app.core.scope;

import com.evlerio.reader.statistic.event.StatEvent;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;

import java.io.Serializable;
import java.util.Map;

public abstract class StatTracker implements Payload {
    /**
     * getInstance returns whatever this registry currently holds.
     */
    public static final TypedRegistry<StatTracker> holder = new TypedRegistry<>();

    public static StatTracker getInstance() {
        return holder.get();
    }

    public abstract void recordBoolEvent(boolean whether, Map<String, Serializable> params, String eventName);

    public abstract void recordClick(String pageName, String elementName);

    public abstract void recordDuration(String eventName, long durationSec, String... keyVals);

    public abstract void recordEvent(StatEvent event, String eventName);

    public abstract void recordEventArgs(String eventName, String argName, String... argVal);

    public abstract void recordEventParams(String eventName, Map<String, Serializable> params);

    public abstract void recordEventWithSource(StatEvent event, String source);

    public abstract void recordKeyValue(String keyName, String keyValue, String excludeParams);

    public abstract void recordPageEvent(String pageName, String elementName, String value);

    public abstract void recordPageView(String pageName);

    public abstract void recordStatus(boolean whether, String tag);

    public abstract void sendEvent(StatEvent event);

    /**
     * Delegates to sendEvent, so overriding sendEvent also changes what report does.
     */
    public void report(StatEvent event) {
        sendEvent(event);
    }

    public abstract void setCommonParams(Map<String, Serializable> commonParams);
}
