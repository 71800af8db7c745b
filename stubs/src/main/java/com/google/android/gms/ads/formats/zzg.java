// Stand-in for Google Mobile Ads (AdMob): the SDK-internal formats.zzg, a native ad's view, as
// the mediation mapper in ads/adapter tests for it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class zzg extends FrameLayout {
    public zzg(Context context) {
        super(context);
    }
}
