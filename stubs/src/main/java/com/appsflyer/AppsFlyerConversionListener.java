// Stand-in for the AppsFlyer SDK: AppsFlyerConversionListener, told the install's attribution. The
// stand-in gets no attribution, so it never calls one.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
