/*
 * Presents one account that forwards account operations to whichever of the Google, Facebook or
 * anonymous sub-accounts is active. The three sub-accounts are fetched from AccountRegistry when
 * the instance is built. The chosen delegate is cached in activeAccount, and getActiveAccount
 * picks one only while that cache is null. isEmpty, isLoggedIn and isThirdPartyLoggedIn refresh
 * before reading, so they follow the current priority order, while the forwarding getters and
 * setters keep the cached choice until it is replaced. With no delegate, the forwarders return
 * empty strings, AccountType.NONE, null or an empty profile, and the setters, login and load do
 * nothing.
 */
package com.evlerio.reader.domain.account;

import account.AccountCredentials;
import account.AccountFactory;
import account.AccountInfo;
import account.AccountProvider;
import account.UserHolder;

import java.util.Map;

public class PersonalAccount extends Account
{
    public static class PersonalAccountFactory implements AccountFactory<PersonalAccount>
    {
        @Override
        public PersonalAccount create(AccountProvider accountProvider)
        {
            return new PersonalAccount(accountProvider);
        }
    }

    /**
     * Cached delegate. Null means nothing is chosen yet or every sub-account is empty, so
     * getActiveAccount retries the lookup on its next call.
     */
    public Account activeAccount = null;
    /**
     * refreshActiveAccount null-checks each of these three fields before calling isEmpty on it.
     */
    public final GoogleAccount googleAccount =
            AccountRegistry.getAccount(GoogleAccount.class);
    public final FacebookAccount facebookAccount =
            AccountRegistry.getAccount(FacebookAccount.class);
    public final AnonymousAccount anonymousAccount =
            AccountRegistry.getAccount(AnonymousAccount.class);

    public PersonalAccount(AccountProvider accountProvider)
    {
        super(accountProvider);
    }

    @Override
    public void logout(final AccountInfo.AccountResultCallback callback)
    {
        // If the delegate is not a UserAccount, or there is none (instanceof is false for null),
        // nothing happens and callback is never called.
        if (getActiveAccount() instanceof UserAccount)
        {
            activeAccount.logout(new AccountInfo.AccountResultCallback()
            {
                @Override
                public void onAccountError(AccountInfo accountInfo, String accountResult)
                {
                    if (callback != null)
                    {
                        // Reports the error with this facade as the account, not the delegate that
                        // failed.
                        callback.onAccountError(PersonalAccount.this, accountResult);
                    }
                }

                @Override
                public void onAccountEmpty(AccountInfo accountInfo)
                {
                    // Re-picks the delegate before notifying, so a listener that queries this
                    // facade sees the newly chosen account or none.
                    refreshActiveAccount();
                    if (callback != null)
                    {
                        callback.onAccountEmpty(PersonalAccount.this);
                    }
                }
            });
        }
    }

    @Override
    public String getUserId()
    {
        // Each forwarder below follows this pattern: with no delegate it returns a neutral value
        // instead of dereferencing null.
        if (getActiveAccount() == null)
        {
            return "";
        }

        return getActiveAccount().getUserId();
    }

    @Override
    public AccountType getAccountType()
    {
        if (getActiveAccount() == null)
        {
            return AccountType.NONE;
        }

        return getActiveAccount().getAccountType();
    }

    @Override
    public void setToken(String accessToken)
    {
        if (getActiveAccount() == null)
        {
            return;
        }
        getActiveAccount().setToken(accessToken);
    }

    @Override
    public void setUserId(String userId)
    {
        if (getActiveAccount() == null)
        {
            return;
        }
        getActiveAccount().setUserId(userId);
    }

    @Override
    public Map<String, String> getExtras()
    {
        if (getActiveAccount() == null)
        {
            // Returns null rather than an empty map, so callers must check for null.
            return null;
        }

        return getActiveAccount().getExtras();
    }

