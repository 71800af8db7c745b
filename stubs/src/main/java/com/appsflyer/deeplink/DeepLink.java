// Stand-in for the AppsFlyer SDK: DeepLink, the values of a resolved deep link.
package com.appsflyer.deeplink;

import java.util.Map;

/**
 * Holds the given value map and deferred flag; getters read that map by key, giving null for an
 * absent one.
 */
public class DeepLink {
    private final Map<String, String> values;
    private final boolean deferred;

    public DeepLink(Map<String, String> values, boolean deferred) {
        this.values = values;
        this.deferred = deferred;
    }

    public String getDeepLinkValue() {
        return values.get("deep_link_value");
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    public Boolean isDeferred() {
        return deferred;
    }

    @Override
    public String toString() {
        return values + (deferred ? " (deferred)" : "");
    }
}
