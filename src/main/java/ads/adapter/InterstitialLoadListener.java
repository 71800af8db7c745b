/*
 * Receives the result of loading an interstitial and reports it to the mediation listener on
 * behalf of one adapter. A failure is passed straight on with its error. A success stores the ad
 * on the adapter, routes its full-screen events through a FullScreenCallback built from the same
 * adapter and listener, and only then reports the load.
 */
package ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

  @VisibleForTesting public final AbstractAdViewAdapter adapter;
  @VisibleForTesting public final MediationInterstitialListener listener;

  public InterstitialLoadListener(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    listener.onAdFailedToLoad(adapter, loadAdError);
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    // The ad is stored and its callback attached before onAdLoaded, so code reacting to that call
    // already finds the ad on the adapter with its show and dismiss events wired.
    adapter.mInterstitialAd = interstitialAd;
    interstitialAd.setFullScreenContentCallback(new FullScreenCallback(adapter, listener));
    listener.onAdLoaded(adapter);
  }
}
