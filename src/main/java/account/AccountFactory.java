/*
 * Builds an account of type T from the provider that holds accounts.
 */
package account;

public interface AccountFactory<T extends AccountInfo> {
    T create(AccountProvider provider);
}
