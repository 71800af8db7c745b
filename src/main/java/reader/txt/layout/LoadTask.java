/*
 * A load handle whose cancel also cancels its session's handle.
 */
package reader.txt.layout;

public class LoadTask extends LoadHandle {
    public QueuedTask session = null;

    @Override
    public void cancel() {
        super.cancel();
        this.session.handle.cancel();
    }
}
