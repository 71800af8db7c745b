/*
 * Main-thread step of the compare-only refresh: it hands the unchanged, unapplied detail to the
 * listener the RefreshCallback holds.
 */
package app.bookshelf.model;

public class NotifyListenerTask implements Runnable {
  private final RefreshDetailTask refreshDetailTask;

  public NotifyListenerTask(RefreshDetailTask refreshDetailTask) {
    this.refreshDetailTask = refreshDetailTask;
  }

  @Override
  public void run() {
    this.refreshDetailTask.refreshCallback.listener.onValue(this.refreshDetailTask.detail);
  }
}
