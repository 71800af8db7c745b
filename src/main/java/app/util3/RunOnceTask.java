/*
 * Runs execute at most once per instance: started is set before execute, so repeated or reentrant
 * calls return at once, and tag is cleared only after execute returns normally.
 */
package app.util3;

public abstract class RunOnceTask {
    public boolean started = false;
    public String tag;

    public RunOnceTask(String tag) {
        this.tag = tag;
    }

    public abstract void execute();

    public final void runOnce() {
        if (started) {
            return;
        }
        started = true;
        execute();
        tag = null;
    }
}
