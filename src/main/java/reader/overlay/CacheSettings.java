/*
 * Builds one shared CacheOptions object once, when the class is initialized, with caching enabled
 * and USE_CACHE_IF_FRESH as both the main and the fallback cache strategy.
 */
package reader.overlay;

import app.net.client.CacheOptions;

import com.evlerio.reader.common.webservices.WebSession;

public class CacheSettings {
    public static final CacheOptions config;

    static {
        CacheOptions.CacheOptionsBuilder cacheOptionsBuilder = new CacheOptions.CacheOptionsBuilder();
        cacheOptionsBuilder.setEnabled(true);
        cacheOptionsBuilder.setCacheStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
        cacheOptionsBuilder.setFallbackStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
        config = cacheOptionsBuilder.build();
    }
}
