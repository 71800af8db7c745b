/*
 * Receives AppsFlyer attribution callbacks. App open attributions and both failure callbacks are
 * only logged, while successful conversion data is copied into AppsflyerManager's preferences
 * under the app's own key names, where readTrackerName later finds tracker_name.
 */
package com.evlerio.reader.common;

import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public final class ConversionListener implements AppsFlyerConversionListener {
    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        // 打印归因属性
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Log.d("AppsFlyerSimApp", "onAppOpen_attribute: " + key + " = " + value);
            }
        }
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.e("AppsFlyerSimApp", "error onAttributionFailure :  " + error);
    }
    @Override
    public void onConversionDataFail(String error) {
        Log.e("AppsFlyerSimApp", "error onAttributionFailure :  " + error);
    }
    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
        // 保存转化归因数据
        if (map != null) {
            // One editor collects all writes, and the single apply at the end stores them
            // together; fields absent from the map write null, which SharedPreferences treats as
            // removing that key.
            SharedPreferences.Editor editor = AppsflyerManager.getPreferences().edit();
            for (String key : map.keySet()) {
                Log.d("AppsFlyerSimApp", "Conversion attribute: " + key + " = " + map.get(key));
            }
            // Six fields are renamed: campaign to campaign_name, af_c_id to campaign_id, af_adset
            // and af_adset_id to adgroup_name and adgroup_id, and af_ad and af_ad_id to
            // creative_name and creative_id.
            Object campaign = map.get("campaign");
            editor.putString("campaign_name", campaign == null ? null : campaign.toString());
            Object campaignId = map.get("af_c_id");
            editor.putString("campaign_id", campaignId == null ? null : campaignId.toString());
            Object adset = map.get("af_adset");
            editor.putString("adgroup_name", adset == null ? null : adset.toString());
            Object adsetId = map.get("af_adset_id");
            editor.putString("adgroup_id", adsetId == null ? null : adsetId.toString());
            Object ad = map.get("af_ad");
            editor.putString("creative_name", ad == null ? null : ad.toString());
            Object adId = map.get("af_ad_id");
            editor.putString("creative_id", adId == null ? null : adId.toString());
            Object statusValue = map.get("af_status");
            String status = statusValue == null ? null : statusValue.toString();
            // Only the exact af_status "Non-organic" stores af_channel as tracker_name; any other
            // or missing status stores "Organic", and a non-organic result without af_channel
            // removes tracker_name.
            if ("Non-organic".equals(status)) {
                Object channel = map.get("af_channel");
                editor.putString("tracker_name", channel == null ? null : channel.toString());
            } else {
                editor.putString("tracker_name", "Organic");
            }
            editor.apply();
        }
    }
}
