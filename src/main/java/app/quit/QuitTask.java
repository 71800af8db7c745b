package app.quit;

/**
 * One quit-sequence step; the queue calls execute only after canRun returns true.
 */
public interface QuitTask {
    boolean canRun();

    void execute();
}
