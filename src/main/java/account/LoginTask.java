/*
 * Runnable posted by refreshAccount. An empty pending account is reported to callback at once;
 * otherwise the account is logged out, and AccountLoginCallback continues the chain with this
 * task's callback.
 */
package account;

import com.evlerio.reader.domain.account.UserAccount;

import account.AccountInfo.AccountResultCallback;

public class LoginTask implements Runnable {

    public final AccountManager2 manager;
    public final AccountResultCallback callback;

    public LoginTask(AccountManager2 manager, AccountResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        final UserAccount account = manager.getPendingAccount();
        if (account.isEmpty()) {
            callback.onAccountEmpty(account);
        } else {
            AccountActions.logout(account, new AccountLoginCallback(this, account));
        }
    }
}
