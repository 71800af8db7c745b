/*
 * Represents a floating ad image whose visibility and animation come from the ad's extend flags.
 * It also checks whether the user closed it during the current local day, reading a close
 * timestamp stored under a key built from the user id and ad id.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

import account.AccountManager2;

import java.util.TimeZone;

/**
 * 悬浮广告图
 */
public class FloatItem extends AdItem {

    public static final String IS_FLOAT_CLOSED = "is_float_closed";
    public boolean isShow;
    public boolean isAnimation;

    public FloatItem(Advertisement ad, String typeName) {
        super(ad, typeName);
        // A show flag of 1 sets isShow false, and any other value sets it true; ad.extend must not
        // be null.
        isShow = ad.extend.show != 1;
        isAnimation = ad.extend.animation == 1;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    /**
     * 判断当日是否手动关闭
     *
     * @return true 关闭，false 不关闭
     */
    public boolean isClosed() {
        long closeCode = DkEnv.get().getPrefLong(DkEnv.PrivatePref.STORE, signCode(), 0L);
        long rawOffset = TimeZone.getDefault().getRawOffset();
        // Rounds the stored close time down to local midnight, e.g. with rawOffset 0 and closeCode
        // 100,000,000 ms, dayFirstTime is 86,400,000 and dayLastTime is 172,799,999.
        long dayFirstTime = (closeCode + rawOffset) / 86400000L * 86400000L - rawOffset;
        long dayLastTime = dayFirstTime + 86400000L - 1L;
        // A closeCode of 0 means no close was stored, so the ad is never reported closed.
        return System.currentTimeMillis() <= dayLastTime && closeCode != 0;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String signCode() {
        String accountId = AccountManager2.getInstance().getAccount().getUserId();
        // For user id "42" and adId 7 the key is "is_float_closed42_7"; an empty user id is
        // replaced by "0".
        StringBuilder signCode = new StringBuilder(IS_FLOAT_CLOSED)
                .append(TextUtils.isEmpty(accountId) ? "0" : AccountManager2.getInstance().getAccount().getUserId())
                .append('_')
                .append(adId);
        return signCode.toString();
    }
}
