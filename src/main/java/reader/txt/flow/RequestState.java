/*
 * Three flags that track one request's outcome: cancel only marks it cancelled, succeed marks it
 * succeeded and finished, finish marks it finished without success, and nothing here ever clears a
 * flag.
 */
package reader.txt.flow;

public class RequestState {
    public boolean finished = false;
    public boolean succeeded = false;
    public boolean cancelled = false;

    public void cancel() {
        this.cancelled = true;
    }

    public void succeed() {
        this.succeeded = true;
        this.finished = true;
    }

    public void finish() {
        this.finished = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public boolean isSucceeded() {
        return this.succeeded;
    }

    public boolean isFinished() {
        return this.finished;
    }
}
