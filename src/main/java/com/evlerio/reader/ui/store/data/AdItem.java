/*
 * Turns one advertisement slot of the feed data into a display item. The constructor copies the
 * basic fields, child counts and extend settings, then parses the diversion rules, derives trackId
 * and asks AdRuleManager for a preferred ad. Diversion offers a target app link when that app's
 * installed version is in range, and is suppressed when a shield app is installed within its own
 * range. Track strings are built from track, type and trackId, and list diffing keys items by
 * adId.
 */
package com.evlerio.reader.ui.store.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Config;

import common.support.base.device.pkg.PackageInfoUtils;
import common.support.base.feed.ad.AdRuleManager;

public class AdItem extends FeedItem {
    /**
     * 基本字段
     */
    public String trackId;
    public String id;
    public String bannerUrl;
    public String adId;
    public int type;
    public String title;
    public String desc;
    public String track;        //广告位序号
    public Config config;
    public String extendType;
    public int childCount;      //子item个数
    public int childTotal;      //所有子item个数
    public int exchange;
    public String recommendApi;
    public boolean hasDiversion;//是否有分流功能
    public String diversionH5Url;//分流H5地址
    public String diversionAppUrl;//分流App Uri 地址
    public String diversionAppPackageName;//分流App 包名
    /**
     * Bounds default to the whole range [0, MAX_VALUE), so a missing or unparsable bound leaves
     * that side open.
     */
    public int diversionAppVersionMin = 0;
    public int diversionAppVersionMax = Integer.MAX_VALUE;
    public String diversionShieldPackageName;//不展示分流App 包名
    public int diversionShieldVersionMin = 0;
    public int diversionShieldVersionMax = Integer.MAX_VALUE;
    public int hideHeader = 1;
    public Advertisement preferAd;

    public AdItem(Advertisement ad, String pageTrackInfo) {
        super(pageTrackInfo);

        type = ad.type;
        adId = ad.adId;

        title = ad.title;
        desc = ad.desc;
        id = ad.id;
        track = ad.track;
        bannerUrl = ad.bannerUrl;
        desc = ad.desc;

        if (ad.dataInfo != null) {
            this.childCount = ad.dataInfo.count;
            this.childTotal = ad.dataInfo.total;
        }
        this.config = ad.config;

        if (ad.extend != null) {
            this.exchange = ad.extend.exchange;
            this.hideHeader = ad.extend.hideHeader;
            this.recommendApi = ad.extend.recommendApi;
            this.extendType = ad.extend.type;
        }
        getDiversionInfo(ad);

        // Runs after id and type are assigned, because trackId is derived from both.
        updateTrackId();

        this.preferAd = AdRuleManager.getInstance().getPreferAd(ad);
    }

    /**
     * Each version rule is split on '|' and needs at least three parts: part 0 is the package,
     * part 2 is "min,max" and part 1 is unused. For example, "pkg|x|100,200" accepts versions 100
     * to 199. A shorter rule or an empty package leaves the fields unset, and a part 2 without a
     * comma keeps the default bounds.
     */
    public void getDiversionInfo(Advertisement ad) {
        //分流信息
        hasDiversion = ad.extend != null && ad.extend.hasDiversionInfo();
        if (hasDiversion) {
            diversionH5Url = ad.extend.diversionH5Url;
            diversionAppUrl = ad.extend.diversionAppUrl;

            if (!(TextUtils.isEmpty(ad.extend.diversionAppVersion))) {
                final String[] pns = ad.extend.diversionAppVersion.split("\\|");
                if (pns.length > 2) {
                    diversionAppPackageName = pns[0];
                    if (!TextUtils.isEmpty(diversionAppPackageName)) {
                        final String[] mas = pns[2].split(",");
                        if (mas.length > 1) {
                            diversionAppVersionMin = parserVersionCode(mas[0], 0);
                            diversionAppVersionMax = parserVersionCode(mas[1], Integer.MAX_VALUE);
                        }
                    }
                }
            }

            if (!(TextUtils.isEmpty(ad.extend.diversionShieldVersion))) {
                final String[] pns = ad.extend.diversionShieldVersion.split("\\|");
                if (pns.length > 2) {
                    diversionShieldPackageName = pns[0];
                    if (!TextUtils.isEmpty(diversionShieldPackageName)) {
                        final String[] mas = pns[2].split(",");
                        if (mas.length > 1) {
                            diversionShieldVersionMin = parserVersionCode(mas[0], 0);
                            diversionShieldVersionMax = parserVersionCode(mas[1], Integer.MAX_VALUE);
                        }
                    }
                }
            }
        }
    }

