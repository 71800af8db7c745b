package com.evlerio.reader.domain.account;

import account.AccountProvider;

/**
 * Each setter keeps its value in a field and also writes it to Account.prefs.
 */
public abstract class UserAccount extends Account
{
    public String userId = "";
    public String userName = "";

    public UserAccount(AccountProvider accountProvider)
    {
        super(accountProvider);
    }

    @Override
    public synchronized void setToken(String token)
    {
        userName = token;
        Account.prefs.saveToken(token);
    }

    @Override
    public void setUserId(String userId)
    {
        this.userId = userId;
        Account.prefs.saveUserId(userId);
    }
}
