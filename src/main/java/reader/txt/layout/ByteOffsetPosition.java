/*
 * A document position given by a single byte offset, stored as JSON under byte_offset and ordered
 * by plain offset comparison. It is always selectable and never reports loading, and both await
 * methods return true at once.
 */
package reader.txt.layout;

import app.image.render.Position;
import app.image.render.Range;
import app.image.render.RangeSpan;

import org.json.JSONObject;

public class ByteOffsetPosition extends Range {
    public final long offset;

    public static ByteOffsetPosition fromJson(JSONObject json) {
        try {
            // A missing byte_offset key yields -1 rather than an error.
            long offset = json.optLong("byte_offset", -1);
            return new ByteOffsetPosition(offset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ByteOffsetPosition(long offset) {
        this.offset = offset;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("byte_offset", this.getByteOffset());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // Prints the JSON form, for example {"byte_offset":42}.
        return this.toJson().toString();
    }

    @Override
    public boolean isBefore(Position position) {
        // Against a span it compares with the span's start. Any other argument is cast to
        // ByteOffsetPosition, so an unrelated Position type throws ClassCastException.
        if (position instanceof RangeSpan)
            return this.isBefore(((RangeSpan)position).getStart());
        ByteOffsetPosition other = (ByteOffsetPosition)position;
        return (this.offset < other.offset) ? true : false;
    }

    @Override
    public boolean isAfter(Position position) {
        // Against a span this defers to follows on the span's end; otherwise it is a strict offset
        // comparison.
        if (position instanceof RangeSpan)
            return this.follows(((RangeSpan)position).getEnd());
        ByteOffsetPosition other = (ByteOffsetPosition)position;
        return (this.offset > other.offset) ? true : false;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isWaiting() {
        return true;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean awaitLoaded() {
        return true;
    }

    @Override
    public boolean awaitLoadedTimeout(long timeoutMs) {
        return true;
    }

    public long getByteOffset() {
        return offset;
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends on the offset alone.
        if (!(object instanceof ByteOffsetPosition))
            return false;
        ByteOffsetPosition other = (ByteOffsetPosition)object;
        return (this.offset == other.offset) ? true : false;
    }
}
