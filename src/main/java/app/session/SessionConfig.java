/*
 * Builds one shared CacheOptions when the class loads, tagged with sessionTag, that uses cached
 * data when it is fresh as both the main and the fallback strategy.
 */
package app.session;

import app.net.client.CacheOptions;

import com.evlerio.reader.common.webservices.WebSession;

public class SessionConfig {
    public static final String sessionTag;
    public static final CacheOptions sessionConfig;

    static {
        sessionTag = "f.d.f.f.a";
        CacheOptions.CacheOptionsBuilder builder = new CacheOptions.CacheOptionsBuilder();
        builder.setTag(sessionTag);
        builder.setCacheStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
        builder.setFallbackStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
        sessionConfig = builder.build();
    }
}
