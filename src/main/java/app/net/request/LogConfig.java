/*
 * Builds cache options that set only the tag; no other option is set.
 */
package app.net.request;

import app.net.client.CacheOptions;

public class LogConfig {

    public static final String TAG;
    public static final CacheOptions CONFIG;

    static {
        TAG = "f.d.f.f.m.b";
        CacheOptions.CacheOptionsBuilder builder = new CacheOptions.CacheOptionsBuilder();
        builder.setTag(TAG);
        CONFIG = builder.build();
    }
}
