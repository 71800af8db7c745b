package app.common.core.tasks;

import app.util2.UiThreads;

/**
 * The main-thread calls under the names their callers use; each is done by UiThreads.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void run(Runnable runnable) {
        UiThreads.runOnMain(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        UiThreads.runOnMain(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        UiThreads.runOnMain(runnable);
    }

    /**
     * Always posts, also from the main thread.
     */
    public static void post(Runnable runnable) {
        UiThreads.postToMain(runnable);
    }

    public static void runLater(Runnable runnable, long delayMillis) {
        UiThreads.postToMainDelayed(runnable, delayMillis);
    }

    public static Thread main() {
        return UiThreads.getMainThread();
    }
}
