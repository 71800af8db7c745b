// Stand-in for Google Mobile Ads (AdMob): the legacy formats.UnifiedNativeAd, as read by the
// mediation mapper in ads/adapter (zza() is the SDK's own internal name). Nothing makes one.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract Object zza();

    public abstract VideoController getVideoController();
}
