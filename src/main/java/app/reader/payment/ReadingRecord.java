/*
 * A single reading interval for one book, holding its start, end, duration and an order value.
 * isAfter and isBefore compare records by start and then by order. toJson writes the record as a
 * positional JSON array.
 */
package app.reader.payment;

import org.json.JSONArray;

public class ReadingRecord {
    public long start;
    public long end;
    public long duration;
    public String bookId;
    public long order;

    public ReadingRecord(long start, long end, long duration, String bookId, long order) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.bookId = bookId;
        this.order = order;
    }

    public long getDuration() {
        return duration;
    }

    public long getOrder() {
        return order;
    }

    public String getBookId() {
        return bookId;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /**
     * True only if this record starts later, or starts at the same time with a higher order.
     * Records equal in both fields are neither after nor before each other.
     */
    public boolean isAfter(ReadingRecord other) {
        if (this.start > other.getStart()) {
            return true;
        } else if (this.start < other.getStart()) {
            return false;
        } else {
            if (this.order > other.getOrder()) {
                return true;
            } else if (this.order < other.getOrder()) {
                return false;
            } else {
                return false;
            }
        }
    }

    public boolean isBefore(ReadingRecord other) {
        if (this.start < other.getStart()) {
            return true;
        } else if (this.start > other.getStart()) {
            return false;
        } else {
            if (this.order < other.getOrder()) {
                return true;
            } else if (this.order > other.getOrder()) {
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * The position of each value is fixed: bookId, order, start, end and then duration. A reader
     * of this array depends on that order.
     */
    public JSONArray toJson() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(bookId);
        jsonArray.put(order);
        jsonArray.put(start);
        jsonArray.put(end);
        jsonArray.put(duration);
        return jsonArray;
    }
}
