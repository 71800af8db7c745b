/*
 * Runs background work on a cached thread pool, with a single-thread scheduler handling delays and
 * tag bookkeeping. submitCached and scheduleCallable wrap runnables in TrackedFuture, which logs
 * failures; submitTagged and scheduleTagged wrap them in NamedTask, add them to PENDING_TASKS on
 * the scheduler and call runPendingTag. When a NamedTask finishes it posts back to the scheduler
 * to leave the list and start the next task with its tag.
 */
package app.util2;

import com.evlerio.core.diagnostic.LogLevel;

import com.evlerio.core.diagnostic.Logger;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/*
 * Tagged tasks are queued on the single scheduler thread, which also owns the
 * pending list; of the tasks sharing a tag, only one runs on the cached pool at a time.
 */
public abstract class TaskExecutors {
    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();
    public static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();

    public static class TrackedFuture<T> extends FutureTask<T> implements Callable<T> {
        public TrackedFuture(Runnable runnable) {
            super(runnable, null);
        }

        @Override
        public void setException(Throwable throwable) {
            super.setException(throwable);
            Logger.get().log(LogLevel.ERROR, TaskExecutors.class.getSimpleName(), "An exception occurs!", throwable);
        }

        @Override
        public T call() throws Exception {
            run();
            return get();
        }
    }

    public static class NamedTask<T> extends TrackedFuture<T> {
        public final String tag;
        /**
         * Written only on the scheduler thread, by runPendingTag and by the cleanup in run.
         */
        public boolean running = false;

        public NamedTask(String tag, Runnable runnable) {
            super(runnable);
            this.tag = tag;
        }

        public static boolean isRunning(NamedTask task) {
            return task.running;
        }

        public static boolean setRunning(NamedTask task, boolean running) {
            task.running = running;
            return running;
        }

        @Override
        public void run() {
            try {
                super.run();
            } finally {
                // The cleanup also runs when the task failed or was cancelled before starting,
                // since a cancelled FutureTask skips its body but still reaches finally; without
                // it the task would stay first in the list and its tag would never advance.
                TaskExecutors.getScheduler().submit(new Runnable() {
                    @Override
                    public void run() {
                        TaskExecutors.getPendingTasks().remove(NamedTask.this);
                        NamedTask.setRunning(NamedTask.this, false);
                        onTaskFinished(tag);
                    }
                });
            }
        }
    }

    public static final LinkedList<NamedTask<?>> PENDING_TASKS = new LinkedList<NamedTask<?>>();

    public static ExecutorService getCachedPool() {
        return CACHED_POOL;
    }

    public static ScheduledExecutorService getScheduler() {
        return SCHEDULER;
    }

    public static LinkedList getPendingTasks() {
        return PENDING_TASKS;
    }

    public static Future<?> submit(Runnable runnable) {
        return submitCached(runnable);
    }

    public static void execute(Runnable runnable) {
        submitCached(runnable);
    }

    public static Future<?> submitCached(Runnable runnable) {
        final TrackedFuture<?> task = new TrackedFuture<Object>(runnable);
        return CACHED_POOL.submit((Callable<?>) task);
    }

    public static Future<Void> submitUntagged(Runnable runnable) {
        // Untagged tasks share the empty tag, so they also run one at a time.
        return submitTagged(runnable, "");
    }

    public static Future<Void> submitTagged(Runnable runnable, final String tag) {
        final NamedTask<Void> task = new NamedTask<Void>(tag, runnable);
        SCHEDULER.submit(new Runnable() {
            @Override
            public void run() {
                getPendingTasks().add(task);
                onTaskFinished(tag);
            }
        });
        // The returned NamedTask is the caller's handle and completes once the runnable has run in
        // the pool.
        return task;
    }

    public static Future<Void> scheduleTagged(Runnable runnable, final String tag, long delay) {
        final NamedTask<Void> task = new NamedTask<Void>(tag, runnable);
        SCHEDULER.schedule(new Runnable() {
            @Override
            public void run() {
                getPendingTasks().add(task);
                onTaskFinished(tag);
            }
        }, delay, TimeUnit.MILLISECONDS);
        return task;
    }

    /**
     * The delay is in milliseconds, after which the task goes straight to the pool with no tag
     * ordering.
     */
    public static Future<?> scheduleCallable(Runnable runnable, long delay) {
        final TrackedFuture<?> task = new TrackedFuture<Object>(runnable);
        SCHEDULER.schedule(new Runnable() {
            @Override
            public void run() {
                getCachedPool().submit((Callable<?>) task);
            }
        }, delay, TimeUnit.MILLISECONDS);
        return task;
    }

    public static void runPendingTag(String tag) {
        // Only the first pending task with the tag is considered, and if it is running nothing
        // happens: with A and B both tagged "x", B starts only after A's cleanup removes A and
        // calls this again.
        for (NamedTask task : PENDING_TASKS) {
            if (task.tag.equals(tag)) {
                if (!NamedTask.isRunning(task)) {
                    NamedTask.setRunning(task, true);
                    CACHED_POOL.submit((Callable<?>) task);
                }
                return;
            }
        }
    }

    public static void onTaskFinished(String tag) {
        runPendingTag(tag);
    }
}
