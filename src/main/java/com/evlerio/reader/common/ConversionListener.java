package com.evlerio.reader.common;

import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * Receives AppsFlyer attribution callbacks and saves the campaign fields that AppsflyerManager
 * reads back.
 */
public final class ConversionListener implements AppsFlyerConversionListener {
    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        // 打印归因属性
        if (map != null) {
            // Raw entries are cast back to String, which matches the declared Map of String to
            // String.
            for (Object obj : map.entrySet()) {
                String str = (String) ((Map.Entry) obj).getKey();
                String str2 = (String) ((Map.Entry) obj).getValue();
                Log.d("AppsFlyerSimApp", "onAppOpen_attribute: " + str + " = " + str2);
            }
        }
    }

    @Override
    public void onAttributionFailure(String str) {
        Log.e("AppsFlyerSimApp", "error onAttributionFailure :  " + str);
    }
    @Override
    public void onConversionDataFail(String str) {
        Log.e("AppsFlyerSimApp", "error onAttributionFailure :  " + str);
    }
    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
        // 保存转化归因数据
        if (map != null) {
            SharedPreferences.Editor edit = AppsflyerManager.getPreferences().edit();
            for (String str : map.keySet()) {
                Log.d("AppsFlyerSimApp", "Conversion attribute: " + str + " = " + map.get(str));
            }
            // A missing or null field is stored as null, which SharedPreferences treats as
            // removing that key.
            Object obj = map.get("campaign");
            edit.putString("campaign_name", obj == null ? null : obj.toString());
            Object obj2 = map.get("af_c_id");
            edit.putString("campaign_id", obj2 == null ? null : obj2.toString());
            Object obj3 = map.get("af_adset");
            edit.putString("adgroup_name", obj3 == null ? null : obj3.toString());
            Object obj4 = map.get("af_adset_id");
            edit.putString("adgroup_id", obj4 == null ? null : obj4.toString());
            Object obj5 = map.get("af_ad");
            edit.putString("creative_name", obj5 == null ? null : obj5.toString());
            Object obj6 = map.get("af_ad_id");
            edit.putString("creative_id", obj6 == null ? null : obj6.toString());
            Object obj7 = map.get("af_status");
            String obj8 = obj7 == null ? null : obj7.toString();
            // Only an exact "Non-organic" status uses af_channel; any other status, including
            // none, records "Organic". A non-organic result without af_channel removes
            // tracker_name.
            if ("Non-organic".equals(obj8)) {
                Object obj9 = map.get("af_channel");
                edit.putString("tracker_name", obj9 == null ? null : obj9.toString());
            } else {
                edit.putString("tracker_name", "Organic");
            }
            // apply writes asynchronously. All fields above are committed together.
            edit.apply();
        }
    }
}
