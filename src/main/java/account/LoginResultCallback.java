/*
 * Turns an account result into LoginCallback terms. On success it broadcasts the login to state
 * listeners, then installs the account through the provider, then calls onLoginSuccess. Failures
 * pass through unchanged, and a null LoginCallback only skips the reporting.
 */
package account;

import account.AccountInfo.AccountCallback;

public class LoginResultCallback implements AccountCallback {
    public final AccountManager2 manager;
    public final AccountProvider provider;
    public final AccountManager.LoginCallback callback;

    public LoginResultCallback(AccountManager2 manager, AccountProvider provider, AccountManager.LoginCallback callback) {
        this.manager = manager;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AccountInfo info) {
        manager.dispatchAccountLogin(info);
        provider.setCurrentAccount(info);
        if (callback != null) {
            callback.onLoginSuccess(info);
        }
    }

    @Override
    public void onFailure(AccountInfo info, String reason) {
        if (callback != null) {
            callback.onLoginFailed(info, reason);
        }
    }
}
