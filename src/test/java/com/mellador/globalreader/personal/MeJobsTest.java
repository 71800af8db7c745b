package com.mellador.globalreader.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.preference.CheckBoxPreference;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.cloud.UserPurchasedFictionsManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.mellador.global.R;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.personal.settings.LanguageFragment;
import com.mellador.globalreader.personal.settings.MainPreferenceFragment;
import com.mellador.globalreader.personal.settings.NotificationPreferenceFragment;
import com.mellador.globalreader.personal.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.stat.StatReporter;
import app.base.reader.domain.sync.SyncService;
import app.push.PushMessagingService;
import app.push.PushService;
import app.reader.curl.AppPreferences;
import app.util.AdvertisingIdHelper;
import app.settings.privacy.PrivacyManager;
import app.settings.privacy.RevokeCallback;
import stubserver.ReplacementServer;

/**
 * The jobs of the Me tab, settings, feedback, push, analytics and sync, each entered where the
 * app enters it, with the replacement server as the API server and web access agreed to.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        DkEnv.get().setWebAccessConfirmed(true);
        WebSession.setAccessEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void meTabShowsAccountHeaderAndEntries() throws Exception {
        Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://personal")).get();
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "account_name") != null));
        for (String entry : new String[]{"account_name", "purchase_list", "reading_history", "feedback", "settings"}) {
            assertNotNull(entry, AppHost.findView(activity, entry));
        }
        AppHost.click(activity, "settings");
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationSwitchOffStopsPushAndLanguagePickRestartsApp() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MainPreferenceFragment main = (MainPreferenceFragment) activity.mainFragment;
        main.onPreferenceTreeClick(main.findPreference("pref_notification"));
        AppHost.idle();
        NotificationPreferenceFragment notifications = (NotificationPreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        CheckBoxPreference push = notifications.findPreference("pref_push");
        push.performClick();
        assertFalse(AppPreferences.getInstance().isPushEnabled());
        assertFalse(PushService.getInstance().enabled);

        activity.getSupportFragmentManager().popBackStackImmediate();
        main.onPreferenceTreeClick(main.findPreference("pref_language"));
        AppHost.idle();
        LanguageFragment language = (LanguageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        int other = language.mAdapter.getSelectedPosition() == 1 ? 0 : 1;
        language.onItemClick(language.mAdapter, null, other);
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals("language_fragment", restart.getStringExtra("launch_source"));
        assertEquals(language.mAdapter.getItem(other).getCode(), AppPreferences.getInstance().getLanguageCode());
    }

    @Test
    public void feedbackMailsSupportAndTwentyTapsSwitchToSandbox() {
        DkEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.personal__feedback_refresh_feedback_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@feedback.example", mail.getDataString());

        View hint = activity.findViewById(R.id.personal__feedback_refresh_payment_failed_hint);
        for (int i = 0; i < 19; i++) {
            hint.performClick();
        }
        assertEquals(1, DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 0));
        hint.performClick();
        assertEquals(2, DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 0));
    }

    @Test
    public void pushMessageBecomesNotificationThatOpensTheApp() {
        Activity top = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PushService.getInstance().enablePush();
        Bundle data = new Bundle();
        data.putString("pushType", "WAIT_FREE_COMPLETED");
        data.putString("title", "Chapter unlocked");
        data.putString("body", "Your free chapter is ready");
        data.putString("image", "http://127.0.0.1/image/1");
        data.putString("deepLink", "wonderfic://bookshelf");
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = top.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(99);
        assertEquals("Chapter unlocked", shadowOf(notification).getContentTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DkEnv.get().getReaderActivityClass().getName(), tap.getComponent().getClassName());
        assertEquals("wonderfic://bookshelf", tap.getStringExtra("deepLink"));
    }

    @Test
    public void eventsReachFirebaseAndSuccessRateReachesServer() throws Exception {
        StatReporter.getInstance4().reportEvent("me_exposure");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(AppHost.waitFor(() -> analytics.events.stream().anyMatch(event -> event.first.equals("me_exposure"))));

        // The app's success report, then one failure sent here: the answer counts both.
        StatReporter.getInstance4().reportParams("chapter_fetch", "success");
        Thread.sleep(1000);
        AppHost.idle();
        String answer = new String(new java.net.URL("http://127.0.0.1:" + server.port()
                + "/discovery/stat/successRate?event=chapter_fetch&result=fail").openStream().readAllBytes());
        assertTrue(answer, answer.contains("\"success\":1"));
    }

    @Test
    public void revokingConsentReachesServerAndWithdrawsAcceptance() throws Exception {
        AppPreferences.getInstance().setPrivacyAccepted(true);
        // A device whose advertising id is known (the stand-in has no ad-id provider).
        AdvertisingIdHelper.advertisingId = "ad-id-1";
        boolean[] revoked = new boolean[1];
        PrivacyManager.getInstance().revokePrivacy(new RevokeCallback() {
            @Override
            public void onSuccess() {
                revoked[0] = true;
            }

            @Override
            public void onRevokeFailed() {
            }
        });
        assertTrue(AppHost.waitFor(() -> revoked[0]));
        assertFalse(AppPreferences.getInstance().isPrivacyAccepted());
    }

    @Test
    public void syncServiceRunsTheRefreshAndStopsWhenItEnds() throws Exception {
        SyncService service = Robolectric.setupService(SyncService.class);
        service.onStartCommand(new Intent(service, SyncService.class), 0, 1);
        assertTrue(AppHost.waitFor(() -> shadowOf(service).isStoppedBySelf()));
        assertTrue(UserPurchasedFictionsManager.getInstance().getAllPurchasedFictions().isEmpty());
    }
}
