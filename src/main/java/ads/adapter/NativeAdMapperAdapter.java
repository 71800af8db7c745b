/*
 * Wraps a loaded UnifiedNativeAd as a UnifiedNativeAdMapper by copying its text, images, icon,
 * rating, store, price and video controller into the mapper once, in the constructor.
 */
package ads.adapter;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdMapperAdapter extends UnifiedNativeAdMapper {
  public NativeAdMapperAdapter(UnifiedNativeAd unifiedNativeAd) {
    setHeadline(unifiedNativeAd.getHeadline());
    setImages(unifiedNativeAd.getImages());
    setBody(unifiedNativeAd.getBody());
    setIcon(unifiedNativeAd.getIcon());
    setCallToAction(unifiedNativeAd.getCallToAction());
    setAdvertiser(unifiedNativeAd.getAdvertiser());
    setStarRating(unifiedNativeAd.getStarRating());
    setStore(unifiedNativeAd.getStore());
    setPrice(unifiedNativeAd.getPrice());
    zzb(unifiedNativeAd.zza());
    // Both override flags are set to true, so the mapper declares that it records impressions and
    // handles clicks itself rather than leaving them to the SDK.
    setOverrideImpressionRecording(true);
    setOverrideClickHandling(true);
    zza(unifiedNativeAd.getVideoController());
  }

  @Override
  public final void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    if (containerView instanceof zzg) {
      throw null;
    }

    zze viewHolder = zze.zza.get(containerView);
    if (viewHolder != null) {
      throw null;
    }
  }
}
