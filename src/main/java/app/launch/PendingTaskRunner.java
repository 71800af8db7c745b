/*
 * Runs one queued shelf task by letting its page execute with a PendingTaskCallback, and moves
 * ShelfController's queue on once that callback runs or is cancelled. scheduleNext clears the
 * current pending task; if tasks remain, it takes the first as the new pending task and posts the
 * controller's advance task to the main thread.
 */
package app.launch;

import app.util2.UiThreads;

public class PendingTaskRunner implements Runnable {
    public final ShelfController controller;
    public final ShelfController.ShelfPage page;
    public final Runnable runnable;

    public PendingTaskRunner(ShelfController controller, ShelfController.ShelfPage page, Runnable runnable)
		{
			this.controller = controller;
			this.page = page;
			this.runnable = runnable;
		}

	public static void onTaskFinished(PendingTaskRunner runner) {
		runner.scheduleNext();
	}
		
	public final void scheduleNext(){
		ShelfController.setPendingTask(controller,null);
		// Schedule the next pending task if there are such.
		if (ShelfController.getPendingTasks(controller).size() > 0) {
			ShelfController.setPendingTask(controller,ShelfController.getPendingTasks(controller).pollFirst());
			UiThreads.postToMain(ShelfController.getAdvanceTask(controller));
		}
	}
	@Override
	public void run()
	{
		page.execute(new PendingTaskCallback(this));
	}
}
