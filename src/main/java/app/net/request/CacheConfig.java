/*
 * Builds one shared set of cache options when the class loads: caching is on, and fresh cached
 * responses are used both as the main strategy and as the fallback.
 */
package app.net.request;

import com.evlerio.reader.common.webservices.WebSession;

import app.net.client.CacheOptions;

public class CacheConfig {
    public static final CacheOptions CONFIG;

    static {
        CacheOptions.CacheOptionsBuilder builder = new CacheOptions.CacheOptionsBuilder();
        builder.setEnabled(true);
        builder.setCacheStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
        builder.setFallbackStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
        CONFIG = builder.build();
    }
}
