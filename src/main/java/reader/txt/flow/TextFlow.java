/*
 * Base for a text render engine that holds per-column tables of packed positions and a queue of
 * content requests. positionAt turns a flat entry index into a DkFlowPosition, and indexOf maps a
 * column, row and offset back to such an index. submit pushes a request onto the front of the
 * queue and releases the semaphore. nextPending hands out the newest request that is still open,
 * so later submissions are served before earlier ones.
 */
package reader.txt.flow;

import app.image.render.RenderEngine;

import com.evlerio.kernel.DkFlowPosition;

import java.util.LinkedList;
import java.util.concurrent.Semaphore;

public abstract class TextFlow extends RenderEngine {
    public long[][] offsets = new long[0][];
    public DkFlowPosition position = new DkFlowPosition(1, 0, 0);
    public int cursor = 0;
    public final LinkedList<PendingRequest> queue = new LinkedList<PendingRequest>();

    public TextFlow(FlowSource contentCallback, FlowLoader loader, Semaphore semaphore) {
        super(contentCallback, loader, semaphore);
    }

    /**
     * Treats byteOffset as a flat index over all columns and reports column i + 1. Below zero it
     * clamps to the first entry, at or past getTotalLength it clamps to the last entry, and with
     * no entries it gives (1, 0, 0).
     */
    public DkFlowPosition positionAt(long byteOffset) {
        if (byteOffset < 0) {
            for (int i = 0; i < this.offsets.length; i++) {
                if (this.offsets[i].length > 0) {
                    long offset = this.offsets[i][0];
                    return new DkFlowPosition(i + 1, (int) (offset >> 32), (int) offset);
                }
            }
            return new DkFlowPosition(1, 0, 0);
        }
        if (byteOffset >= this.getTotalLength()) {
            for (int i = this.offsets.length - 1; i >= 0; i--) {
                if (this.offsets[i].length > 0) {
                    long offset = this.offsets[i][this.offsets[i].length - 1];
                    return new DkFlowPosition(i + 1, (int) (offset >> 32), (int) offset);
                }
            }
            return new DkFlowPosition(1, 0, 0);
        }
        long flatIndex = 0;
        for (int i = 0; i < this.offsets.length; flatIndex += this.offsets[i].length, i++) {
            if (byteOffset < flatIndex + this.offsets[i].length) {
                // With columns of 2 and 3 entries, index 3 fails 3 < 2 in column 0, then passes 3
                // < 2 + 3 and picks offsets[1][1], which is reported as column 2.
                long offset = this.offsets[i][(int) (byteOffset - flatIndex)];
                return new DkFlowPosition(i + 1, (int) (offset >> 32), (int) offset);
            }
        }
        return new DkFlowPosition(1, 0, 0);
    }

    public long indexOf(long column, long row, long byteOffset) {
        // flatIndex trails the scan by one, so the result is the last entry not past the target,
        // clamped to 0. In column 0 with offsets 0 and 10, a target offset of 5 stops at the
        // second entry and returns 0.
        long flatIndex = -1;
        for (long col = 0; col < this.offsets.length; col++) {
            long[] colOffsets = this.offsets[(int) col];
            for (int i = 0; i < colOffsets.length; flatIndex++, i++) {
                // Each entry packs the row in its high 32 bits and the offset in its low 32 bits.
                long lineRow = (int) (colOffsets[i] >> 32);
                long offset = (int) colOffsets[i];
                if (col > column)
                    return Math.max(0, flatIndex);
                if (col == column && lineRow > row)
                    return Math.max(0, flatIndex);
                if (col == column && lineRow == row && offset > byteOffset)
                    return Math.max(0, flatIndex);
            }
        }
        return this.getTotalLength() - 1;
    }

    public RequestHandle submit(FlowContent content, PageLoadListener callback) {
        PendingRequest req = new PendingRequest(content, callback);
        synchronized (this) {
            this.queue.addFirst(req);
        }
        this.semaphore.release();
        return req.result;
    }

    public PendingRequest nextPending() {
        synchronized (this) {
            for (PendingRequest req : this.queue) {
                if (req.result.isFinished())
                    continue;
                // A cancelled request is marked finished here, so later scans skip it at the first
                // check.
                if (req.result.isCancelled()) {
                    req.result.finish();
                    continue;
                }
                if (!req.result.isSucceeded())
                    return req;
            }
        }
        return null;
    }

    public FlowLoader getLoader() {
        return (FlowLoader)this.engine;
    }

    public FlowSource getSource() {
        return (FlowSource) this.source;
    }

    public void setSource(FlowSource source) {
        this.source = source;
    }

    public abstract BookHandle openBook();

    public abstract int getStartIndex(FlowContent content);

    public abstract int getEndIndex(FlowContent content);
}
