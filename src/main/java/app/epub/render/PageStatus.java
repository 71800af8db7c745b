/*
 * Three progress flags for a typeset job; complete also marks started, and no method here clears a
 * flag once it is set.
 */
package app.epub.render;

public class PageStatus {
    public boolean started = false;
    public boolean complete = false;
    public boolean cancelled = false;

    public void cancel() {
        cancelled = true;
    }

    public void complete() {
        complete = true;
        started = true;
    }

    public void startTypeset() {
        started = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isStarted() {
        return started;
    }
}
