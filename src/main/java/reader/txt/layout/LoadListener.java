/*
 * Callbacks telling a requester whether its LoadTask loaded, was cancelled or failed.
 */
package reader.txt.layout;

public interface LoadListener {
    public void onLoaded(LoadTask task);

    public void onCancelled(LoadTask task);

    public void onError(LoadTask task);
}
