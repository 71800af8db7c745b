// Stand-in for Google Mobile Ads (AdMob): mediation.UnifiedNativeAdMapper, which takes the assets
// a mediation adapter copies from a native ad (zza/zzb are the SDK's own internal names). In the
// stand-in no SDK reads them back, so the setters keep nothing and nothing is shown.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Map;

public class UnifiedNativeAdMapper {
    public final void setHeadline(String headline) {
    }

    public final void setImages(List<NativeAd.Image> images) {
    }

    public final void setBody(String body) {
    }

    public final void setIcon(NativeAd.Image icon) {
    }

    public final void setCallToAction(String callToAction) {
    }

    public final void setAdvertiser(String advertiser) {
    }

    public final void setStarRating(Double starRating) {
    }

    public final void setStore(String store) {
    }

    public final void setPrice(String price) {
    }

    public final void zzb(Object adChoicesContent) {
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
    }

    public final void zza(VideoController videoController) {
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }
}
