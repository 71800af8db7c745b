package app.util2;

/**
 * A task that may throw; the caller decides what a failure means.
 */
public interface ThrowingRunnable {
    void run() throws Exception;
}
