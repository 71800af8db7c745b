package reader.txt.flow;

/**
 * Pairs a request with its listener and a fresh handle that submit returns to the caller.
 */
public class PendingRequest {
    public final RequestHandle result = new RequestHandle();
    public final FlowContent request;
    public final PageLoadListener params;

    public PendingRequest(FlowContent request, PageLoadListener params) {
        this.request = request;
        this.params = params;
    }
}
