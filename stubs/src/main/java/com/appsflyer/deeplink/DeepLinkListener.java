// Stand-in for the AppsFlyer SDK: DeepLinkListener, told a resolved deep link.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult deepLinkResult);
}
