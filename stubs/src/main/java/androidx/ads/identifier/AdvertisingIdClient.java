// Stand-in for AndroidX Ads identifier (androidx.ads:ads-identifier, not on Maven Central):
// AdvertisingIdClient. No advertising-id provider is installed, so callers take their fallback.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class AdvertisingIdClient {
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IllegalStateException("no advertising id provider"));
    }
}
