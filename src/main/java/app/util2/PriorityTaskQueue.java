/*
 * Queue of runnables ordered by priority that the owner drains with runAll. Every post variant
 * funnels into enqueue, which first drops a queued task matching the new one by runnable or tag,
 * so reposting replaces rather than duplicates. postFirst uses the top priority, while post,
 * postWithTag and postDefault use -1.
 */
package app.util2;

import android.text.TextUtils;

import app.util.collect.CollectionUtils;
import app.util.collect.Predicate;

import java.util.Comparator;
import java.util.PriorityQueue;

public class PriorityTaskQueue {
    public class Task2 {
        public final String tag;
        public final int priority;
        public final Runnable runnable;

        public Task2(String tag, int priority, Runnable runnable) {
            this.tag = tag;
            this.priority = priority;
            this.runnable = runnable;
        }
    }

    /**
     * Two tasks match when they share the same runnable instance or carry equal, non-empty tags;
     * post uses an empty tag, so its tasks match only by runnable.
     */
    public class TaskMatcher implements Predicate<Task2> {
        public final Task2 target;

        public TaskMatcher(Task2 target) {
            this.target = target;
        }

        @Override
        public boolean test(Task2 value) {
            if (target.runnable == value.runnable) {
                return true;
            }
            if (TextUtils.isEmpty(target.tag) || TextUtils.isEmpty(value.tag)) {
                return false;
            }
            return target.tag.equals(value.tag);
        }
    }

    public final PriorityQueue<Task2> tasks = new PriorityQueue<Task2>(1, new Comparator<Task2>() {
        @Override
        public int compare(Task2 lhs, Task2 rhs) {
            if (lhs.priority < rhs.priority) {
                return 1;
            } else if (lhs.priority > rhs.priority) {
                return -1;
            } else {
                return 0;
            }
        }
    });

    public final void enqueue(Task2 task) {
        CollectionUtils.findAndRemove(tasks, new TaskMatcher(task));
        tasks.offer(task);
    }

    public void post(Runnable runnable) {
        postWithTag("", runnable);
    }

    public void postWithPriority(String tag, int priority, Runnable runnable) {
        if (runnable == null) {
            return;
        }
        enqueue(new Task2(tag, priority, runnable));
    }

    public void postWithTag(String tag, Runnable runnable) {
        postWithPriority(tag, -1, runnable);
    }

    public void postFirst(String tag, Runnable runnable) {
        postWithPriority(tag, Integer.MAX_VALUE, runnable);
    }

    public void postDefault(String tag, Runnable runnable) {
        postWithPriority(tag, -1, runnable);
    }

    // Removes the runnable's queued task; reports whether there was one.
    public boolean cancel(final Runnable runnable) {
        Task2 t = CollectionUtils.findAndRemove(tasks, new Predicate<Task2>() {
            @Override
            public boolean test(Task2 value) {
                return value.runnable == runnable;
            }
        });
        return t != null;
    }

    public void runAll() {
        while (!tasks.isEmpty()) {
            // The head is removed only after it runs, so a task that throws stays queued; tasks
            // posted while running join this same loop.
            Task2 head = tasks.peek();
            head.runnable.run();
            tasks.remove(head);
        }
    }
}
