/*
 * Fetches launch-screen data for the splash dialog on a web session, then either shows it or ends
 * the splash. onExecute runs the store request and keeps the result in queryResult. onSucceeded
 * reads that field and posts onDone to the main thread, or hands the data to the view. onFailed
 * always posts onDone.
 */
package app.launch;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.LaunchScreenData;
import com.evlerio.reader.ui.store.StoreService;

import app.net.client.CacheOptions;
import app.util2.UiThreads;
import account.AccountManager2;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchScreenSession extends WebSession {
  public final long startTime;
  public final long durationMs;
  public final SplashWelcomeView view;
  public final Runnable onDone;

  /**
   * Written by onExecute and read afterwards by onSucceeded.
   */
  public WebQueryResult<LaunchScreenData> queryResult = new WebQueryResult<>();

  public LaunchScreenSession(long startTime, long durationMs, SplashWelcomeView view, Runnable onDone, CacheOptions cacheOptions) {
    super(cacheOptions);

    this.startTime = startTime;
    this.durationMs = durationMs;
    this.view = view;
    this.onDone = onDone;
  }

  @Override
  public void onFailed() {
    UiThreads.runOnMain(onDone);
  }

  @Override
  public void onSucceeded() {
    // The image is shown only if it arrives inside the window: with durationMs 1800, a reply 2000
    // ms after startTime gives 2000 >= 1800, so onDone runs instead.
    if (!queryResult.isSuccess() || System.currentTimeMillis() - startTime >= durationMs) {
      UiThreads.runOnMain(onDone);
    } else {
      SplashWelcomeView.dispatchLaunchScreen(view, queryResult.data, onDone);
    }
  }

  @Override
  public void onExecute() throws Exception {
    StoreService service = new StoreService(this, AccountManager2.getInstance().getAccount());

    WebQueryResult<LaunchScreenData> result = service.getLaunchScreen();

    Intrinsics.checkNotNullExpressionValue(result, "service.launchScreen");
    queryResult = result;
  }
}
