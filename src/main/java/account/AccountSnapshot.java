/*
 * Captures an account's id, type, session token, display name and extras at construction. A null
 * or empty account yields empty strings, type NONE and null extras.
 */
package account;

import android.text.TextUtils;

import com.evlerio.reader.domain.account.AccountType;

import java.util.Map;

public class AccountSnapshot {

    public final String accountId;
    public final AccountType accountType;
    public final String sessionId;
    public final String displayName;
    public final Map<String, String> extras;

    /**
     * Same result as passing an empty account.
     */
    public AccountSnapshot() {
        this(null);
    }

    public AccountSnapshot(AccountInfo account) {
        if (account == null || account.isEmpty()) {
            accountId = "";
            accountType = AccountType.NONE;
            displayName = "";
            sessionId = "";
            extras = null;
        } else {
            accountId = account.getUserId();
            accountType = account.getAccountType();
            sessionId = account.getToken2();
            // result is not used
            account.getProfile().getAccessToken();
            displayName = account.getDisplayName();
            extras = account.getExtras();
        }
    }

    /**
     * Compares ids only, using TextUtils.equals, so type, token and name play no part.
     */
    public boolean isSameAccount(AccountSnapshot snapshot) {
        return TextUtils.equals(accountId, snapshot.accountId);
    }

    /**
     * Only BROWSER, GOOGLE, FACEBOOK and ANONYMOUS can count as logged in, and only when both
     * display name and session id are non-empty; every other type, NONE included, needs a login.
     * For example, a GOOGLE snapshot with a name but an empty session id needs login.
     */
    public boolean needsLogin() {
        boolean needsLogin = false;
        if (accountType == AccountType.BROWSER
                || accountType == AccountType.GOOGLE
                || accountType == AccountType.FACEBOOK
                || accountType == AccountType.ANONYMOUS) {
            needsLogin = TextUtils.isEmpty(displayName) || TextUtils.isEmpty(sessionId);
        } else {
            needsLogin = true;
        }
        return needsLogin;
    }
}
