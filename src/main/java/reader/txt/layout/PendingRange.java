/*
 * Abstract ContentSource whose start and end are narrowed to ByteOffsetPosition, so page sources
 * expose byte offsets.
 */
package reader.txt.layout;

import app.image.render.ContentSource;

public abstract class PendingRange extends ContentSource {
    @Override
    public abstract ByteOffsetPosition getStart();

    @Override
    public abstract ByteOffsetPosition getEnd();
}
