// Stand-in for Google Mobile Ads (AdMob): the SDK-internal formats.zze that the mediation mapper
// in ads/adapter looks up per view. The stand-in registers none.
package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.WeakHashMap;

public final class zze {
    public static final WeakHashMap<View, zze> zza = new WeakHashMap<>();

    private zze() {
    }
}
