/*
 * Obtains the advertising ID and the app set ID and caches them in public static fields.
 * fetchAdvertisingId and fetchAppSetId run asynchronously, report through a ValueCallback2 and use
 * an empty string for every failure. getAdvertisingId turns the advertising lookup into a blocking
 * call off the main thread, and prefetch starts both lookups so later reads find the fields
 * filled. A cached value counts only when it is non-empty, so an empty result leads to a new fetch
 * next time.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.ads.identifier.AdvertisingIdClient;
import androidx.ads.identifier.AdvertisingIdInfo;

import com.google.android.gms.appset.AppSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import app.util2.Registry;
import app.util2.UiThreads;
import app.util2.ValueCallback2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdvertisingIdHelper {
    public static String advertisingId;
    public static String appSetId;

    public static void fetchAdvertisingId(Context context, ValueCallback2<String> valueCallback) {
        if (context == null) {
            valueCallback.onValue("");
        } else if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(context)) {
            // Each call gets a fresh single-thread executor to run the result callback; both
            // branches shut it down in finally, so its thread ends even if the caller's callback
            // throws.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Futures.addCallback(AdvertisingIdClient.getAdvertisingIdInfo(context), new FutureCallback<AdvertisingIdInfo>() {
                @Override
                public void onFailure(Throwable th) {
                    try {
                        Log.e("MY_APP_TAG", "Failed to connect to Advertising ID provider.");
                        valueCallback.onValue("");
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onSuccess(AdvertisingIdInfo info) {
                    try {
                        valueCallback.onValue(info.getId());
                    } finally {
                        executor.shutdown();
                    }
                }
            }, executor);
        } else {
            // When no provider is available, the lookup goes to AdvertisingIdFetcher with the same
            // callback.
            AdvertisingIdFetcher.fetchAdvertisingId(context, valueCallback);
        }
    }

    public static void fetchAppSetId(Context context, ValueCallback2<String> valueCallback) {
        // Each task completion produces one callback, and a failed task gives an empty string
        // rather than an error.
        AppSet.getClient(context).getAppSetIdInfo().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                valueCallback.onValue(task.getResult().getId());
            } else {
                valueCallback.onValue("");
            }
        });
    }

    public static String getAdvertisingId(Context context) {
        if (!TextUtils.isEmpty(advertisingId)) {
            return advertisingId;
        }
        try {
            // Blocking here would stall the UI for up to the wait below, so on the main thread it
            // returns empty without fetching.
            if (UiThreads.isMainThread()) {
                return "";
            }
            Registry registry = new Registry<>();
            fetchAdvertisingId(context, registry::set);
            // waits up to 10 s for the result
            String id = (String) registry.get(10000L);
            // Even an empty ID is stored, but the isEmpty check above treats it as missing.
            advertisingId = id;
            return id;
        } catch (Throwable th) {
            return "";
        }
    }

    public static void prefetch(Context context) {
        if (TextUtils.isEmpty(appSetId)) {
            try {
                fetchAppSetId(context, id -> appSetId = id);
            } catch (Throwable th) {
            }
        }
        if (TextUtils.isEmpty(advertisingId)) {
            try {
                // Like getAdvertisingId, this skips the advertising lookup on the main thread; the
                // app set lookup above has no such guard.
                if (!UiThreads.isMainThread()) {
                    fetchAdvertisingId(context, id -> advertisingId = id);
                }
            } catch (Throwable th) {
            }
        }
    }
}
