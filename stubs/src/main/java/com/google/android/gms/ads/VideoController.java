// Stand-in for Google Mobile Ads (AdMob): VideoController of a native ad's video. Only the
// mediation mapper in ads/adapter passes one along.
package com.google.android.gms.ads;

public final class VideoController {
}
