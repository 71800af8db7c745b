/*
 * Google sign-in helper. The constructor builds a GoogleSignInClient asking for email and an ID
 * token, and startLogin launches that client's sign-in intent with request code 1 once the Play
 * services check passes. onActivityResult turns the returned intent into a GoogleSignInAccount.
 * handleSignIn saves its id, name, photo URL and ID token into the cached GoogleAccount, records
 * Google as the last login type and passes the account to registerAnonymous. refreshGoogleAccount
 * re-reads the cached account without UI, and signOut clears the client session before reporting
 * the cached account as empty.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.GoogleAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import account.AccountInfo.AccountCallback;
import account.AccountInfo.AccountResultCallback;

public class GoogleLogin extends AccountLoginHelper {

    /**
     * Application context, so the helper keeps no activity alive.
     */
    public Context context;
    /**
     * Built in initClient, which the constructor calls; startLogin and signOut both depend on it.
     */
    public GoogleSignInClient signInClient;

    public GoogleLogin(Context context) {
        this.context = context.getApplicationContext();

        initClient();
    }

    /**
     * Starts the Google sign-in flow when Play services are available.
     */
    @Override
    public void startLogin(Activity activity) {
        if (!checkPlayServices(activity, 1)) {
            return;
        }

        activity.startActivityForResult(signInClient.getSignInIntent(), 1);
    }

    /**
     * Google keeps no callback ahead of login; the callback arrives with onActivityResult instead.
     */
    @Override
    public void startLoginFlow(AccountCallback callback) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, AccountType accountType, Intent data, AccountCallback callback) {
        // Results tagged for another provider are ignored.
        if (AccountType.GOOGLE != accountType) {
            return;
        }

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // A failed or cancelled sign-in surfaces here as ApiException from getResult, and
                // the catch only prints it.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleSignIn(account, callback);
            } catch (ApiException e) {
                e.printStackTrace();
            }
        } else {
            GoogleAccount account =
                    AccountManager2.getInstance().getAccount(GoogleAccount.class);
            // Request code 5, for example, fails with unexpected_error:5.
            callback.onFailure(account, "unexpected_error:" + requestCode);
        }
    }

    /**
     * requestCode is the request code for the error dialog. With a null activity the check still
     * fails, but nothing is shown.
     */
    public final boolean checkPlayServices(Activity activity, int requestCode) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) {
            if (activity != null) {
                googleApiAvailability.showErrorDialogFragment(activity, status, requestCode);
            }
            return false;
        }

        return true;
    }

    /**
     * A null photo URL is stored as an empty string; id, name and ID token are passed exactly as
     * the SDK returns them.
     */
    public final void handleSignIn(GoogleSignInAccount account, AccountCallback callback) {
        GoogleAccount googleAccount = AccountManager2.getInstance().getAccount(GoogleAccount.class);
        googleAccount.saveCredentials(account.getId(), account.getDisplayName(), account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString(), account.getIdToken(), AccountType.GOOGLE);

        AccountManager2.getInstance().saveLastLoginType(AccountType.GOOGLE.getType());

        registerAnonymous(googleAccount, callback);
    }

    public final void initClient() {
        // The ID token is requested for this server client id.
        String requestServerID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(requestServerID)
                .build();

        signInClient = GoogleSignIn.getClient(context, gso);
    }

    /**
     * A null callback returns quietly; otherwise success or an empty-reason failure follows from
     * whether the cached account is empty.
     */
    public final void notifyGoogleAccount(AccountCallback callback) {
        if (callback == null) {
            return;
        }

        GoogleAccount account = AccountManager2.getInstance().getAccount(GoogleAccount.class);
        if (!account.isEmpty()) {
            callback.onSuccess(account);
        } else {
            callback.onFailure(account, "");
        }
    }

    /**
     * onComplete fires whether or not sign-out succeeded, so callback always hears the account
     * reported as empty.
     */
    public void signOut(final AccountResultCallback callback) {
        signInClient.signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        callback.onAccountEmpty(AccountManager2.getInstance().getAccount(GoogleAccount.class));
                    }
                });
    }

    /**
     * loginWithType runs before the state is read, so the callback reflects the account after that
     * call.
     */
    public void refreshGoogleAccount(AccountCallback callback) {
        GoogleAccount account = AccountManager2.getInstance().getAccount(GoogleAccount.class);
        account.loginWithType(AccountType.GOOGLE);

        notifyGoogleAccount(callback);
    }
}
