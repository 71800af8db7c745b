/*
 * Receives the compare-only detail fetch that SerialBook.fetchDetailThen starts when force is
 * false. A failure runs onError on the main thread. A success is cast to a fiction detail and
 * handed to RefreshDetailTask on the cached executor. That task chooses between onChanged and the
 * listener: onChanged is the RefreshTask from fetchDetailThen, which fetches again and applies,
 * while the listener only receives the detail.
 */
package app.bookshelf.model;

import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;

import app.net.request.StoreDetailService;
import app.util2.TaskExecutors;
import app.util2.UiThreads;
import app.util2.ValueCallback2;

public class RefreshCallback implements StoreDetailService.DetailCallback {
  final ValueCallback2<DkStoreFictionDetail> listener;
  final Runnable onChanged;
  final Runnable onError;
  final SerialBook serial;

  public RefreshCallback(SerialBook serial, Runnable onChanged, ValueCallback2<DkStoreFictionDetail> listener, Runnable onError) {
    this.serial = serial;
    this.onChanged = onChanged;
    this.listener = listener;
    this.onError = onError;
  }

  @Override
  public void onError(String message) {
    UiThreads.runOnMain(this.onError);
  }

  @Override
  public void onSuccess(DkStoreItem dkStoreItem) {
    DkStoreFictionDetail dkStoreFictionDetail = (DkStoreFictionDetail) dkStoreItem;
    TaskExecutors.submitCached(new RefreshDetailTask(this, dkStoreFictionDetail));
  }
}
