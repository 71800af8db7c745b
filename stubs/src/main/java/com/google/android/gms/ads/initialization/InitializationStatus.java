// Stand-in for Google Mobile Ads (AdMob): InitializationStatus, passed to the initialization
// listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
