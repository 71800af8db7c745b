// Stand-in for AndroidX Ads identifier (androidx.ads:ads-identifier, not on Maven Central):
// AdvertisingIdClient. No advertising-id provider is installed, so callers take their fallback.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class AdvertisingIdClient {
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    /** Fails at once: there is no provider to ask. */
    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return new ListenableFuture<AdvertisingIdInfo>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public AdvertisingIdInfo get() throws ExecutionException {
                throw new ExecutionException(new IllegalStateException("no advertising id provider"));
            }

            @Override
            public AdvertisingIdInfo get(long timeout, TimeUnit unit) throws ExecutionException {
                return get();
            }
        };
    }
}
