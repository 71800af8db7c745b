/*
 * Completion handle passed to a shelf page's execute. Running it sends the task's runnable to the
 * main thread and then advances the queue; cancelling only advances it, so the runnable is never
 * run.
 */
package app.launch;

import app.util.CancelableRunnable;
import app.util2.UiThreads;

public class PendingTaskCallback implements CancelableRunnable {
    public final PendingTaskRunner runner;

    public PendingTaskCallback(PendingTaskRunner pendingTaskRunner)
	{
		this.runner = pendingTaskRunner;
	}
	@Override
	public void cancel()
	{
		PendingTaskRunner.onTaskFinished(this.runner);
	}
	@Override
	public void run()
	{
		UiThreads.runOnMain(runner.runnable);
        PendingTaskRunner.onTaskFinished(runner);
	}
}
