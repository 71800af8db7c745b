/*
 * Sends app events to the Facebook SDK and handles its startup and deferred deep links. Each
 * logging method creates a logger on the cached background executor, so callers on the UI thread
 * do not block. initFacebook does nothing if the SDK is already initialized or privacy has not
 * been accepted. Otherwise it starts the SDK and fetches deferred app-link data, then opens the
 * reader activity with that link on the main thread. The reading-conversion event is sent once per
 * install and tracked by a flag in the READING preferences.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;

import app.reader.curl.AppPreferences;
import app.util2.TaskExecutors;
import app.util2.UiThreads;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookTracker {
    public static void logEvent(String eventName){
            TaskExecutors.submitCached(() -> {
                AppEventsLogger logger = AppEventsLogger.newLogger(DkEnv.get().getApplication());
                logger.logEvent(eventName);
            });
    }

    public static void setConversionReported(boolean flag) {
        DkEnv.get().setPrefBoolean(DkEnv.PrivatePref.READING, "has_report_reading_conversion", flag);
    }


    public static boolean hasReportedFiveMin(){
        return DkEnv.get().getPrefBoolean(DkEnv.PrivatePref.READING, "has_report_five_min", false);
    }

    public static boolean hasReportedConversion() {
        // Defaults to the five-minute flag, so an install that had already reported five minutes
        // of reading counts as converted.
        return DkEnv.get().getPrefBoolean(DkEnv.PrivatePref.READING, "has_report_reading_conversion", hasReportedFiveMin());
    }

    public static void reportReadingConversion(){
        // The flag is set as soon as the event is queued, not when it is delivered.
        if (!hasReportedConversion()){
            logEvent("reading_conversion");
            FacebookTracker.setConversionReported(true);
        }
    }

    public static void initFacebook(Context context){
        if (FacebookSdk.isInitialized()){
            return;
        }
        // Without privacy acceptance nothing is started, and because the SDK stays uninitialized,
        // a later call can try again.
        if (AppPreferences.getInstance().isPrivacyAccepted()) {
            FacebookSdk.sdkInitialize(DkEnv.get().getApplication());
            AppEventsLogger.activateApp(DkEnv.get().getApplication());
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            AppLinkData.fetchDeferredAppLinkData( context, appLinkData ->
                    UiThreads.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // Acts only while no deferred deep link is saved; saving one below
                            // makes later callbacks skip it.
                            if (appLinkData != null && TextUtils.isEmpty(DkEnv.get().getDeferredDeeplink())) {
                                Uri targetUri = appLinkData.getTargetUri();
                                Intent intent = new Intent(context, DkEnv.get().getReaderActivityClass());
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(targetUri);
                                context.startActivity(intent);
                                DkEnv.get().saveDeferredDeeplink(targetUri);
                            }
                        }
                    }));
        }
    }


    public static void logEventWithValue(String eventName,double value,String currency){
        TaskExecutors.submitCached(() -> {
            Bundle params = new Bundle();
            // The currency code travels as an event parameter alongside the numeric value.
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
            AppEventsLogger logger = AppEventsLogger.newLogger(DkEnv.get().getApplication());
            logger.logEvent(eventName, value, params);
        });
    }

    public static void logPurchase(double price,String currencyCode){
        TaskExecutors.submitCached(() -> {
            AppEventsLogger logger = AppEventsLogger.newLogger(DkEnv.get().getApplication());
            // Currency.getInstance throws IllegalArgumentException for an unknown code, and it
            // does so on the background thread.
            logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currencyCode));
        });
    }


}
