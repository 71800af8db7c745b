/*
 * Runs the Me tab, settings pages, Google sign-in, logout, feedback, push notifications, analytics
 * reporting, privacy withdrawal and purchased-fictions sync under Robolectric. Before each test a
 * local server is started through AppHost and web access is turned on in both DkEnv and
 * WebSession; the server is stopped afterwards. Tests either launch the app through AppHost with a
 * deep link, or build one activity directly. They then follow the intents recorded by
 * Robolectric's shadows to reach the next screen. AppHost.waitFor returns a boolean that tests
 * wrap in assertTrue, so a wait that returns false fails the test.
 */
package com.mellador.globalreader.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;

import com.appsflyer.AppsFlyerLib;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.cloud.UserPurchasedFictionsManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.mellador.global.R;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.MakePurchaseActivity;
import com.mellador.globalreader.personal.settings.LanguageFragment;
import com.mellador.globalreader.personal.settings.MainPreferenceFragment;
import com.mellador.globalreader.personal.settings.NotificationPreferenceFragment;
import com.mellador.globalreader.personal.settings.SettingsActivity;
import com.mellador.globalreader.personal.settings.privacy.PrivacyPreferenceFragment;
import com.mellador.globalreader.personal.settings.privacy.TermsPolicyPreferenceFragment;
import com.mellador.globalreader.personal.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import account.AccountManager2;
import app.analytics.stat.StatReporter;
import app.net.request.StoreServerConfig;
import app.base.reader.domain.sync.SyncService;
import app.push.PushMessagingService;
import app.push.PushService;
import app.reader.curl.AppPreferences;
import stubserver.ReplacementServer;

