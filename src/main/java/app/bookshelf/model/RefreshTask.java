/*
 * When run, fetches the book's store detail with both options false through a DetailCallback. Its
 * success path applies the detail to serial and then notifies the listener, and onError runs if
 * the fetch fails.
 */
package app.bookshelf.model;

import app.net.request.StoreDetailService;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import app.util2.ValueCallback2;

public class RefreshTask implements Runnable {
  public final ValueCallback2<DkStoreFictionDetail> listener;
  public final Runnable onError;
  public final SerialBook serial;

  public RefreshTask(SerialBook serial, ValueCallback2<DkStoreFictionDetail> listener, Runnable onError) {
    this.serial = serial;
    this.listener = listener;
    this.onError = onError;
  }

  @Override
  public void run() {
    StoreDetailService.getInstance().loadFictionDetailOptions(this.serial.getFictionId(), false, false, new DetailCallback(this));
  }
}
