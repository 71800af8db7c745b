// Stand-in for Google Mobile Ads (AdMob): mediation.MediationInterstitialAdapter, the source a
// mediation listener is told about.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
