/*
 * A two-page spread built around one PageLoadTask. The constructors fix an origin and a span, and
 * initialize later receives the loaded task and places it on the left or right, with a
 * neighbouring task on the other side. Until then the flow counts as loading, and getStart,
 * getEnd, getLeft and getRight block on a ready flag whose latch is created lazily. Every wait
 * gives up once the host stops running or is stopping.
 */
package reader.txt.layout;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DoublePageFlow extends PendingRange {
    public final TxtRenderEngine host;
    public final PageLoadTask wrapper;
    public final PageLoadTask origin;
    public final long span;
    public PageLoadTask left = null;
    public PageLoadTask right = null;
    public boolean ready = false;
    public CountDownLatch readyLatch = null;

    public DoublePageFlow(TxtRenderEngine host, PageLoadTask origin, long span) {
        this.host = host;
        this.origin = origin;
        this.span = span;
        this.wrapper = new PageLoadTask(this.host, this.origin, this.span);
    }

    /**
     * For a single parent, starts from the parent's left page with span 2 * pairs. Otherwise keeps
     * the parent's origin and adds 2 * pairs, so parent span 3 with pairs 1 gives 5. getLeft
     * blocks until the parent is ready.
     */
    public DoublePageFlow(TxtRenderEngine host, DoublePageFlow parent, long pairs) {
        this.host = host;
        if (parent.isReady()) {
            this.origin = parent.getLeft();
            this.span = 2 * pairs;
        } else {
            this.origin = parent.origin;
            this.span = parent.span + 2 * pairs;
        }
        this.wrapper = new PageLoadTask(host, this.origin, this.span);
    }

    @Override
    public boolean isSelectable() {
        // isReady is checked first, so left and right are known to be set before they are used.
        return (this.isReady() && this.left.isSelectable() && this.right.isSelectable()) ? true : false;
    }

    @Override
    public boolean isWaiting() {
        // While loading, this follows whether the host is running; once loaded it is always true.
        return this.isLoading() ? this.host.running : true;
    }

    @Override
    public boolean isLoading() {
        if (!this.ready) return true;
        return (this.left.isLoading() || this.right.isLoading()) ? true : false;
    }

    @Override
    public boolean awaitLoaded() {
        if (!this.awaitReady()) return false;
        if (!this.left.awaitLoaded()) return false;
        if (!this.right.awaitLoaded()) return false;
        return true;
    }

    @Override
    public boolean awaitLoadedTimeout(long timeoutMs) {
        long start = System.currentTimeMillis();
        long elapsed;

        // One timeout is shared across the three waits. With 1000 ms and 300 ms spent getting
        // ready, the left page gets at most 700 ms and the right page whatever remains, never
        // below 0.
        if (!this.awaitReadyFor(timeoutMs)) return false;
        elapsed = System.currentTimeMillis() - start;
        if (!this.left.awaitLoadedTimeout(Math.max(0, timeoutMs - elapsed))) return false;
        elapsed = System.currentTimeMillis() - start;
        if (!this.right.awaitLoadedTimeout(Math.max(0, timeoutMs - elapsed))) return false;
        return true;
    }

    @Override
    public ByteOffsetPosition getEnd() {
        // Returns null when the wait ends without the flow becoming ready; getStart does the same.
        if (!this.awaitReady()) return null;
        return this.right.getEnd();
    }

    @Override
    public ByteOffsetPosition getStart() {
        if (!this.awaitReady()) return null;
        return this.left.getStart();
    }

    public PageLoadTask getWrapper() {
        return this.wrapper;
    }

    public PageLoadTask getLeft() {
        if (!this.awaitReady()) return null;
        return this.left;
    }

    public PageLoadTask getRight() {
        if (!this.awaitReady()) return null;
        return this.right;
    }

    public void initialize(PageLoadTask task) {
        // With a negative total length the page index is not looked up: the task becomes the left
        // page and a PageLoadTask built from it with 1 becomes the right page.
        if (this.host.getTotalLength() < 0) {
            this.left = task;
            this.right = new PageLoadTask(this.host, task, 1);
        } else {
            ByteOffsetPosition left = task.getStart();
            long index = this.host.getPageIndexAt(left.getByteOffset());
            // Odd page indices sit on the right. For index 5 the task is the right page and a
            // PageLoadTask built with -1 is the left. For index 4 the task is the left page. A
            // negative index is handled like an even one.
            if (index >= 0 && (index % 2 != 0)) {
                this.left = new PageLoadTask(this.host, task, -1);
                this.right = task;
            } else {
                this.left = task;
                this.right = new PageLoadTask(this.host, task, 1);
            }
        }
        // ready is set before taking the lock, so a waiter that checks it under the lock either
        // returns at once or has already created the latch that is counted down below.
        this.ready = true;
        synchronized (this) {
            if (this.readyLatch != null)
                this.readyLatch.countDown();
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    public final boolean awaitReady() {
        if (this.ready)
            return true;
        synchronized (this) {
            if (this.ready)
                return true;
            if (this.readyLatch == null)
                this.readyLatch = new CountDownLatch(1);
        }
        // Waits in one-second slices, so a host stop ends the wait even when no countdown arrives.
        // Interrupts are swallowed and the loop goes on.
        while (!this.ready && this.host.running && !this.host.isStopping()) {
            try {
                this.readyLatch.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Do nothing.
            }
        }
        return this.ready;
    }

    /**
     * Same handshake as awaitReady, but waits at most timeoutMs in total.
     */
    public final boolean awaitReadyFor(long timeoutMs) {
        if (this.ready)
            return true;
        synchronized (this) {
            if (this.ready)
                return true;
            if (this.readyLatch == null)
                this.readyLatch = new CountDownLatch(1);
        }
        // The latch wait runs at least once, even for a timeout of 0, and each pass waits only for
        // the time left before the deadline.
        long deadline = System.currentTimeMillis() + timeoutMs;
        long remaining = timeoutMs;
        do {
            try {
                this.readyLatch.await(remaining, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Do nothing.
            }
            remaining = deadline - System.currentTimeMillis();
        } while (!this.ready && remaining > 0 && this.host.running && !this.host.isStopping());
        return this.ready;
    }
}
