package account;

/**
 * Abstract pair of access token and account id. Subclasses decide where both values come from.
 */
public abstract class AccountCredentials {
    public abstract String getAccessToken();
    public abstract String getAccountId();
}
