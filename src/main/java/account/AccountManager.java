/*
 * Abstract account manager bound to a Context. It exposes the current and pending accounts, login
 * and sync state, login entry points and listeners for account state. The implementation in use is
 * whatever the static TypedRegistry holds, and getInstance returns it. LoginCallback reports the
 * account together with a code string when a login fails.
 */
package account;

import android.content.Context;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;

import com.evlerio.reader.domain.account.AccountType;

public abstract class AccountManager implements Payload {
    public final Context context;

    public AccountManager(Context context) {
        this.context = context;
    }

    public abstract AccountInfo getAccount();

    public abstract AccountInfo getPendingAccount();

    public abstract boolean isLoggedIn();

    public abstract boolean isSyncing();

    public abstract void loginPersonal(LoginCallback callback);

    public abstract void loginUser(LoginCallback callback);

    public abstract void addStateListener(AccountStateListener listener);
    public abstract void removeStateListener(AccountStateListener listener);

    public static AccountManager getInstance() { return instanceHolder.get(); }
    public static final TypedRegistry<AccountManager> instanceHolder = new TypedRegistry<>();
    
    public abstract void login(String token, AccountInfo.AccountCallback callback);

    public abstract AccountType getAccountType();

    public interface LoginCallback {
        void onLoginSuccess(AccountInfo account);
        void onLoginFailed(AccountInfo account, String code);
    }
}
