/*
 * Holds the rewarded and interstitial ad unit ids. Each is chosen once, at class load: one value
 * when the device runs exactly Android Q (API 29), and the other for any other version, newer ones
 * included.
 */
package app.ads;

import android.os.Build;

public class AdUnitIds {
    /**
     * 激励广告广告位id
     */
    public static  final String rewardVideoUnitId = Build.VERSION.SDK_INT ==Build.VERSION_CODES.Q?
            "YOUR_REWARDED_AD_UNIT_ID_ANDROID_Q"//AndroidQ广告id
            :
            "YOUR_REWARDED_AD_UNIT_ID";//AndroidQ以下广告id

    /**
     * 间隙广告广告位id
     */
    public static  final String interstitialUnitId = Build.VERSION.SDK_INT ==Build.VERSION_CODES.Q?
            "YOUR_INTERSTITIAL_AD_UNIT_ID_ANDROID_Q"//AndroidQ广告id
            :
            "YOUR_INTERSTITIAL_AD_UNIT_ID";//AndroidQ以下广告id
}
