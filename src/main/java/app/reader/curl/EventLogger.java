/*
 * A callback that logs a named event, with or without a count.
 */
package app.reader.curl;

public interface EventLogger {
    void logEvent(String eventName);
    void logEventWithCount(String eventName, Integer count);
}
