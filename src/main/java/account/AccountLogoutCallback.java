/*
 * Second step of the refresh chain; it receives the logout result for the pending account. Errors
 * go to the originating LoginTask's callback. An empty result is passed on only if the account
 * itself now reads as empty.
 */
package account;

import account.AccountInfo.AccountResultCallback;

public class AccountLogoutCallback implements AccountResultCallback {

    public final AccountLoginCallback loginCallback;

    public AccountLogoutCallback(AccountLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onAccountError(AccountInfo info, String reason) {
        loginCallback.loginTask.callback.onAccountError(loginCallback.account, reason);
    }

    @Override
    public void onAccountEmpty(AccountInfo info) {
        if (loginCallback.account.isEmpty()) {
            loginCallback.loginTask.callback.onAccountEmpty(loginCallback.account);
        }
    }
}
