// Stand-in for Google Mobile Ads (AdMob): OnPaidEventListener, told the revenue an ad earned.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
