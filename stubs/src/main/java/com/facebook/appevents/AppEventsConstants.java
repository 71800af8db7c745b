// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): AppEventsConstants.
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";
}
