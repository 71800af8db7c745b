// Stand-in for the AppsFlyer SDK: AppsFlyerLib. Nothing is sent anywhere and no attribution
// arrives. init, start and logEvent are kept in memory (devKey, started, loggedEvents). The deep
// link listener is called only once it is subscribed and performOnDeepLinking is given an intent
// with a link; the link's query parameters become the deep link's values.
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public volatile String devKey;
    public volatile boolean started;
    /** Each logged event: its name and its values, in the order they were logged. */
    public final List<Pair<String, Map<String, Object>>> loggedEvents = new CopyOnWriteArrayList<>();
    private volatile DeepLinkListener deepLinkListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean enabled) {
    }

    public void setMinTimeBetweenSessions(int seconds) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void performOnDeepLinking(Intent intent, Context context) {
        DeepLinkListener listener = deepLinkListener;
        Uri uri = intent.getData();
        if (listener == null || uri == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            values.put(name, uri.getQueryParameter(name));
        }
        listener.onDeepLinking(new DeepLinkResult(new DeepLink(values, false)));
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        loggedEvents.add(new Pair<>(eventName, eventValues));
    }
}
