/*
 * An empty subclass of PerfRecord, extended by launch-state records.
 */
package app.analytics;

import app.perf.PerfRecord;

public class LaunchStateBase extends PerfRecord {
}
