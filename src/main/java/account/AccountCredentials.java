package account;

/**
 * Abstract pair of access token and account id. Subclasses decide where both values come from.
 */
public abstract class AccountCredentials {
    public abstract String getAccessToken();
    public abstract String getAccountId();

    /**
     * The profile signature the store page may show; no account type keeps one, so there is
     * none (the page's client info then leaves it out).
     */
    public String getSignature() {
        return null;
    }
}