/**
 * The jobs of the Me tab, settings, feedback, push, analytics and sync, each entered where the
 * app enters it, with the replacement server as the API server and web access agreed to.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The server started for each test; the analytics test also reads its port.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Both switches are set, since DkEnv's confirmation and WebSession's access are separate.
        DkEnv.get().setWebAccessConfirmed(true);
        WebSession.setAccessEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void meTabShowsAccountHeaderAndEntries() throws Exception {
        // Opens the app on the Me tab by deep link, the way an outside link would.
        Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://personal")).get();
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "account_name") != null));
        // Each entry's name is the assertion message, so a failure names the missing view.
        for (String entry : new String[]{"account_name", "purchase_list", "reading_history", "feedback", "settings"}) {
            assertNotNull(entry, AppHost.findView(activity, entry));
        }
        // Before sign-in, the header's name field shows a string resource rather than a user name.
        assertEquals(activity.getString(R.string.general__shared__exit_unlock_page_login_reward),
                ((TextView) AppHost.findView(activity, "account_name")).getText().toString());
        // The server's user-centre banners.
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "personal__personal_view__activity") != null));
        AppHost.click(activity, "settings");
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppHost.click(activity, "top_up_button");
        // Top-up is started for a result; the test checks both the target activity and the request
        // code 1002.
        ShadowActivity.IntentForResult topUp = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MakePurchaseActivity.class.getName(), topUp.intent.getComponent().getClassName());
        assertEquals(1002, topUp.requestCode);
        AppHost.click(activity, "about_copyright");
        assertTrue(AppHost.describe(activity).contains("contact@novel-studio.example"));
        AppHost.click(activity, "joinus");
        assertTrue(AppHost.describe(activity).contains("writers@novel-studio.example"));
        AppHost.click(activity, "reading_history");
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "personal__read_history_view__header") != null));
    }

    @Test
    public void signedInHeaderShowsTheUserAndPurchaseListOpens() throws Exception {
        Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://personal")).get();
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "avatar_panel") != null));
        AppHost.click(activity, "avatar_panel");
        signInWithGoogle();
        // contentEquals compares the TextView's CharSequence directly; the name appears only after
        // the sign-in result is handled.
        assertTrue(AppHost.waitFor(() -> "Reader One".contentEquals(((TextView) AppHost.findView(activity, "account_name")).getText())));
        AppHost.click(activity, "purchase_list");
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "personal__purchase_list_view__header") != null));
    }

    /** Answers the sign-in screen that the app opened with a Google account. */
    private static void signInWithGoogle() throws Exception {
        // The do-while reads at least one started intent, then skips others until the sign-in
        // screen's.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !SignInActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, started).setup().get();
        signIn.findViewById(R.id.sign_in_panel).performClick();
        // Tapping the panel starts a result-returning activity, and its intent is answered below
        // with an OK result.
        Intent request = shadowOf(signIn).getNextStartedActivityForResult().intent;
        // Supplies the account id, display name and id token extras as the sign-in answer.
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("id", "g-1")
                .putExtra("displayName", "Reader One").putExtra("idToken", "google-id-token"));
        // Sign-in counts as finished once the account manager starts syncing.
        assertTrue(AppHost.waitFor(() -> AccountManager2.getInstance().isSyncing()));
    }

    @Test
    public void settingsShowVersionOpenTermsPageAndCheckForUpdate() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("1.0", activity.versionText.getText().toString());
        MainPreferenceFragment main = (MainPreferenceFragment) activity.mainFragment;
        // Opening a subpage from the main fragment hides the upgrade button, as the next check
        // shows.
        main.onPreferenceTreeClick(main.findPreference("pref_terms_policy"));
        AppHost.idle();
        assertEquals(View.GONE, activity.upgradeButton.getVisibility());
        TermsPolicyPreferenceFragment terms = (TermsPolicyPreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        terms.findPreference("pref_privacy_agreement").performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The privacy entry opens the web page at the server config's privacy URL.
        assertEquals(StoreServerConfig.getInstance().privacyUrl(), shadowOf(web.webView).getLastLoadedUrl());

        // Popping back to the main page shows the upgrade button again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(View.VISIBLE, activity.upgradeButton.getVisibility());
        activity.upgradeButton.performClick();
        AppHost.idle();
        // With no newer version known, the update check shows the "no updates" toast.
        assertEquals(activity.getString(R.string.no_updates_available), ShadowToast.getTextOfLatestToast());
        // After the update check, server_config_key reads 1; 0 is only the default used when the
        // key is missing.
        assertEquals(1, DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 0));
    }

    @Test
    public void settingsRecreatedOnASubPageStayOnIt() throws Exception {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        MainPreferenceFragment main = (MainPreferenceFragment) controller.get().mainFragment;
        main.onPreferenceTreeClick(main.findPreference("pref_terms_policy"));
        AppHost.idle();
        // as on a rotation
        SettingsActivity activity = controller.recreate().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TermsPolicyPreferenceFragment);
        assertEquals(View.GONE, activity.upgradeButton.getVisibility());
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainPreferenceFragment);
        assertEquals(View.VISIBLE, activity.upgradeButton.getVisibility());
    }

    @Test
    public void logoutFromSettingsSignsOutAndClosesThem() throws Exception {
        // A guest login and then a Google sign-in give logout a signed-in account to end.
        AppHost.launch(AppHost.launchIntent(null));
        AccountManager2.getInstance().loginUser("me_visitor", null);
        AppHost.idle();
        signInWithGoogle();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MainPreferenceFragment main = (MainPreferenceFragment) activity.mainFragment;
        main.onPreferenceTreeClick(main.findPreference("pref_logout"));
        AppHost.idle();
        // Logout asks for confirmation; once confirmed, the settings close and syncing stops.
        AppHost.click(activity, "dkcommon__free_dialog_box__ok");
        assertTrue(AppHost.waitFor(activity::isFinishing));
        assertFalse(AccountManager2.getInstance().isSyncing());
    }

    @Test
    public void notificationSwitchOffStopsPushAndLanguagePickRestartsApp() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MainPreferenceFragment main = (MainPreferenceFragment) activity.mainFragment;
        main.findPreference("pref_night_mode").performClick();
        assertTrue(DkEnv.get().isNightMode());
        // The current value is read first, so the check holds whichever way the switch began.
        boolean autoUnlock = AppPreferences.getInstance().isAutoUnlock();
        main.findPreference("pref_auto_unlock").performClick();
        assertEquals(!autoUnlock, AppPreferences.getInstance().isAutoUnlock());
        main.onPreferenceTreeClick(main.findPreference("pref_notification"));
        AppHost.idle();
        NotificationPreferenceFragment notifications = (NotificationPreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        CheckBoxPreference push = notifications.findPreference("pref_push");
        push.performClick();
        assertFalse(AppPreferences.getInstance().isPushEnabled());
        // Turning the push switch off changes both the saved preference and the running push
        // service.
        assertFalse(PushService.getInstance().enabled);

        activity.getSupportFragmentManager().popBackStackImmediate();
        main.onPreferenceTreeClick(main.findPreference("pref_language"));
        AppHost.idle();
        LanguageFragment language = (LanguageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Picks position 1 unless it is already selected, then 0, so the click always changes the
        // language.
        int other = language.mAdapter.getSelectedPosition() == 1 ? 0 : 1;
        language.onItemClick(language.mAdapter, null, other);
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = shadowOf(app).getNextStartedActivity();
        // Choosing a language restarts the app, marked with the language fragment as the launch
        // source.
        assertEquals("language_fragment", restart.getStringExtra("launch_source"));
        assertEquals(language.mAdapter.getItem(other).getCode(), AppPreferences.getInstance().getLanguageCode());
        // The new process (a new environment) shows the tab bar in the chosen Español.
        DkEnv.instance = null;
        Activity restarted = AppHost.launch(restart).get();
        assertTrue(AppHost.waitFor(() -> AppHost.findShown(restarted, TextView.class, "Descubrir") != null));
    }

    @Test
    public void feedbackMailsSupportCopiesIdChecksTransactionsAndTwentyTapsSwitchToSandbox() throws Exception {
        AppHost.launch(AppHost.launchIntent(null));
        // Feedback needs the anonymous account's user id, so the wait lasts until one exists.
        assertTrue(AppHost.waitFor(() -> !AccountManager2.getInstance().getAccount(AnonymousAccount.class).isEmpty()));
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.personal__feedback_refresh_feedback_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@feedback.example", mail.getDataString());

        activity.findViewById(R.id.personal__feedback_user).performClick();
        // Tapping the user row copies the anonymous account's id to the clipboard.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(AccountManager2.getInstance().getAccount(AnonymousAccount.class).getUserId(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The stand-in store has no unacknowledged purchase to restore.
        activity.findViewById(R.id.personal__feedback_refresh_refresh).performClick();
        assertTrue(AppHost.waitFor(() -> activity.getString(R.string.personal__check_no_transactions)
                .equals(ShadowToast.getTextOfLatestToast())));

        // Starts the switch from 1, so a change to 2 can be seen.
        DkEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1);

        View hint = activity.findViewById(R.id.personal__feedback_refresh_payment_failed_hint);
        // Nineteen taps leave the value at 1; only the twentieth changes it to 2.
        for (int i = 0; i < 19; i++) {
            hint.performClick();
        }
        assertEquals(1, DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 0));
        hint.performClick();
        assertEquals(2, DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 0));
    }

    @Test
    public void pushMessagesBecomeNotificationsThatOpenTheirOwnTargets() {
        // Gives the test an activity whose system services it can read.
        Activity top = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PushService.getInstance().enablePush();
        NotificationManager manager = top.getSystemService(NotificationManager.class);
        // Two messages in turn: each notification's tap carries its own message.
        String[][] messages = {{"WAIT_FREE_COMPLETED", "Chapter unlocked", "wonderfic://bookshelf"},
                {"FIRST_CHARGE_GIFT_FINISHING", "Gift ends soon", "wonderfic://store"}};
        for (String[] message : messages) {
            Bundle data = new Bundle();
            data.putString("pushType", message[0]);
            data.putString("title", message[1]);
            data.putString("body", "Tap to open");
            data.putString("image", "http://127.0.0.1/image/1");
            data.putString("deepLink", message[2]);
            // A new service instance receives each message, as separate pushes would arrive.
            Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));

            // Both messages are read under notification id 99, so the second replaces the first,
            // and each check sees the current message.
            Notification notification = shadowOf(manager).getNotification(99);
            assertEquals(message[1], shadowOf(notification).getContentTitle().toString());
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            // A tap opens the reader activity and carries the message's own deep link.
            assertEquals(DkEnv.get().getReaderActivityClass().getName(), tap.getComponent().getClassName());
            assertEquals(message[2], tap.getStringExtra("deepLink"));
        }
    }

    @Test
    public void eventsReachFirebaseAndSuccessRateReachesServer() throws Exception {
        StatReporter.getInstance().reportEvent("me_exposure");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Firebase events are delivered asynchronously, so they are polled for.
        assertTrue(AppHost.waitFor(() -> analytics.events.stream().anyMatch(event -> event.first.equals("me_exposure"))));
        StatReporter.getInstance().reportAppForeground(false);
        // The AppsFlyer log is checked at once, with no wait.
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.stream().anyMatch(event -> event.first.equals("app_foreground")));

        // The app's success report, then one failure sent here: the answer counts both.
        StatReporter.getInstance().reportParams("chapter_fetch", "success");
        // Gives the app's success report time to reach the server before the failure is sent.
        Thread.sleep(1000);
        AppHost.idle();
        // Sends one failure directly to the server's success-rate endpoint; the reply reports the
        // totals.
        String answer = new String(new java.net.URL("http://127.0.0.1:" + server.port()
                + "/discovery/stat/successRate?event=chapter_fetch&result=fail").openStream().readAllBytes());
        // A success count of 1 shows the app's own report arrived before this request.
        assertTrue(answer, answer.contains("\"success\":1"));
    }

    @Test
    public void revokingPrivacyTakesTwoCountdownsThenWithdrawsConsent() throws Exception {
        // Consent starts as given, so unchecking it begins the withdrawal.
        AppPreferences.getInstance().setPrivacyAccepted(true);
        // From the app's start: Me, then Settings (the ids sent are the ones the app collects).
        Activity me = AppHost.launch(AppHost.launchIntent("wonderfic://personal")).get();
        // Waits until the settings entry can be clicked; the click itself returns true.
        assertTrue(AppHost.waitFor(() -> AppHost.click(me, "settings")));
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        MainPreferenceFragment main = (MainPreferenceFragment) activity.mainFragment;
        main.onPreferenceTreeClick(main.findPreference("pref_privacy_security"));
        AppHost.idle();
        PrivacyPreferenceFragment privacy = (PrivacyPreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        CheckBoxPreference consent = privacy.findPreference("pref_privacy");
        // Unchecking consent opens the first of two confirmation dialogs.
        consent.performClick();
        for (int dialog = 0; dialog < 2; dialog++) {
            // Confirming waits for the 9 s countdown.
            assertFalse(AppHost.findView(activity, "dkcommon__free_dialog_box__ok").isEnabled());
            // Two idle passes let the countdown finish and enable the OK button.
            AppHost.idle();
            AppHost.idle();
            AppHost.click(activity, "dkcommon__free_dialog_box__ok");
        }
        assertTrue(AppHost.waitFor(() -> !AppPreferences.getInstance().isPrivacyAccepted()));
        AppHost.idle();
        assertFalse(consent.isChecked());
        assertFalse(PushService.getInstance().enabled);
        // Withdrawing consent also clears the app's user data and stops push.
        assertTrue(shadowOf(activity.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
    }

    @Test
    public void leavingTheAppStartsThePurchasedFictionsSync() throws Exception {
        ActivityController<? extends Activity> controller = AppHost.launch(AppHost.launchIntent(null));
        assertTrue(AppHost.waitFor(() -> !AccountManager2.getInstance().getAccount(AnonymousAccount.class).isEmpty()));
        // Pausing the only activity, as when the user leaves the app, starts the sync service.
        controller.pause();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        // Runs the service with the intent that pause started, through create and one start
        // command.
        SyncService service = Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1).get();
        assertTrue(AppHost.waitFor(() -> shadowOf(service).isStoppedBySelf()));
        // The guest has bought nothing, so the synced list is empty.
        assertTrue(UserPurchasedFictionsManager.getInstance().getAllPurchasedFictions().isEmpty());
    }
}
