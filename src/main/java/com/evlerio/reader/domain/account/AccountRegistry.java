package com.evlerio.reader.domain.account;

import account.AccountInfo;
import account.AccountManager2;

/**
 * Static access to the accounts held by AccountManager2.
 */
public class AccountRegistry {
    public static <T extends AccountInfo> T getAccount(Class<T> clazz) {
        return AccountManager2.getInstance().getAccount(clazz);
    }

    /**
     * Tells the manager's listeners that the account has changed, as AnonymousAccount.logout does.
     */
    public static void unregister(Account account) {
        account.accountManager.notifyAccountChanged(account);
    }
}
