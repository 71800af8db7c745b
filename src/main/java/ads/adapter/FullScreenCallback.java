/*
 * Forwards an interstitial's full-screen show and dismiss events to the mediation listener,
 * passing the same adapter on each call so the listener knows which adapter the events belong to.
 */
package ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class FullScreenCallback extends FullScreenContentCallback {

  @VisibleForTesting public final AbstractAdViewAdapter adapter;
  @VisibleForTesting public final MediationInterstitialListener listener;

  public FullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  /**
   * Dismissal maps to onAdClosed and showing maps to onAdOpened; other full-screen events are not
   * overridden and keep the base class behaviour.
   */
  @Override
  public final void onAdDismissedFullScreenContent() {
    listener.onAdClosed(adapter);
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    listener.onAdOpened(adapter);
  }
}
