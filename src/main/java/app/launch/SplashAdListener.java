package app.launch;

import com.evlerio.reader.DkEnv;

import app.reward.popup.TaskCallback;
import app.util2.UiThreads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every closing callback cancels any delayed onFinish post and runs it immediately, so it does not
 * run again later. Only onShown records the splash as shown.
 */
public final class SplashAdListener implements TaskCallback {
  public final Runnable onFinish;

  public SplashAdListener(Runnable onFinish) {
    this.onFinish = onFinish;
  }

  @Override
  public boolean shouldHandle() {
    return true;
  }

  @Override
  public void onShown() {
    DkEnv.get().setShowSplash();
  }

  @Override
  public void onCancelled() {
    UiThreads.cancelOnMain(onFinish);
    UiThreads.runOnMain(onFinish);
  }

  @Override
  public void onDismissed() {
    UiThreads.cancelOnMain(onFinish);
    UiThreads.runOnMain(onFinish);
  }

  @Override
  public void onFailed(String error) {
    Intrinsics.checkNotNullParameter(error, "error");

    UiThreads.cancelOnMain(onFinish);
    UiThreads.runOnMain(onFinish);
  }
}
