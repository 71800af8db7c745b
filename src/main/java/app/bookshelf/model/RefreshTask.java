package app.bookshelf.model;

import app.net.request.StoreDetailService;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import app.util2.ValueCallback2;

/**
 * Always fetches a fresh detail and applies it. fetchDetailThen runs it directly, or uses it as
 * onChanged after a detail check.
 */
public class RefreshTask implements Runnable {
  public final ValueCallback2<DkStoreFictionDetail> listener;
  public final Runnable onError;
  public final SerialBook serial;

  public RefreshTask(SerialBook serialBook, ValueCallback2<DkStoreFictionDetail> valueCallback, Runnable runnable) {
    this.serial = serialBook;
    this.listener = valueCallback;
    this.onError = runnable;
  }

  @Override
  public void run() {
    SerialBook serialBook = this.serial;
    StoreDetailService.getInstance().loadFictionDetailOptions(this.serial.getFictionId(), false, false, new DetailCallback(this));
  }
}
