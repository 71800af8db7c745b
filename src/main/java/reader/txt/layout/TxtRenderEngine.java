/*
 * Abstract engine for text documents. It keeps a sparse table of page start offsets and a queue of
 * pending page loads. Producers put QueuedTask entries at the head of pendingTasks under the
 * engine's monitor and release a workSemaphore permit. Workers take the first unstarted entry from
 * nextPendingTask, which gives newest-first order. findOffsetBefore and getPageIndexAt convert
 * between page indices and byte offsets using the table.
 */
package reader.txt.layout;

import app.image.render.RenderEngine;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

/**
 * Render engine for TXT documents.
 * Maps between page indices and byte offsets and schedules page load tasks.
 */
public abstract class TxtRenderEngine
        extends RenderEngine {
    /**
     * Groups of 1000 pages: entry [g][i] is the start byte of page g*1000+i. A null group or a
     * negative entry means the offset is not recorded.
     */
    public int[][] pageOffsets = new int[1000][];
    public long cachedLength = 0L;
    public int pageCount = 0;
    /**
     * Guarded by the engine's monitor; entries are only ever added at the head.
     */
    public final LinkedList<QueuedTask> pendingTasks = new LinkedList<>();

    public TxtRenderEngine(TxtDocumentInfo documentInfo,
                           TxtLayoutConfig options,
                           Semaphore semaphore) {
        super(documentInfo, options, semaphore);
    }

    /**
     * Returns workSemaphore, the same semaphore that getWorkSemaphore returns.
     */
    public static Semaphore getSemaphore(TxtRenderEngine engine) {
        return engine.workSemaphore;
    }

    public static Semaphore getWorkSemaphore(TxtRenderEngine engine) {
        return engine.workSemaphore;
    }

    public abstract TxtBook createRenderer();

    public abstract long getTotalLength();

    public LoadTask submitTask(DoublePageFlow flow, LoadListener listener) {
        PageLoadTask wrapper = flow.getWrapper();
        LoadTask handle = new LoadTask();

        QueuedTask queuedTask = new QueuedTask(wrapper,
                new TileLoadCallback(this, flow, wrapper, listener, handle));
        // The returned LoadTask keeps its queue entry in session.
        handle.session = queuedTask;
        synchronized (this) {
            pendingTasks.addFirst(queuedTask);
        }

        // A permit wakes a worker to pick up the new entry.
        super.workSemaphore.release();
        return handle;
    }

    public PageLoadHandle enqueueTask(PageLoadTask task,
                                      LoadListener2 callback) {
        QueuedTask queuedTask = new QueuedTask(task, callback);
        synchronized (this) {
            this.pendingTasks.addFirst(queuedTask);
        }
        super.workSemaphore.release();
        // The handle lets the caller watch or cancel this entry.
        return queuedTask.handle;
    }

    // Returns the start offset recorded for the given page, or the nearest earlier recorded one.
    public long findOffsetBefore(long pageIndex) {
        if (pageIndex < 0) {
            return Long.MIN_VALUE;
        } else if (pageIndex >= this.getPageCount()) {
            return Long.MAX_VALUE;
        }

        // e.g. page 2345 is group 2, slot 345.
        int pageGroup = (int) pageIndex / 1000;
        int pageGroupIndex = (int) pageIndex % 1000;
        long resultOffset = -1L;
        // The search walks backward from that slot and then through earlier groups, starting each
        // at its last slot, and stops at the first non-negative entry. If slot 345 holds -1 and
        // slot 344 holds 9000, the result is 9000.
        for (int outerIndex = Math.min(pageOffsets.length - 1, pageGroup); outerIndex >= 0; outerIndex--) {
            if (pageOffsets[outerIndex] == null) continue;
            for (pageGroupIndex = Math.min(pageOffsets[outerIndex].length - 1, outerIndex == pageGroup ? (int) pageIndex % 1000 : Integer.MAX_VALUE); pageGroupIndex >= 0; pageGroupIndex--) {
                resultOffset = pageOffsets[outerIndex][pageGroupIndex];
                if (resultOffset >= 0) break;
            }
            if (resultOffset >= 0) break;
        }

        // When no entry is recorded, -1 is clamped to 0.
        return Math.max(0L, resultOffset);
    }

    // Returns the index of the page that contains the given byte offset.
    public long getPageIndexAt(long offset) {
        if (offset < 0) {
            return -1L;
        } else if (offset >= getTotalLength()) {
            return getPageCount();
        }

        int pageIndex = 0;
        int groupIndex = 0;
        int lastGroup = 0;
        // Finds the last group whose first start is at or before the offset.
        while (groupIndex < pageOffsets.length
                && pageOffsets[groupIndex] != null
                && pageOffsets[groupIndex].length >= 1
                && pageOffsets[groupIndex][0] <= offset) {
            lastGroup = groupIndex;
            groupIndex++;
        }
        if (pageOffsets[lastGroup] == null) {
            return 0L;
        }

        int lastPage = 0;
        // Within that group, the scan advances while starts are recorded and at or before the
        // offset. e.g. starts 0, 1200, 2500 with offset 2000 give page 1.
        while (pageIndex < pageOffsets[lastGroup].length
                && pageOffsets[lastGroup][pageIndex] >= 0
                && pageOffsets[lastGroup][pageIndex] <= offset) {
            lastPage = pageIndex;
            pageIndex++;
        }
        // The result is clamped to the range 0 to pageCount-1.
        return Math.max(0L, Math.min(lastGroup * 1000 + lastPage, getPageCount() - 1L));
    }

    public QueuedTask nextPendingTask() {
        synchronized (this) {
            Iterator<QueuedTask> iter = this.pendingTasks.iterator();
            // Entries stay in the list; finished and started ones are passed over, and null is
            // returned when none is waiting to start.
            while (iter.hasNext()) {
                QueuedTask task = iter.next();
                if (task.handle.isFinished()) {
                    continue;
                } else if (task.handle.isCancelled()) {
                    // Cancelled tasks are finished and skipped.
                    task.handle.finish();
                    continue;
                } else if (!task.handle.isStarted()) {
                    return task;
                }
            }
            return null;
        }
    }

    public TxtLayoutConfig getLayoutOptions() {
        // The constructor takes a TxtLayoutConfig, so this cast holds for configs set through it.
        return (TxtLayoutConfig) layoutConfig;
    }

    public TxtDocumentInfo getDocument() {
        return (TxtDocumentInfo) documentInfo;
    }

}
