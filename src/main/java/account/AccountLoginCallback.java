/*
 * Result callback that LoginTask uses when the pending account is not empty. An error goes
 * straight to the task's caller, paired with the pending account. An empty result triggers that
 * account's logout, which AccountLogoutCallback continues.
 */
package account;

import com.evlerio.reader.domain.account.UserAccount;

import account.AccountInfo.AccountResultCallback;

public class AccountLoginCallback implements AccountResultCallback {

    public final LoginTask loginTask;
    public final UserAccount account;

    public AccountLoginCallback(LoginTask loginTask, UserAccount account) {
        this.loginTask = loginTask;
        this.account = account;
    }

    @Override
    public void onAccountError(AccountInfo info, String reason) {
        loginTask.callback.onAccountError(account, reason);
    }

    @Override
    public void onAccountEmpty(AccountInfo info) {
        account.logout(new AccountLogoutCallback(this));
    }
}
