/*
 * A page load that other threads can wait on; it resolves to a start and an end
 * ByteOffsetPosition. A task is built either directly or from a parent task, and the engine's
 * loader later calls complete() to publish the range. Readers use getStart/getEnd, which block in
 * awaitLoaded until complete() runs or the owning engine goes inactive or closes. The latch is
 * created lazily under the task's monitor, and complete() counts it down under that same monitor,
 * so a waiter that arrives late still returns.
 */
package reader.txt.layout;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PageLoadTask extends PendingRange {
    public final TxtRenderEngine owner;
    /**
     * Null for a root task, or when the constructor rebased onto a parent that had already loaded.
     */
    public final PageLoadTask parent;
    public final long offset;
    public final boolean atRoot;
    /**
     * Offset accumulated along the parent chain relative to the anchor offset.
     */
    public final long cumulative;
    /**
     * Volatile so that a waiter polling it sees complete()'s write; false means start and end are
     * published.
     */
    public volatile boolean loading = true;
    public ByteOffsetPosition start = null;
    public ByteOffsetPosition end = null;
    /**
     * Created on demand by the first waiter; it stays null when nobody waits before completion.
     */
    public CountDownLatch readyLatch = null;

    public PageLoadTask(TxtRenderEngine engine, long offset, boolean atRoot, long cumulative) {
        this.owner = engine;
        this.parent = null;
        this.offset = offset;
        this.atRoot = atRoot;
        this.cumulative = cumulative;
    }

    public PageLoadTask(TxtRenderEngine engine, PageLoadTask parent, long offset) {
        this.owner = engine;
        // A loaded parent lets this task anchor at the parent's start byte. Otherwise it inherits
        // the parent's anchor and adds to its cumulative offset, e.g. parent cumulative 3 plus
        // offset 2 gives 5.
        if (parent.isLoaded()) {
            this.parent = null;
            this.offset = parent.getStart().getByteOffset();
            this.atRoot = true;
            this.cumulative = offset;
        } else {
            this.parent = parent;
            this.offset = parent.offset;
            this.atRoot = parent.atRoot;
            this.cumulative = parent.cumulative + offset;
        }
    }

    @Override
    public boolean isWaiting() {
        // While loading, this follows the engine's active flag; once loaded, it always reports
        // true.
        return loading ? owner.active : true;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean awaitLoaded() {
        // Fast path: a volatile read avoids taking the lock after completion.
        if (!this.loading) return true;
        synchronized (this) {
            // This is re-checked under the lock, because complete() may have cleared loading and
            // found no latch to count down.
            if (!this.loading) return true;
            if (this.readyLatch == null) {
                this.readyLatch = new CountDownLatch(1);
            }
        }

        // Timed one-second waits let the loop notice the engine turning inactive or closing.
        // Interrupts are swallowed and the wait continues.
        while (this.loading && (owner.active && !owner.isClosed())) {
            try {
                this.readyLatch.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
        }

        // This is false when the engine stopped before the load finished.
        return !this.loading;
    }

    @Override
    public boolean awaitLoadedTimeout(long timeoutMillis) {
        if (!this.loading) return true;
        synchronized (this) {
            if (!this.loading) return true;
            if (this.readyLatch == null) {
                this.readyLatch = new CountDownLatch(1);
            }
        }
        long deadline = System.currentTimeMillis() + timeoutMillis;
        // The loop waits at least once. Math.max keeps the wait non-negative, so a timeout of 0
        // does a single zero-length await and returns.
        do {
            try {
                this.readyLatch.await(Math.max(0L, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
        } while (this.loading && (owner.active && !owner.isClosed()) && System.currentTimeMillis() < deadline);
        return !this.loading;
    }

    @Override
    public ByteOffsetPosition getEnd() {
        // This blocks until loaded, and returns null if the engine stopped first.
        if (!awaitLoaded()) return null;
        return end;
    }

    @Override
    public ByteOffsetPosition getStart() {
        if (!awaitLoaded()) return null;
        return start;
    }

    public TxtRenderEngine getOwner() {
        return this.owner;
    }


    public void complete(ByteOffsetPosition start, ByteOffsetPosition end) {
        // Start and end are written before the volatile write of loading, so any thread that sees
        // loading false also sees them.
        this.start = start;
        this.end = end;
        this.loading = false;

        // The lock pairs with the latch creation in the await methods, so a latch made before this
        // point always gets counted down.
        synchronized (this) {
            if (this.readyLatch != null) this.readyLatch.countDown();
        }
    }

}
