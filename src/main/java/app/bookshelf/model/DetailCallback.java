/*
 * Receives the result of the unconditional detail fetch that RefreshTask starts. A failure runs
 * the task's onError on the main thread. A success casts the item to a fiction detail and applies
 * it on the cached executor through ApplyDetailTask.
 */
package app.bookshelf.model;

import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;

import app.net.request.StoreDetailService;
import app.util2.TaskExecutors;
import app.util2.UiThreads;

public class DetailCallback implements StoreDetailService.DetailCallback {
  final RefreshTask refreshTask;

  public DetailCallback(RefreshTask refreshTask) {
    this.refreshTask = refreshTask;
  }

  @Override
  public void onError(String message) {
    UiThreads.runOnMain(this.refreshTask.onError);
  }

  @Override
  public void onSuccess(DkStoreItem dkStoreItem) {
    DkStoreFictionDetail dkStoreFictionDetail = (DkStoreFictionDetail) dkStoreItem;
    TaskExecutors.submitCached(new ApplyDetailTask(this, dkStoreFictionDetail));
  }
}
