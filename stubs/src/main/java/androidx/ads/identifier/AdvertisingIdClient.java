// Stand-in for AndroidX Ads identifier (androidx.ads:ads-identifier, not on Maven Central):
// AdvertisingIdClient. The provider answers as a device does: one advertising id per install, made
// up on the first ask and kept in the app's own data (clearing the data makes a new one).
package androidx.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public class AdvertisingIdClient {
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return true;
    }

    /** Answers at once with this install's id. */
    public static synchronized ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ads_identifier", Context.MODE_PRIVATE);
        String id = prefs.getString("advertising_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("advertising_id", id).commit();
        }
        return Futures.immediateFuture(new AdvertisingIdInfo(id));
    }
}
