/*
 * Runs the launch splash dialog: a splash ad or a server-provided launch image with a countdown
 * and skip button, then a dismiss once the app is ready. onStart picks the path from startTime,
 * treated as milliseconds already elapsed, against a fixed 3000 ms window. The ad callbacks, the
 * launch session, skip, image click and the 4 s timer all run the same dismissRunnable, which
 * leads to scheduleUiReadyWait, then waitForUiReady, then scheduleDismiss. The welcome-showing
 * flag in DkEnv is set in onShow and cleared when the dialog is dismissed.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.LaunchScreenData;
import com.mellador.global.R;

import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.core.view.BaseDialog;
import app.core.view.ViewUtils;
import app.image.glide.ImageLoader;
import app.reward.popup.DelegatingPopupListener;
import app.store.feed.FeedService;
import app.util.UrlResolver;
import app.util2.UiThreads;
import reader.overlay.CacheSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class SplashWelcomeView extends BaseDialog {
  public static final Companion companion = new Companion();

  public final View splashView;
  public final long startTime;

  /**
   * Set by onShow and cleared by the first scheduleDismiss, so later dismiss requests for the same
   * show return early.
   */
  public boolean launchPending;
  /**
   * Starts true and is rewritten each countdown tick; onBackPressed ignores back presses while it
   * is false.
   */
  public boolean skipEnabled = true;
  public final boolean forceShow;

  public SplashWelcomeView(Activity activity, long startTime, boolean forceShow) {
    super(activity);
    setContentLayout(R.layout.welcome__welcome_view);
    splashView = findView(R.id.welcome__welcome_view__splash);
    setDimAmount(0f);
    setAnimationEnabled(false);
    this.forceShow = forceShow;
    this.startTime = startTime;
  }

  @Override
  public void onShow() {
    super.onShow();
    launchPending = true;
    StatReporter.getInstance().reportEvent("Coopen_exposure");
    getContentView().setOnClickListener(SplashWelcomeView::onWelcomeClicked);
    DkEnv.get().setShowingWelcome(true);
  }

  public static final void onWelcomeClicked(View it) {
    StatReporter.getInstance().reportEvent("Coopen_click");
  }

  public final synchronized void scheduleDismiss() {
    if (!launchPending) {
      return;
    }
    launchPending = false;

    // The dismiss waits until DkEnv reports the app ready.
    DkEnv.runWhenAppReady(() -> finishWhenAppReady(this));
  }

  public static final void finishWhenAppReady(SplashWelcomeView view) {
    // The UI-ready callback and the 2 s fallback run this same instance; done makes the second run
    // a no-op, so dismiss happens once.
    Runnable dismissRunnable = new Runnable() {
      public boolean done;

      @Override
      public void run() {
        if (done) {
          return;
        }

        done = true;
        DkEnv.get().setShowingWelcome(false);
        view.dismiss();
      }
    };

    DkEnv.runWhenUiReady(dismissRunnable);
    // Fallback: dismiss after 2 seconds even if the UI never reports ready.
    UiThreads.postToMainDelayed(dismissRunnable, TimeUnit.SECONDS.toMillis(2));
  }

  public final void requestLaunchScreen(Runnable dismissRunnable, long duration) {
    WebSession session = new LaunchScreenSession(System.currentTimeMillis(), duration, this,
        dismissRunnable, CacheSettings.config);
    session.setMode(1);

    session.open();
  }

  public static final void waitForUiReady(SplashWelcomeView view) {
    if (DkEnv.isUiReady()) {
      view.scheduleDismiss();
    } else {
      // After the wait, dismissWhenUiReady schedules the dismiss without checking again;
      // finishWhenAppReady still waits for readiness.
      UiThreads.postToMainDelayed(() -> dismissWhenUiReady(view), ViewUtils.getDuration(2));
    }
  }

  public static final void dismissWhenUiReady(SplashWelcomeView view) {
    view.scheduleDismiss();
  }

  public final void scheduleUiReadyWait() {
    long time = System.currentTimeMillis() - startTime;
    // time is the elapsed time since startTime, so now minus time is about startTime, and the
    // delay is ViewUtils.getDuration(0) minus startTime, clamped at 0, or 0 once the UI is ready.
    UiThreads.postToMainDelayed(() -> waitForUiReady(this),
        DkEnv.isUiReady() ? 0 : Math.max(0, ViewUtils.getDuration(0) - (System.currentTimeMillis() - time)));
  }

  public static final void dispatchLaunchScreen(SplashWelcomeView view, LaunchScreenData value, Runnable dismissRunnable) {
    view.showLaunchScreen(value, dismissRunnable);
  }

  public final void showLaunchScreen(LaunchScreenData element, Runnable dismissRunnable) {
    // With maxDisplayTimes 2 and two shows already counted today for element.id, 2 <= 2 holds, so
    // the splash closes without showing the image.
    if (element == null || TextUtils.isEmpty(element.url)
        || element.maxDisplayTimes <= DkEnv.get().getTodaySplashShowTimes(element.id)) {
      UiThreads.runOnMain(dismissRunnable);
    } else {
      // The show is counted before the image loads, so a failed load still uses up one of today's
      // shows.
      DkEnv.get().addTodaySplashShowTimes(element.id);
      splashView.setVisibility(View.VISIBLE);
      ImageView imageView = findView(R.id.welcome__welcome_view__img);
      View skip = findView(R.id.welcome__welcome_view__skip);
      // INVISIBLE keeps the skip button's space in the layout.
      if (element.isSkip == 0) {
        skip.setVisibility(View.INVISIBLE);
      } else {
        skip.setOnClickListener((View v) -> onSkipClicked(dismissRunnable, v));
      }

      ImageLoader.loadUrl(element.image).into(imageView);
      imageView.setOnClickListener((View v) -> openLaunchUrl(dismissRunnable, this, element, v));
      TextView countDown = findView(R.id.welcome__welcome_view__count_down);
      int skipTime = element.minSkipTime;
      // The countdown starts at 4 to match the 4000 ms auto-dismiss below.
      updateCountDown(countDown, skipTime, skip, findView(R.id.welcome__welcome_view__skip_text), 4);

      // Skip and image click cancel this post before running dismissRunnable, so it does not fire
      // a second time.
      UiThreads.postToMainDelayed(dismissRunnable, 4 * 1000);
    }
  }

  public static final void onSkipClicked(Runnable dismissRunnable, View v) {
    UiThreads.cancelOnMain(dismissRunnable);
    UiThreads.runOnMain(dismissRunnable);
  }

  public static final void openLaunchUrl(Runnable dismissRunnable, SplashWelcomeView view, LaunchScreenData element,
      View v) {
    // The splash is dismissed first, then the URL is resolved in the host context with a
    // "Coopen_page" tracking node.
    UiThreads.cancelOnMain(dismissRunnable);
    UiThreads.runOnMain(dismissRunnable);
    UrlResolver resolver = FeedService.getInstance().getUrlResolver();
    Context context = view.getHostContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    String url = element.url;
    Intrinsics.checkNotNullExpressionValue(url, "data.url");
    resolver.resolveUrl(context, url, new PageTrackNode("Coopen_page"));
  }

  public final void updateCountDown(TextView countDown, int skipTime, View skip, TextView skipTextView, int remaining) {
    // Ends the once-a-second chain that starts at 4.
    if (remaining <= 0) {
      return;
    }
    countDown.setText(getHostContext().getResources().getQuantityString(R.plurals.welcome_skip_count_down,
        remaining, new Object[]{remaining}));
    // Skip unlocks once remaining <= 4 - minSkipTime: with minSkipTime 2, ticks 4 and 3 are
    // disabled and 2 and 1 are enabled; with 0, it is enabled from the start.
    boolean enabled = remaining <= 4 - skipTime;
    skipEnabled = enabled;
    skip.setEnabled(enabled);
    skipTextView.setTextColor(skip.isEnabled() ? getHostContext().getResources().getColor(R.color.dkcommon__ffffff)
        : getHostContext().getResources().getColor(R.color.dkcommon__ffffff_20));
    // Reposts with remaining - 1 after one second, giving 4, 3, 2, 1 and stopping at 0.
    UiThreads.postToMainDelayed(() -> tickCountDown(this, countDown, skipTime, skip, skipTextView, remaining), 1000L);
  }

  public static final void tickCountDown(SplashWelcomeView view, TextView countDown, int skipTime, View skip, TextView skipTextView, int remaining) {
    view.updateCountDown(countDown, skipTime, skip, skipTextView, remaining - 1);
  }


  @Override
  public WindowInsets onApplyWindowInsets(WindowInsets insets) {
    Intrinsics.checkNotNullParameter(insets, "insets");
    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
    // Padding is applied only for a nonzero bottom inset, so existing padding is otherwise left as
    // is.
    if (systemWindowInsetBottom != 0) {
      getContentView().setPadding(0, 0, 0, systemWindowInsetBottom);
    }

    return insets;
  }

  @Override
  public boolean onBackPressed() {
    // Back is always consumed. While skip is locked it does nothing; otherwise it starts the
    // dismiss.
    if (!skipEnabled) {
      return true;
    }
    scheduleDismiss();
    return true;
  }

  @Override
  public void onStart() {
    super.onStart();
    // With startTime 1200 and splash needed, 1200 < 3000, so an ad or launch image gets the
    // remaining 1800 ms; with startTime 3000 or more, the splash goes straight to the ready wait.
    if (startTime < splashDurationOf(forceShow) && (forceShow || DkEnv.get().needShowSplash())) {
      Runnable dismissRunnable = () -> onSplashTimeout(this);
      if (DkEnv.get().needShowSplashAd()) {
        Activity activity = getActivity();
        long duration = splashDurationOf(forceShow) - startTime;
        DelegatingPopupListener.getInstance().showSplashAd(activity, duration, new SplashAdListener(dismissRunnable));
      } else {
        requestLaunchScreen(dismissRunnable, splashDurationOf(forceShow) - startTime);
      }
    } else {
      scheduleUiReadyWait();
    }
  }

  public static final void onSplashTimeout(SplashWelcomeView view) {
    view.scheduleUiReadyWait();
  }

  public static final long splashDurationOf(boolean forceShow) {
    return companion.getDuration(forceShow);
  }

  public final static class Companion {
    public Companion() {
    }

    /**
     * The window is 3000 ms whatever the argument.
     */
    public final long getDuration(boolean ignored) {
      return 3000;
    }
  }
}
