// Stand-in for Google Mobile Ads (AdMob): com.google.ads.mediation.AbstractAdViewAdapter, the
// AdMob mediation adapter whose loaded interstitial the listeners in ads/adapter store.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
    public InterstitialAd mInterstitialAd;
}