    @Override
    public String getDisplayName()
    {
        if (getActiveAccount() == null)
        {
            return "";
        }

        return getActiveAccount().getDisplayName();
    }

    @Override
    public String getToken2()
    {
        if (getActiveAccount() == null)
        {
            return "";
        }

        return getActiveAccount().getToken2();
    }

    @Override
    public Map<String, String> getUserHeaders()
    {
        if (getActiveAccount() == null)
        {
            return null;
        }

        return getActiveAccount().getUserHeaders();
    }

    @Override
    public void login(String userId, String nickName, String headUrl,
                      String token)
    {
        if (getActiveAccount() == null)
        {
            return;
        }

        getActiveAccount().login(userId, nickName, headUrl, token);
    }

    @Override
    public AccountCredentials getProfile()
    {
        if (getActiveAccount() == null)
        {
            // Returns a non-null profile whose id and token are empty strings when no account is
            // active.
            return new AccountCredentials()
            {
                @Override
                public String getAccountId()
                {
                    return "";
                }
                @Override
                public String getAccessToken()
                {
                    return "";
                }
            };
        }

        return getActiveAccount().getProfile();
    }

    @Override
    public void load()
    {
        if (getActiveAccount() == null)
        {
            return;
        }

        getActiveAccount().load();
    }

    @Override
    public UserHolder getUserInfoData()
    {
        if (getActiveAccount() != null)
        {
            return getActiveAccount().getUserInfoData();
        }

        return null;
    }

    /**
     * Can still return null after the refresh, when all three sub-accounts are missing or empty.
     */
    public final Account getActiveAccount()
    {
        if (activeAccount != null)
        {
            return activeAccount;
        }

        refreshActiveAccount();

        return activeAccount;
    }

    @Override
    public boolean isEmpty()
    {
        // Refreshing first replaces a cached delegate that has since become empty. For example,
        // Google empty and Facebook non-empty selects Facebook, and this returns false.
        refreshActiveAccount();

        return getActiveAccount() == null || getActiveAccount().isEmpty();
    }

    public boolean isLoggedIn()
    {
        refreshActiveAccount();
        if (activeAccount != null)
        {
            // Counts Google, anonymous and Facebook types, and only when the chosen delegate is
            // also non-empty.
            return (activeAccount.getAccountType().equals(AccountType.GOOGLE)
                    || activeAccount.getAccountType().equals(AccountType.ANONYMOUS)
                    || activeAccount.getAccountType().equals(AccountType.FACEBOOK))
                    && !activeAccount.isEmpty();
        }
        return false;
    }

    public boolean isThirdPartyLoggedIn()
    {
        refreshActiveAccount();
        if (activeAccount != null)
        {
            // Same test as isLoggedIn with the anonymous type left out.
            return (activeAccount.getAccountType().equals(AccountType.GOOGLE)
                    || activeAccount.getAccountType().equals(AccountType.FACEBOOK))
                    && !activeAccount.isEmpty();
        }
        return false;
    }

    /**
     * Picks the first non-empty account in the order Google, Facebook, anonymous.
     */
    public void refreshActiveAccount()
    {
        // Google wins even when Facebook is also non-empty. Any delegate pinned by
        // setActiveAccount is overwritten here.
        if (googleAccount != null && !googleAccount.isEmpty())
        {
            activeAccount = googleAccount;
        }
        else if (facebookAccount != null && !facebookAccount.isEmpty())
        {
            activeAccount = facebookAccount;
        }
        else if (anonymousAccount != null && !anonymousAccount.isEmpty())
        {
            activeAccount = anonymousAccount;
        }
        else
        {
            // Clearing the cache makes every forwarder fall back to its empty result.
            activeAccount = null;
        }
    }

    /**
     * Pins a delegate only until the next refresh. isEmpty, both login checks and logout's empty
     * callback all refresh and may replace it.
     */
    public void setActiveAccount(Account activeAccount)
    {
        this.activeAccount = activeAccount;
    }
}
