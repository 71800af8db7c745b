package reader.url.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import reader.app.common.url.options.BaseOptions;

/**
 * Makes the OkHttp clients of the url reads, with the timeouts of the read's options.
 */
public final class HttpClients {
    private HttpClients() {
    }

    public static OkHttpClient createClient(BaseOptions options) {
        long timeout = options.getTimeoutMillis();
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
