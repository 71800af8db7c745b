/*
 * Startup handler passed to notifyCurrentAccount. A present Google or Facebook account is
 * installed as current and announced as a login; otherwise the manager falls back to an anonymous
 * login.
 */
package account;

import com.evlerio.reader.domain.account.Account;

public class AccountManagerListener implements AccountInfo.AccountCallback {

    public final AccountManager2 manager;

    public AccountManagerListener(AccountManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(AccountInfo info) {
        manager.internalListener.setCurrentAccount((Account) info);
        manager.dispatchAccountLogin(info);
    }

    @Override
    public void onFailure(AccountInfo info, String reason) {
        manager.fallbackToAnonymous();
    }
}
