/*
 * Connects the app to the AppsFlyer SDK and reports analytics events through it. initAppsFlyer
 * starts the SDK only once privacy is accepted. It registers ConversionListener for attribution
 * and a deep link listener that feeds onDeepLinkResult, which hands a found link value to
 * routeDeferredDeeplink on the main thread so the reader activity opens the first time. The report
 * methods log events; reportUvEvent allows one log per event per day by storing today's day index
 * under the event id in the shared "appsflyer" preferences, which ConversionListener also fills
 * with attribution fields such as tracker_name.
 */
package com.evlerio.reader.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.evlerio.reader.DkEnv;

import app.util2.UiThreads;
import account.UserSettings;
import app.reader.curl.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public final class AppsflyerManager {
    public static final AppsflyerManager INSTANCE = new AppsflyerManager();
    /**
     * Created when the class is first loaded, using the application from DkEnv, so DkEnv must
     * already hold it by then; the same file keeps per-event day stamps and the attribution
     * strings written by ConversionListener.
     */
    public static final SharedPreferences preferences =
            DkEnv.get().getApplication().getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
    public static final SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * 处理深链回调
     */
    public static final void onDeepLinkResult(Context context, DeepLinkResult deepLinkResult) {
        // Only FOUND continues; NOT_FOUND and every other status log a line and return without
        // routing.
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        if (status != DeepLinkResult.Status.FOUND) {
            if (status != DeepLinkResult.Status.NOT_FOUND) {
                Log.d("AppsFlyerSimApp", "There was an error getting Deep Link data: " + deepLinkResult.getError());
                return;
            }
            Log.d("AppsFlyerSimApp", "Deep link not found");
            return;
        }
        Log.d("AppsFlyerSimApp", "Deep link found");
        // 获取Deeplink
        DeepLink deepLink = deepLinkResult.getDeepLink();
        // referrerMissing stays true unless deep_link_sub2 is non-empty. It only chooses which log
        // line is written.
        boolean referrerMissing = true;
        // 打印Deeplink数据，出错时结束处理
        try {
            // Concatenation calls the deep link's toString; if that throws, handling stops before
            // any routing.
            Log.d("AppsFlyerSimApp", "The DeepLink data is: " + deepLink);
        } catch (Exception e) {
            Log.d("AppsFlyerSimApp", "DeepLink data came back null");
            return;
        }
        // A null deep link, or one not flagged deferred, is logged as direct.
        if (deepLink != null && Boolean.TRUE.equals(deepLink.isDeferred())) {
            Log.d("AppsFlyerSimApp", "This is a deferred deep link");
        } else {
            Log.d("AppsFlyerSimApp", "This is a direct deep link");
        }
        CharSequence referrerId = deepLink == null ? null : deepLink.getStringValue("deep_link_sub2");

        if (!(referrerId == null || referrerId.length() == 0)) {
            referrerMissing = false;
        }
        if (referrerMissing) {
            Log.d("AppsFlyerSimApp", "deep_link_sub2/Referrer ID not found");
        } else {
            Log.d("AppsFlyerSimApp", "The referrerID is: " + referrerId);
        }
        String deepLinkValue = null;
        try {
            deepLinkValue = deepLink == null ? null : deepLink.getDeepLinkValue();
            Log.d("AppsFlyerSimApp", "The DeepLink will route to: " + deepLinkValue);
        } catch (Exception e) {
            Log.d("AppsFlyerSimApp", "Custom param deeplink was not found in DeepLink data");
            return;
        }
        if (deepLinkValue == null) {
            return;
        }

        // Copied into a never-reassigned local because a lambda may only capture effectively final
        // variables, and deepLinkValue is assigned twice.
        String deepLinkValue1 = deepLinkValue;
        UiThreads.runOnMain(() -> {
                    routeDeferredDeeplink(deepLinkValue1, context);
                }
        );
    }

    /**
     * Launches the reader activity only when DkEnv holds no deferred deep link, with null and
     * empty both counting as none; the parsed URI is then saved, so a second call, e.g. a later
     * link after the first, returns without starting anything.
     */
    public static final void routeDeferredDeeplink(String deepLinkValue, Context context) {
        String savedDeeplink = DkEnv.get().getDeferredDeeplink();
        boolean saved = true;
        if (savedDeeplink == null || savedDeeplink.length() == 0) {
            saved = false;
        }
        // 尚未保存过深链时才跳转
        if (!saved) {
            Uri uri = Uri.parse(deepLinkValue);
            Intent intent = new Intent(context, DkEnv.get().getReaderActivityClass());
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            context.startActivity(intent);
            // 保存延迟深链
            DkEnv.get().saveDeferredDeeplink(uri);
        }
    }
    /**
     * Compares the stored day index with today's; an event never recorded reads 0, so it counts as
     * unreported unless today's index is itself 0.
     */
    public final boolean isEventReportedToday(String eventId) {
        long currentDayGmt8 = UserSettings.currentDayGmt8();
        long reportedDay = preferences.getLong(eventId, 0L);
        return reportedDay == currentDayGmt8;
    }
    /**
     * True when the first active time falls on the same day index as now, with both computed by
     * the UserSettings GMT8 helpers.
     */
    public final boolean isInstalledToday() {
        return UserSettings.currentDayGmt8() == UserSettings.dayIndexGmt8(DkEnv.get().getFirstActiveTime());
    }

    public final String getTrackerName() {
        return readTrackerName();
    }

    /**
     * Returns null until ConversionListener has stored tracker_name; getTrackerName above simply
     * delegates here.
     */
    public final String readTrackerName() {
        return preferences.getString("tracker_name", null);
    }

    public final void initAppsFlyer(Context context) {
        if (!AppPreferences.getInstance().isPrivacyAccepted()) {
            return;
        }
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // 关闭debug日志
        instance.setDebugLog(false);

        instance.setMinTimeBetweenSessions(0);

        instance.init("YOUR_APPSFLYER_DEV_KEY", new ConversionListener(), context);

        instance.start(context);
        // 添加深链订阅
        instance.subscribeForDeepLink(new DeepLinkListener() {
            @Override
            public final void onDeepLinking(DeepLinkResult deepLinkResult) {
                // Routes every deep link result through onDeepLinkResult with the context given to
                // initAppsFlyer.
                onDeepLinkResult(context, deepLinkResult);
            }
        });
    }

    public final void recordEventDay(String eventId) {
        long currentDayGmt8 = UserSettings.currentDayGmt8();
        preferences.edit().putLong(eventId, currentDayGmt8).apply();
    }

    /**
     * Each call logs IAA_earning with af_revenue and then nu_IAA_earning carrying the same amount
     * as af_price, with no daily limit.
     */
    public void reportIaaEarning(double revenue, String currency) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("af_revenue", Double.valueOf(revenue));
        hashMap.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(DkEnv.get().getApplication(), "IAA_earning", hashMap);
        reportNuIaaEarning(revenue, currency);
    }
    public void reportAppForeground() {
        reportUvEvent("app_foreground");
    }

    public void reportEnterReader() {
        reportUvEvent("enter_reader");
        reportDailyEvent("nu_read_UV");
    }

    public void reportIapSuccess() {
        reportUvEvent("IAP_suc");
    }

    /**
     * Interstitial and reward video shows are logged with empty parameters on every call,
     * bypassing the daily check.
     */
    public void reportInterstitialShow() {
        AppsFlyerLib.getInstance().logEvent(DkEnv.get().getApplication(), "interstitial_show", new HashMap<String, Object>());
    }

    public void reportNuIaaEarning(double revenue, String currency) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("af_price", revenue);
        hashMap.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(DkEnv.get().getApplication(), "nu_IAA_earning", hashMap);
    }

    /**
     * Gated on install day and then on the daily check, so an event id is logged at most once in
     * total through this path; reportDailyEvent below behaves the same way.
     */
    public void reportInstallDayEvent(String eventId) {
        if (!isInstalledToday()) {
            return;
        }
        reportUvEvent(eventId);
    }

    public void reportNuRevenue(double revenue, String currency, String transId) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("af_price", revenue);
        hashMap.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(DkEnv.get().getApplication(),  "nu_revenue",hashMap);
    }

    public void reportDailyEvent(String eventId) {
        if (!isInstalledToday()) {
            return;
        }
        reportUvEvent(eventId);
    }

    /**
     * Logs iap_success with af_revenue and nu_revenue with af_price on every purchase, then
     * nu_purchase_UV and nu_purchase_PV only on install day and at most once each, then IAP_suc
     * once per day; e.g. two purchases on install day give two of each revenue event but one of
     * each of the others.
     */
    public void reportIapRevenue(double revenue, String currency, String transId) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("af_revenue", revenue);
        hashMap.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(DkEnv.get().getApplication(), "iap_success", hashMap);
        reportNuRevenue(revenue, currency, transId);
        reportDailyEvent("nu_purchase_UV");
        reportInstallDayEvent("nu_purchase_PV");
        reportIapSuccess();
    }

    public void reportRewardVideoShow() {
        AppsFlyerLib.getInstance().logEvent(DkEnv.get().getApplication(), "video_show", new HashMap<String, Object>());
    }

    /**
     * The day is recorded only after logEvent returns, so an exception from logging leaves the
     * event unmarked and a later call tries again.
     */
    public void reportUvEvent(String eventId) {
        // 每个事件每天只上报一次
        if (isEventReportedToday(eventId)) {
            return;
        }
        AppsFlyerLib.getInstance().logEvent(DkEnv.get().getApplication(), eventId, new HashMap<String, Object>());
        recordEventDay(eventId);
    }
}
