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

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.GoogleAccount;
import com.facebook.AccessToken;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.R;
import com.mellador.globalreader.personal.ProfileActivity;
import com.mellador.globalreader.personal.SignInActivity;

import app.net.client.Request;
import app.net.request.SessionApi;
import app.net.request.StoreServerConfig;
import com.evlerio.reader.common.webservices.WebSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/** The account jobs, from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ReplacementServer server;
    private final String[] result = new String[1];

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
        AppHost.launch(AppHost.launchIntent(null));
        waitFor(() -> !manager().getAccount(AnonymousAccount.class).isEmpty());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static AccountManager2 manager() {
        return AccountManager2.getInstance2();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(AppHost.waitFor(condition));
    }

    /** The next started activity that is the sign-in screen (earlier ones are skipped). */
    private static Intent nextSignInIntent() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !SignInActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(intent);
        return intent;
    }

    /** Opens the sign-in screen the way the Me avatar does and returns it. */
    private ActivityController<SignInActivity> openSignIn() {
        manager().loginUser("me_visitor", loginCallback);
        AppHost.idle();
        Intent started = nextSignInIntent();
        assertEquals("me_visitor", started.getStringExtra("source"));
        return Robolectric.buildActivity(SignInActivity.class, started).setup();
    }

    private GoogleAccount signInWithGoogle() throws Exception {
        SignInActivity activity = openSignIn().get();
        activity.findViewById(R.id.sign_in_panel).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("id", "g-1").putExtra("displayName", "Reader One")
                .putExtra("idToken", "google-id-token");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        waitFor(() -> "success".equals(result[0]));
        assertTrue(activity.isFinishing());
        return manager().getAccount(GoogleAccount.class);
    }

    @Test
    public void guestIsRegisteredAtStartAndRestored() {
        AnonymousAccount guest = manager().getAccount(AnonymousAccount.class);
        assertFalse(guest.getUserId().isEmpty());
        assertEquals(guest.getToken2(), Account.AccountPrefs.getToken());
        AnonymousAccount restored = new AnonymousAccount(manager().internalListener);
        restored.load();
        assertEquals(guest.getUserId(), restored.getUserId());
        assertEquals(guest.getToken2(), restored.getToken2());
    }

    @Test
    public void backOnSignInScreenFailsTheWaitingCallback() {
        ActivityController<SignInActivity> signIn = openSignIn();
        signIn.get().onBackPressed();
        assertEquals("login_cancel", result[0]);
    }

    @Test
    public void googleSignInRegistersMergesAndBecomesCurrent() throws Exception {
        GoogleAccount google = signInWithGoogle();
        assertFalse(google.isEmpty());
        assertTrue(manager().isSyncing());
        assertEquals(AccountType.GOOGLE, manager().getAccountType());
        assertEquals(AccountType.GOOGLE.getType(), Account.AccountPrefs.getAccountType());
    }

    @Test
    public void facebookSignInRegistersMergesAndBecomesCurrent() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        SignInActivity activity = openSignIn().get();
        activity.findViewById(R.id.facebook_sign_in_button).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("token", "fb-access-token").putExtra("userId", "fb-1").putExtra("name", "Reader Two");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        waitFor(() -> "success".equals(result[0]));
        assertEquals(AccountType.FACEBOOK, manager().getAccountType());
        assertEquals("Reader Two", manager().getUser().mNickName);
    }

    @Test
    public void profileShowsTheUserAndCopiesTheId() throws Exception {
        signInWithGoogle();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        String userId = manager().getUser().mUserId;
        assertEquals("Reader One", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
        assertEquals(userId, ((TextView) profile.findViewById(R.id.user_id)).getText().toString());
        profile.findViewById(R.id.user_id_container).performClick();
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getText().toString());
    }

    @Test
    public void signOutLogsOutAtTheServerAndFallsBackToGuest() throws Exception {
        signInWithGoogle();
        manager().refreshAccount(new AccountInfo.AccountResultCallback() {
            @Override
            public void onAccountError(AccountInfo account, String reason) {
                result[0] = "error " + reason;
            }

            @Override
            public void onAccountEmpty(AccountInfo account) {
                result[0] = "signed out";
            }
        });
        waitFor(() -> "signed out".equals(result[0]));
        waitFor(() -> manager().getAccountType() == AccountType.ANONYMOUS);
        assertFalse(manager().isSyncing());
    }

    @Test
    public void unauthorizedAnswerSignsTheThirdPartyAccountOut() throws Exception {
        GoogleAccount google = signInWithGoogle();
        // the server forgets the session, as when it expires
        HttpURLConnection forget = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/user/account/logout").openConnection();
        forget.setRequestMethod("POST");
        forget.setRequestProperty("Authorization", google.getToken2());
        assertEquals(200, forget.getResponseCode());
        new WebSession() {
            @Override
            protected void onSessionTry() throws Exception {
                SessionApi api = new SessionApi(this, google);
                Request.RequestBuilder builder = new Request.RequestBuilder();
                builder.setMethod("GET");
                builder.setUrl(api.buildCommonUrl(false, StoreServerConfig.getInstance().getHost() + "/payment/bc/balance"));
                Request request = builder.build();
                api.signRequest(request);
                api.executeRequest(request);
            }
        }.open();
        waitFor(() -> !manager().isSyncing());
        assertEquals("Unauthorized", nextSignInIntent().getStringExtra("source"));
        waitFor(() -> manager().getAccountType() == AccountType.ANONYMOUS);
    }
}
