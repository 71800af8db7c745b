/*
 * Callback that a queued page load reports to, either once it has finished or once it was
 * cancelled.
 */
package reader.txt.layout;

public interface LoadListener2 {
    void onLoadFinished(PageLoadHandle handle);

    void onLoadCancelled(PageLoadHandle handle);
}
