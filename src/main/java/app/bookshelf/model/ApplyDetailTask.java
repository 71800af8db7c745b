/*
 * Applies a freshly fetched store detail to the book off the main thread. It rebuilds the chapter
 * data from the detail and flushes it to storage, then hands the detail to the refresh listener on
 * the main thread when a listener was given.
 */
package app.bookshelf.model;

import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import app.util2.UiThreads;

public class ApplyDetailTask implements Runnable {
  final DetailCallback detailCallback;
  final DkStoreFictionDetail detail;

  public ApplyDetailTask(DetailCallback detailCallback, DkStoreFictionDetail detail) {
    this.detailCallback = detailCallback;
    this.detail = detail;
  }

  @Override
  public void run() {
    SerialBook serialBook = this.detailCallback.refreshTask.serial;
    serialBook.updateChapters(this.detail);
    this.detailCallback.refreshTask.serial.flush();
    if (this.detailCallback.refreshTask.listener != null) {
      UiThreads.runOnMain(new NotifyTask(this));
    }
  }
}
