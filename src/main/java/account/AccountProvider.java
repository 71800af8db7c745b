package account;

import com.evlerio.reader.domain.account.Account;

/**
 * Receives account results and looks up a held account instance by its class.
 */
public interface AccountProvider {
    void onSuccess(AccountInfo account);
    void onFailure(AccountInfo account);

    <T extends Account> T getAccountOf(Class<T> accountClass);
}
