/*
 * Entry in the engine's pending list: a page load task, the listener to notify, and a fresh handle
 * that tracks that entry's state.
 */
package reader.txt.layout;

public class QueuedTask {
    public final PageLoadHandle handle = new PageLoadHandle();
    public final PageLoadTask loadTask;
    public final LoadListener2 callback;

    public QueuedTask(PageLoadTask task, LoadListener2 callback) {
        this.loadTask = task;
        this.callback = callback;
    }

}
