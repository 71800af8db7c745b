package account;

import com.evlerio.reader.domain.account.Account;

/**
 * Tells the manager of account changes, makes an account the current one, and looks up a held
 * account instance by its class.
 */
public interface AccountProvider {
    void notifyAccountChanged(AccountInfo account);
    void setCurrentAccount(AccountInfo account);

    <T extends Account> T getAccountOf(Class<T> accountClass);
}
