/*
 * Callbacks telling a page load's listener that the page is ready or cancelled.
 */
package reader.txt.flow;

public interface PageLoadListener {
    void onPageReady(PageTask task);

    void onPageLoadCancelled(PageTask task);
}
