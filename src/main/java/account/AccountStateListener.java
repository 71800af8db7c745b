package account;

/**
 * Notified when an account changes or logs in. Both calls receive the affected account.
 */
public interface AccountStateListener {
    void onAccountChanged(AccountInfo account);
    void onAccountLoggedIn(AccountInfo account);
}
