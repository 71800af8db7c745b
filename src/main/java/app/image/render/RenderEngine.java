package app.image.render;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

/**
 * Lays out one document with one layout. It stays open while anyone holds it (acquire/attach
 * until release) and closes when the last holder lets go; workers wait on workSemaphore.
 */
public abstract class RenderEngine {
    public final DocumentInfo documentInfo;
    public final LayoutConfig layoutConfig;
    public final Semaphore workSemaphore;
    /** Cleared on close, so that waiters stop. */
    public volatile boolean active = true;
    /** True while the layout work has not finished. */
    public volatile boolean running = true;
    public volatile boolean closed = false;
    public final List<Object> holders = new ArrayList<>();
    public final List<PageView> listeners = new CopyOnWriteArrayList<>();

    public RenderEngine(DocumentInfo documentInfo, LayoutConfig layoutConfig, Semaphore semaphore) {
        this.documentInfo = documentInfo;
        this.layoutConfig = layoutConfig;
        this.workSemaphore = semaphore;
    }

    public abstract long getPageCount();

    public void acquire(Object holder) {
        synchronized (holders) {
            holders.add(holder);
        }
    }

    public void attach(Object holder) {
        acquire(holder);
    }

    /** Lets go of one hold of the holder; the last release closes the engine. */
    public void release(Object holder) {
        boolean last;
        synchronized (holders) {
            if (!holders.remove(holder)) {
                return;
            }
            last = holders.isEmpty();
        }
        if (last) {
            close();
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        active = false;
        running = false;
        // Wakes the workers so that they see the engine closed.
        workSemaphore.release(16);
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isStopping() {
        return !active;
    }

    /** True while the layout is still in progress. */
    public boolean isBusy() {
        return running && !closed;
    }

    public void addListener(PageView listener) {
        listeners.add(listener);
    }

    public void removeListener(PageView listener) {
        listeners.remove(listener);
    }

    public void notifyRangeChanged(long totalLength, long pageCount) {
        for (PageView listener : listeners) {
            listener.onRangeChanged(this, totalLength, pageCount);
        }
    }
}
