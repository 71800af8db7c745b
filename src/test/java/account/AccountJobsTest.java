/*
 * Robolectric tests of the account flows, from guest registration to third-party sign-in, sign-out
 * and session expiry, each run against a replacement server. Before each test, the server is
 * started and the HTTP logger installed. Then the app is launched and the test waits until the
 * guest account exists and no request is still running. The tests drive activities through
 * intents, clicks and faked results. They check the outcome through the account manager, the saved
 * account prefs, the counters that the logger keeps, and the balance endpoint's status for a
 * token.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.GoogleAccount;
import com.facebook.AccessToken;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.R;
import com.mellador.globalreader.payment.billingrepo.data.Balance;
import com.mellador.globalreader.personal.ProfileActivity;
import com.mellador.globalreader.personal.SignInActivity;
import com.mellador.globalreader.personal.settings.MainPreferenceFragment;
import com.mellador.globalreader.personal.settings.SettingsActivity;

import app.billing.remote.BillingRemoteServer;
import app.launch.WonderAppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/** The account jobs, from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ReplacementServer server;
    private Activity main;
    /**
     * Set by loginCallback to "success" or to the failure reason; tests poll it and read the last
     * value written.
     */
    private final String[] result = new String[1];
    /** Registrations the app sent (POST /user/account), as its HTTP log names them. */
    private final AtomicInteger registrations = new AtomicInteger();
    /** Guest-data merges the app sent (POST /user/account/merge). */
    private final AtomicInteger merges = new AtomicInteger();
    private final Logger httpLog = new Logger() {
        @Override
        public void log(LogLevel level, String tag, String message) {
            // The "?" after each path keeps the two apart: "/user/account/merge?" does not contain
            // "/user/account?", so a merge is never counted as a registration.
            if (message.startsWith("POST ") && message.contains("/user/account?")) {
                registrations.incrementAndGet();
            } else if (message.startsWith("POST ") && message.contains("/user/account/merge?")) {
                merges.incrementAndGet();
            }
        }
    };

    private final AccountManager.LoginCallback loginCallback = new AccountManager.LoginCallback() {
        @Override
        public void onLoginSuccess(AccountInfo account) {
            result[0] = "success";
        }

        @Override
        public void onLoginFailed(AccountInfo account, String reason) {
            result[0] = reason;
        }
    };

    @Before
    public void startAppAgainstServer() throws Exception {
        server = AppHost.startServer();
        // after the app's start has set its own HTTP log
        WebSession.setHttpLogger(httpLog);
        // the privacy consent of an earlier start
        DkEnv.get().setWebAccessConfirmed(true);
        main = AppHost.launch(AppHost.launchIntent("wonderfic://personal")).get();
        // The guest account is non-empty once its start-up registration has been answered, so each
        // test begins with one registration already counted.
        waitFor(() -> !manager().getAccount(AnonymousAccount.class).isEmpty());
        // Without this, requests still open from the start could land in the first step of a test
        // and upset its counters.
        settle();
    }

    @After
    public void stopServer() throws Exception {
        WebSession.setHttpLogger(null);
        server.stop();
    }

    /**
     * Lets the requests under way end and their answers reach the app, so that none lands in a
     * later step.
     */
    private static void settle() throws InterruptedException {
        // The cast assumes WebSession.EXECUTOR is a ThreadPoolExecutor. Waiting for zero active
        // tasks, then idling, lets the answers' main-thread work run as well.
        AppHost.waitFor(() -> ((ThreadPoolExecutor) WebSession.EXECUTOR).getActiveCount() == 0);
        AppHost.idle();
    }

    private static AccountManager2 manager() {
        return AccountManager2.getInstance();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The test fails as soon as AppHost.waitFor returns false.
        assertTrue(AppHost.waitFor(condition));
    }

    /** The next started activity of the given class (earlier ones are skipped). */
    private static Intent nextStarted(Class<? extends Activity> activity) {
        Intent intent;
        do {
            // Each call consumes one started intent, so the activities skipped here are no longer
            // available to later calls.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !activity.getName().equals(intent.getComponent().getClassName())));
        assertNotNull(intent);
        return intent;
    }

    /** Opens the sign-in screen as the Me avatar does, with a caller waiting for the login. */
    private SignInActivity openSignIn() {
        // The "me_visitor" source is what the assertion below checks was passed through to the
        // sign-in intent.
        manager().loginUser("me_visitor", loginCallback);
        AppHost.idle();
        Intent started = nextStarted(SignInActivity.class);
        assertEquals("me_visitor", started.getStringExtra("source"));
        return Robolectric.buildActivity(SignInActivity.class, started).setup().get();
    }

    /** Signs in on the sign-in screen with the Google account that the Google Sign-In stand-in answers. */
    private GoogleAccount signInWithGoogle() throws Exception {
        SignInActivity activity = openSignIn();
        activity.findViewById(R.id.sign_in_panel).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("id", "g-1").putExtra("displayName", "Reader One")
                .putExtra("idToken", "google-id-token");
        // This answers the Google request with a successful result carrying the id, name and token
        // that the app reads.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        waitFor(() -> "success".equals(result[0]));
        assertTrue(activity.isFinishing());
        return manager().getAccount(GoogleAccount.class);
    }

    /** The HTTP status the server answers to a balance request made with the given token. */
    private int balanceStatus(String token) throws Exception {
        // This request goes straight to the server, outside the app, so it shows whether the
        // server still accepts the token: 200 while the session lives, 401 after logout.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/payment/bc/balance").openConnection();
        connection.setRequestProperty("Authorization", token);
        return connection.getResponseCode();
    }

    @Test
    public void guestIsRegisteredAtStartAndRestoredAtTheNextStart() throws Exception {
        // This is the single registration made while the app started up in the setup.
        assertEquals(1, registrations.get());
        AnonymousAccount guest = manager().getAccount(AnonymousAccount.class);
        assertFalse(guest.getUserId().isEmpty());
        assertEquals(200, balanceStatus(guest.getToken2()));
        assertEquals(guest.getToken2(), Account.AccountPrefs.getToken());
        assertEquals(AccountType.ANONYMOUS, manager().getAccountType());

        // the next start reads the saved guest back before the app is ready to send anything
        DkEnv.instance = null;
        DkEnv.appReady = false;
        WonderAppConfig.createInstance(RuntimeEnvironment.getApplication());
        // The logger is installed again because making the config sets the app's own HTTP log.
        WebSession.setHttpLogger(httpLog);
        assertTrue(manager() != null && manager().isLoggedIn());
        AnonymousAccount restored = manager().getAccount(AnonymousAccount.class);
        assertEquals(guest.getUserId(), restored.getUserId());
        assertEquals(guest.getToken2(), restored.getToken2());
        // once ready, the start logs the guest in again (AccountManagerListener.onFailure ->
        // fallbackToAnonymous): the same user with a new session
        waitFor(() -> registrations.get() == 2);
        settle();
        assertEquals(guest.getUserId(), manager().getAccount(AnonymousAccount.class).getUserId());
        assertEquals(AccountType.ANONYMOUS, manager().getAccountType());
    }

    @Test
    public void guestLogoutTellsItsCallbackTheAccountIsEmpty() {
        AnonymousAccount guest = manager().getAccount(AnonymousAccount.class);
        AccountInfo[] emptied = new AccountInfo[1];
        guest.logout(new AccountInfo.AccountResultCallback() {
            @Override
            public void onAccountError(AccountInfo account, String reason) {
            }

            @Override
            public void onAccountEmpty(AccountInfo account) {
                emptied[0] = account;
            }
        });
        // No wait is needed here, since the callback has already run by the time logout returns.
        assertTrue(guest.isEmpty());
        assertEquals(guest, emptied[0]);
    }

    @Test
    public void meAvatarOpensSignInAndBackFailsTheWaitingCallbacks() throws Exception {
        waitFor(() -> AppHost.findView(main, "avatar_panel") != null);
        assertTrue(AppHost.click(main, "avatar_panel"));
        Intent started = nextStarted(SignInActivity.class);
        assertEquals("me_visitor", started.getStringExtra("source"));
        // a second feature waits for the same sign-in
        manager().loginUser("me_pay_now", loginCallback);
        AppHost.idle();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, started).setup().get();
        // Back above the main screen ends in finish() (Activity.onBackPressed ->
        // finishAfterTransition); Robolectric's shadow of onBackPressed leaves that call out
        signIn.finish();
        assertEquals("login_cancel", result[0]);
        // Cancelling must answer every waiting caller and leave none queued.
        assertTrue(manager().pendingCallbacks.isEmpty());
    }

    @Test
    public void googleSignInRegistersMergesAndBecomesCurrent() throws Exception {
        List<AccountInfo> heard = new ArrayList<>();
        manager().addStateListener(new AccountStateListener() {
            @Override
            public void onAccountChanged(AccountInfo account) {
            }

            @Override
            public void onAccountLoggedIn(AccountInfo account) {
                heard.add(account);
            }
        });
        GoogleAccount google = signInWithGoogle();
        assertFalse(google.isEmpty());
        assertEquals(200, balanceStatus(google.getToken2()));
        assertTrue(heard.contains(google));
        // Signing in with a third-party account turns syncing on; the sign-out test checks that it
        // goes off again.
        assertTrue(manager().isSyncing());
        // The guest's data is merged into the new account exactly once.
        assertEquals(1, merges.get());
        assertEquals(AccountType.GOOGLE, manager().getAccountType());
        assertEquals(AccountType.GOOGLE.getType(), Account.AccountPrefs.getAccountType());
        assertEquals("Reader One", manager().getUser().mNickName);
    }

    @Test
    public void facebookSignInRegistersMergesAndBecomesCurrent() throws Exception {
        // The test starts with no current Facebook token, so the button goes through the faked
        // login result below.
        AccessToken.setCurrentAccessToken(null);
        SignInActivity activity = openSignIn();
        activity.findViewById(R.id.facebook_sign_in_button).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("token", "fb-access-token").putExtra("userId", "fb-1").putExtra("name", "Reader Two");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        waitFor(() -> "success".equals(result[0]));
        assertTrue(activity.isFinishing());
        assertEquals(1, merges.get());
        assertEquals(AccountType.FACEBOOK, manager().getAccountType());
        assertEquals(AccountType.FACEBOOK.getType(), Account.AccountPrefs.getAccountType());
        assertEquals("Reader Two", manager().getUser().mNickName);
    }

    @Test
    public void meAvatarOpensProfileThatShowsTheUserAndCopiesTheId() throws Exception {
        signInWithGoogle();
        AppHost.idle();
        assertTrue(AppHost.click(main, "avatar_panel"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted(ProfileActivity.class)).setup().get();
        String userId = manager().getUser().mUserId;
        assertEquals(manager().getAccount(GoogleAccount.class).getUserId(), userId);
        assertEquals("Reader One", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
        assertEquals(userId, ((TextView) profile.findViewById(R.id.user_id)).getText().toString());
        profile.findViewById(R.id.user_id_container).performClick();
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getText().toString());
    }

    @Test
    public void signOutFromSettingsLogsOutAtTheServerAndFallsBackToGuest() throws Exception {
        GoogleAccount google = signInWithGoogle();
        String token = google.getToken2();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MainPreferenceFragment preferences = (MainPreferenceFragment) settings.mainFragment;
        // The logout preference opens a confirmation dialog, and the sign-out only proceeds once
        // its OK button is clicked.
        preferences.onPreferenceTreeClick(preferences.findPreference("pref_logout"));
        AppHost.idle();
        assertTrue(AppHost.click(settings, "dkcommon__free_dialog_box__ok"));
        waitFor(settings::isFinishing);
        // The old token is refused because the sign-out ended the session at the server.
        assertEquals(401, balanceStatus(token));
        assertFalse(manager().isSyncing());
        // the guest signs in again and is saved
        waitFor(() -> Account.AccountPrefs.getAccountType() == AccountType.ANONYMOUS.getType());
        assertEquals(AccountType.ANONYMOUS, manager().getAccountType());
        assertEquals(manager().getAccount(AnonymousAccount.class).getToken2(), Account.AccountPrefs.getToken());
        assertEquals("", Account.AccountPrefs.getPhotoUrl());
    }

    @Test
    public void unauthorizedAnswerSignsTheThirdPartyAccountOut() throws Exception {
        GoogleAccount google = signInWithGoogle();
        // the server forgets the session, as when it expires
        HttpURLConnection forget = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/user/account/logout").openConnection();
        forget.setRequestMethod("POST");
        forget.setRequestProperty("Authorization", google.getToken2());
        assertEquals(200, forget.getResponseCode());
        // Both callback bodies are empty because the outcome is checked through the manager and
        // the started activities. The request is made with a token the server no longer knows.
        BillingRemoteServer.queryBalance(true, new BillingRemoteServer.Listener<>() {
            @Override
            public void onSuccess(Balance balance) {
            }

            @Override
            public void onFailure() {
            }
        });
        waitFor(() -> !manager().isSyncing());
        // The unauthorized answer opens the sign-in screen with "Unauthorized" as its source
        // before the app falls back to the guest account.
        assertEquals("Unauthorized", nextStarted(SignInActivity.class).getStringExtra("source"));
        waitFor(() -> manager().getAccountType() == AccountType.ANONYMOUS);
    }
}
