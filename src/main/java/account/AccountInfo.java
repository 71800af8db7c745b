/*
 * Contract for a loadable account exposing its type, user id, display name, credentials, token and
 * extras. It also defines two callback shapes: success or failure for an operation, and error or
 * empty for a result check.
 */
package account;

import com.evlerio.reader.domain.account.AccountType;

import java.util.Map;

public interface AccountInfo {
    AccountType getAccountType();
    String getUserId();
    boolean isEmpty();

    void load();

    String getDisplayName();

    AccountCredentials getProfile();

    String getToken2();

    Map<String, String> getExtras();

    interface AccountCallback {
        void onSuccess(AccountInfo account);
        void onFailure(AccountInfo account, String reason);
    }

    interface AccountResultCallback {
        void onAccountError(AccountInfo account, String reason);
        void onAccountEmpty(AccountInfo account);
    }
}
