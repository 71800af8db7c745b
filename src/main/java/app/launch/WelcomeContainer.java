/*
 * Welcome layout host that chooses its layout by web access and pads its bottom by the system
 * window inset. onAttachedToWindow requests insets so the listener runs once the view is attached.
 */
package app.launch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.evlerio.reader.DkEnv;
import com.mellador.global.R;

import kotlin.jvm.internal.Intrinsics;


public final class WelcomeContainer extends FrameLayout {
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    requestApplyInsets();
  }

  public WelcomeContainer(Activity activity) {
    super(activity);
    Intrinsics.checkNotNullParameter(activity, "activity");

    // The main welcome layout is used only when web access is enabled.
    int id = DkEnv.get().isWebAccessEnabled()
        ? R.layout.welcome__welcome_view
        : R.layout.welcome__welcome_privacy_bg_fake_shop_view;
    LayoutInflater.from(activity).inflate(id, this, true);
    setOnApplyWindowInsetsListener((View it, WindowInsets windowInsets) -> applyInsets(WelcomeContainer.this, it, windowInsets));
  }

  public static final WindowInsets applyInsets(WelcomeContainer view, View v, WindowInsets insets) {
    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
    // A zero inset leaves existing padding untouched.
    if (systemWindowInsetBottom != 0) {
      view.setPadding(0, 0, 0, systemWindowInsetBottom);
    }
    return insets;
  }
}
