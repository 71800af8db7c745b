package reader.txt.layout;

/**
 * LoadListener2 for the right page of a DoublePageFlow; it is queued behind
 * the left page load and notifies the listener when the right page has loaded.
 */
public class PostLoadCallback implements LoadListener2 {
    public final TileLoadCallback tileCallback;

    public PostLoadCallback(TileLoadCallback parent) {
        this.tileCallback = parent;
    }

    /**
     * Reports the right page's completion to the listener through onCancelled on the original
     * task.
     */
    @Override
    public void onLoadFinished(PageLoadHandle handle) {
        if (this.tileCallback.listener != null) {
            this.tileCallback.listener.onCancelled(this.tileCallback.task);
        }
    }

    /**
     * A cancelled right page sends nothing to the listener.
     */
    @Override
    public void onLoadCancelled(PageLoadHandle handle) {
        // ignore
    }
}
