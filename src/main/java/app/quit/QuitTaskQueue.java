/*
 * Runs quit tasks one at a time until maxJobs have executed or the queue empties, then calls
 * onJobDone. runNext only starts a task and returns, so each executed task must later call runNext
 * or cancel itself.
 */
package app.quit;

import app.util.CancelableRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class QuitTaskQueue {
  public Queue<QuitTask> jobQueue;
  public int finishedCount;
  public int maxJobs;
  public CancelableRunnable onJobDone;

  public final void cancel() {
    this.onJobDone.cancel();
  }

  public final void runNext() {
    // Tasks whose canRun is false are polled and dropped without counting. With maxJobs 1 and a
    // queue of A (cannot run), B (can run) and C, only B executes; B's later runNext call finds
    // finishedCount equal to maxJobs and calls onJobDone, so C never runs.
    if (!this.jobQueue.isEmpty() && this.finishedCount < this.maxJobs) {
      QuitTask job = this.jobQueue.poll();
      boolean canRun = job != null && job.canRun();
      if (canRun) {
        ++this.finishedCount;
        job.execute();
      } else {
        // Recursion depth grows with the number of consecutive tasks that cannot run.
        this.runNext();
      }
    } else {
      this.onJobDone.run();
    }

  }

  public final void start() {
    this.runNext();
  }

  public final void setJobQueue(Queue<QuitTask> taskQueue) {
    Intrinsics.checkNotNullParameter(taskQueue, "taskQueue");
    this.jobQueue = taskQueue;
  }

  public QuitTaskQueue(int maxJobs, CancelableRunnable onJobDone) {
    Intrinsics.checkNotNullParameter(onJobDone, "onJobDone");
    this.jobQueue = new ConcurrentLinkedQueue();
    this.maxJobs = maxJobs;
    this.onJobDone = onJobDone;
  }


}
