/*
 * Main-thread step after ApplyDetailTask: it passes the applied detail to the RefreshTask's
 * listener, which ApplyDetailTask checked for null.
 */
package app.bookshelf.model;

public class NotifyTask implements Runnable {
  private final ApplyDetailTask applyTask;

  public NotifyTask(ApplyDetailTask applyDetailTask) {
    this.applyTask = applyDetailTask;
  }

  @Override
  public void run() {
    this.applyTask.detailCallback.refreshTask.listener.onValue(this.applyTask.detail);
  }
}
