package com.evlerio.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.reader.curl.AppPreferences;
import app.util.LocaleUtils;

/**
 * When the system locale changes, applies the language the user picked in the app again, so the
 * app keeps it.
 */
public class LocaleChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            LocaleUtils.setLocale(context, AppPreferences.getInstance().getLanguageCode(),
                    AppPreferences.getInstance().getLanguageCountry());
        }
    }
}
