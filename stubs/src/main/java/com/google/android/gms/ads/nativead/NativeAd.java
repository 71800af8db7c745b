// Stand-in for Google Mobile Ads (AdMob): NativeAd. The app only keeps and destroys native ads;
// the stand-in loads none.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    /** An image asset of a native ad. */
    public abstract static class Image {
    }
}
