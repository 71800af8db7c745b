/*
 * Facebook login helper in which one pendingCallback field carries the caller's callback to the
 * SDK result handlers registered in initCallbacks. startLogin reuses a still-valid current access
 * token or clicks an SDK login button. The host's activity result must then reach
 * onActivityResult, which forwards it to the callback manager. A token is passed to handleToken,
 * which loads the Facebook profile, records Facebook as the last login type and hands the account
 * to registerAnonymous; cancel and error are reported as failures. refreshFacebookAccount only
 * re-reads the cached account.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.FacebookAccount;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import account.AccountInfo.AccountCallback;

public class FacebookLogin extends AccountLoginHelper{

    /**
     * Created in initCallbacks; the SDK callbacks fire only when an activity result is passed to
     * it.
     */
    public CallbackManager callbackManager;

    /**
     * Each SDK handler uses this and then clears it, so a result reaches a caller at most once.
     * startLoginFlow should come before startLogin, because the reused-token path hands this field
     * to handleToken.
     */
    public AccountCallback pendingCallback;

    public FacebookLogin(Context context) {
        context.getApplicationContext();

        initCallbacks();
    }

    @Override
    public void startLogin(Activity activity) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // A non-expired token skips the UI entirely; otherwise the button click starts the
        // interactive SDK flow.
        if (token != null && !token.isExpired()) {
            // already logged in
            handleToken(token, pendingCallback);
            pendingCallback = null;
        } else {
            LoginButton loginButton = new LoginButton(activity);
            loginButton.performClick();
        }
    }

    @Override
    public void startLoginFlow(AccountCallback callback) {
        pendingCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, AccountType accountType, Intent data, AccountCallback callback) {
        if (accountType != AccountType.FACEBOOK) {
            return;
        }

        // Only request code 64206 goes to the callback manager, and callback replaces
        // pendingCallback first so the SDK handler reports to it. Any other code fails with
        // unexpected_error: plus the code; code 7, for example, gives unexpected_error:7.
        if (requestCode == 64206) {
            pendingCallback = callback;
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            FacebookAccount account =
                    AccountManager2.getInstance().getAccount(FacebookAccount.class);
            callback.onFailure(account, "unexpected_error:" + requestCode);
        }
    }

    /**
     * The token becomes the SDK's current token before the cached account loads its profile. A
     * non-empty open id afterwards leads to registration; an empty one fails with an empty reason.
     */
    public void handleToken(AccessToken token, AccountCallback callback) {
        AccessToken.setCurrentAccessToken(token);

        FacebookAccount account = AccountManager2.getInstance().getAccount(FacebookAccount.class);
        account.loadFacebookProfile();

        if (!TextUtils.isEmpty(account.getOpenId())) {
            AccountManager2.getInstance().saveLastLoginType(AccountType.FACEBOOK.getType());
            registerAnonymous(account, callback);
        } else {
            callback.onFailure(account, "");
        }
    }

    /**
     * Registers a callback on the LoginManager singleton, once per helper instance. Each branch
     * does nothing when no callback is pending.
     */
    public final void initCallbacks() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        if (pendingCallback != null) {
                            handleToken(loginResult.getAccessToken(), pendingCallback);
                            pendingCallback = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (pendingCallback != null) {
                            FacebookAccount account = AccountManager2.getInstance().getAccount(FacebookAccount.class);
                            pendingCallback.onFailure(account, "cancel");
                            pendingCallback = null;
                        }
                    }

                    @Override
                    public void onError(FacebookException e) {
                        if (pendingCallback != null) {
                            FacebookAccount account = AccountManager2.getInstance().getAccount(FacebookAccount.class);
                            pendingCallback.onFailure(account, e.getMessage());
                            pendingCallback = null;
                        }
                    }
                });
    }

    /**
     * A null callback returns quietly; otherwise the caller gets success or an empty-reason
     * failure, depending on whether the cached account is empty.
     */
    public final void notifyFacebookAccount(AccountCallback callback) {
        if (callback == null) {
            return;
        }

        FacebookAccount account = AccountManager2.getInstance().getAccount(FacebookAccount.class);
        if (!account.isEmpty()) {
            callback.onSuccess(account);
        } else {
            callback.onFailure(account, "");
        }
    }

    /**
     * loginWithType runs on the cached account before its state is read, so the callback sees the
     * account as it is after that call.
     */
    public void refreshFacebookAccount(AccountCallback callback) {
        FacebookAccount account = AccountManager2.getInstance().getAccount(FacebookAccount.class);
        account.loginWithType(AccountType.FACEBOOK);

        notifyFacebookAccount(callback);
    }
}
