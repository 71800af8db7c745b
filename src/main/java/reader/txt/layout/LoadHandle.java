package reader.txt.layout;

/**
 * The state of one queued load: started, finished, cancelled. Cancel may come from any thread.
 */
public class LoadHandle {
    public volatile boolean started = false;
    public volatile boolean finished = false;
    public volatile boolean cancelled = false;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
