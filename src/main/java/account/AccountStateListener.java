package account;

/**
 * Notified when an account changes or is removed. Both calls receive the affected account.
 */
public interface AccountStateListener {
    void onAccountChanged(AccountInfo account);
    void onAccountRemoved(AccountInfo account);
}
