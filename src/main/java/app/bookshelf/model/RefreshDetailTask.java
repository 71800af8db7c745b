/*
 * Off the main thread, compares a fetched detail with the stored book. A change runs onChanged on
 * the main thread. Otherwise the listener, if there is one, gets the detail through
 * NotifyListenerTask without it being applied.
 */
package app.bookshelf.model;

import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import app.util2.UiThreads;

public class RefreshDetailTask implements Runnable {
  final DkStoreFictionDetail detail;
  final RefreshCallback refreshCallback;

  public RefreshDetailTask(RefreshCallback refreshCallback, DkStoreFictionDetail detail) {
    this.refreshCallback = refreshCallback;
    this.detail = detail;
  }

  @Override
  public void run() {
    if (this.refreshCallback.serial.isDetailChanged(this.detail)) {
      UiThreads.runOnMain(this.refreshCallback.onChanged);
    } else if (this.refreshCallback.listener != null) {
      UiThreads.runOnMain(new NotifyListenerTask(this));
    }
  }
}
