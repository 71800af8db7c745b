// Stand-in for Google Mobile Ads (AdMob): LoadAdError, the failure of an ad load. The stand-in
// loads never fail, so nothing makes one.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
