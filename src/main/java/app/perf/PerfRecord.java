package app.perf;

/**
 * Base of the timing records that Logger keeps, one open record per type. Before each filler
 * runs, Logger sets now to the current time and elapsedTime to the time since the record was
 * created, so a filler reads the moment of its own event from now.
 */
public class PerfRecord {
    /**
     * Wall-clock time in ms when the record was created.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * Wall-clock time in ms of the fill in progress.
     */
    public long now = startTime;
    /**
     * now - startTime, in ms.
     */
    public long elapsedTime = 0;

    /**
     * Subclasses report here once their values are complete; the base record has nothing to
     * report.
     */
    public void tryReport() {
    }
}
