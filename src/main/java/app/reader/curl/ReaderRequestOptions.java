/*
 * Builds one shared CacheOptions when the class loads, with caching switched off and both the
 * cache strategy and the fallback strategy set to DISABLE_CACHE; callers reuse this single
 * instance.
 */
package app.reader.curl;

import com.evlerio.reader.common.webservices.WebSession;

import app.net.client.CacheOptions;

/**
 * ClassName ReaderRequestOptions
 * Description 网络请求控制参数
 */
public class ReaderRequestOptions {
    public static final CacheOptions defaultRequestOptions;

    static {
        CacheOptions.CacheOptionsBuilder builder = new CacheOptions.CacheOptionsBuilder();
        builder.setEnabled(false);
        builder.setCacheStrategy(WebSession.CacheStrategy.DISABLE_CACHE);
        builder.setFallbackStrategy(WebSession.CacheStrategy.DISABLE_CACHE);
        defaultRequestOptions = builder.build();
    }
}