    //版本号
    private int parserVersionCode(String text, int def) {
        // Empty text and non-integer text both fall back to def, e.g. "abc" as a max gives
        // Integer.MAX_VALUE.
        try {
            if (TextUtils.isEmpty(text)) {
                return def;
            }
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void updateTrackId() {
        if (id != null && type ==3) {
            // For type 3 only, this removes a leading http or https scheme through a fixed host
            // name, plus an optional /phone/?path= or /phone/#path= segment, and keeps the rest of
            // id.
            trackId = id.replaceFirst("^https?\\:\\/\\/.*duokan.com(\\/phone\\/(\\?|#)path=)?", "");
        } else {
            trackId = id;
        }
    }

    public boolean hasDiversion(Context context) {
        return hasDiversion && !isAppInVersion(context, diversionShieldPackageName, diversionShieldVersionMin, diversionShieldVersionMax);
    }

    public String getDiversionH5Url() {
        return diversionH5Url;
    }

    public String getDversionAppUrl(Context context) {
        // An empty target package counts as a match, so the link is returned with no installed-app
        // check.
        if (isAppInVersion(context, diversionAppPackageName, diversionAppVersionMin, diversionAppVersionMax)) {
            return diversionAppUrl;
        }

        return null;
    }


    /**
     * Half-open check: min 100 and max 200 accept versionCode 100 to 199 but not 200. A package
     * lookup that returns null gives false.
     */
    private boolean isAppInVersion(Context context, String packageName, int minVersion, int maxVersion) {
        if (TextUtils.isEmpty(packageName)) {
            return true;
        }
        final PackageInfo pi = PackageInfoUtils.getPackageInfo(context, packageName);
        if (pi == null) {
            return false;
        }
        if (pi.versionCode >= minVersion && pi.versionCode < maxVersion) {
            return true;
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(FeedItem item) {

        // Only adId identifies the slot, so a changed title under the same adId is a content
        // change rather than a new item.
        if (!(item instanceof AdItem))
            return false;

        AdItem o = (AdItem) item;
        return TextUtils.equals(adId, o.adId);
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item))
            return false;

        if (!(item instanceof AdItem))
            return false;

        AdItem o = (AdItem) item;
        return this.type == o.type &&  this.exchange == o.exchange &&
                TextUtils.equals(adId, o.adId) &&
                TextUtils.equals(title, o.title) &&
                TextUtils.equals(desc, o.desc) &&
                TextUtils.equals(id, o.id) &&
                TextUtils.equals(bannerUrl, o.bannerUrl) &&
                TextUtils.equals(track, o.track) &&
                TextUtils.equals(desc, o.desc) &&
                TextUtils.equals(preferAd.desc, o.preferAd.desc);
    }

    @Override
    public String getReadTrack() {
        // Uses the fixed position 0_0-0 in place of track, e.g. type 3 and trackId abc give
        // "pos:0_0-0*cnt:3_abc"; getTrackValue puts track there instead.
        return "pos:" + "0_0-0" + "*cnt:" + type + "_" + trackId;
    }

    @Override
    public String getTrackValue() {
        return "pos:" + track + "*cnt:" + type + "_" + trackId;
    }

    @Override
    public String getClickTrack() {
        // For example, page info P and track 5 give "_r:P*pos:5".
        return "_r:" + pageTrackInfo + "*pos:" + track;
    }
}
