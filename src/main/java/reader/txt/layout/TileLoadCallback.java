/*
 * Listener for a two-page flow load. When the flow's wrapper task finishes, it initializes the
 * flow once, tells the outer LoadListener, and then puts the left and right page loads at the
 * front of the engine's queue. Only the right page load gets a follow-up callback, a
 * PostLoadCallback. Cancellation is reported to the outer listener as an error.
 */
package reader.txt.layout;

/**
 * LoadListener2 for a DoublePageFlow load.
 * On completion it enqueues the left and right page loads.
 */
public class TileLoadCallback implements LoadListener2 {
    public final TxtRenderEngine engine;
    public final DoublePageFlow flow;
    public final PageLoadTask wrapper;
    public final LoadListener listener;
    public final LoadTask task;

    public TileLoadCallback(TxtRenderEngine engine, DoublePageFlow flow, PageLoadTask wrapper,
                            LoadListener listener, LoadTask task) {
        this.engine = engine;
        this.flow = flow;
        this.wrapper = wrapper;
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void onLoadFinished(PageLoadHandle handle) {
        // The flow is initialized from the wrapper only on its first finish.
        if (!this.flow.isReady()) {
            this.flow.initialize(this.wrapper);
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.task);
        }
        QueuedTask leftTask = new QueuedTask(this.flow.getLeft(), null);
        QueuedTask rightTask = new QueuedTask(this.flow.getRight(),
                new PostLoadCallback(this));
        // The lock is taken on the engine object, which is the same monitor that the engine's
        // queue methods use. Right is added first and left second, so left ends up at the head and
        // nextPendingTask returns it first.
        synchronized (this.engine) {
            this.engine.pendingTasks.addFirst(rightTask);
            this.engine.pendingTasks.addFirst(leftTask);
        }
        // Both accessors return the engine's workSemaphore, so this hands it two permits to wake
        // queue workers.
        TxtRenderEngine.getSemaphore(this.engine).release();
        TxtRenderEngine.getWorkSemaphore(this.engine).release();
    }

    @Override
    public void onLoadCancelled(PageLoadHandle handle) {
        if (this.listener != null) {
            this.listener.onError(this.task);
        }
    }
}
