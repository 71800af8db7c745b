/*
 * Immutable cache settings made through the nested builder: a tag, an on/off flag, and a primary
 * and a fallback WebSession cache strategy. The builder starts with this class's name as the tag,
 * caching off and both strategies DISABLE_CACHE, and each setter returns the builder for chaining.
 */
package app.net.client;

import com.evlerio.reader.common.webservices.WebSession;

public class CacheOptions {
    public final String tag;
    public final boolean enabled;
    public final WebSession.CacheStrategy cacheStrategy;
    public final WebSession.CacheStrategy fallbackStrategy;

    /**
     * Private, so instances come only from CacheOptionsBuilder.build.
     */
    private CacheOptions(String tag,boolean enabled,WebSession.CacheStrategy cacheStrategy,WebSession.CacheStrategy fallbackStrategy){
        this.tag = tag;
        this.enabled = enabled;
        this.cacheStrategy = cacheStrategy;
        this.fallbackStrategy = fallbackStrategy;
    }


    public static class CacheOptionsBuilder{
        public String tag = CacheOptions.class.getName();
        public boolean enabled = false;
        public WebSession.CacheStrategy cacheStrategy = WebSession.CacheStrategy.DISABLE_CACHE;
        public WebSession.CacheStrategy fallbackStrategy = WebSession.CacheStrategy.DISABLE_CACHE;

        public CacheOptionsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public CacheOptionsBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public CacheOptionsBuilder setCacheStrategy(WebSession.CacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public CacheOptionsBuilder setFallbackStrategy(WebSession.CacheStrategy fallbackStrategy) {
            this.fallbackStrategy = fallbackStrategy;
            return this;
        }

        /**
         * Each call copies the builder's current values into a new instance, so setters called
         * afterwards leave earlier built options unchanged.
         */
        public CacheOptions build(){
            return new CacheOptions(tag, enabled, cacheStrategy,fallbackStrategy);
        }
    }
}
