/*
 * Bundles a submitted FlowContent and its listener with a fresh RequestHandle that the submitter
 * uses to track it.
 */
package reader.txt.flow;

public class PendingRequest {
    public final RequestHandle result = new RequestHandle();
    public final FlowContent request;
    public final PageLoadListener listener;

    public PendingRequest(FlowContent request, PageLoadListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
