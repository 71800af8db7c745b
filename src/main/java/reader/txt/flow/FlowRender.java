package reader.txt.flow;

import app.image.render.ContentSource;

/**
 * A page of a PDF document: the page anchor that knows its page index.
 */
public abstract class FlowRender extends ContentSource {

    /** The zero-based index of the page in the document. */
    public abstract long getIndex();
}
