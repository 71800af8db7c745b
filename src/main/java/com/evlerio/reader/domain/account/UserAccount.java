package com.evlerio.reader.domain.account;

import account.AccountProvider;

/**
 * Each setter keeps its value in a field and also writes it to Account.AccountPrefs.
 */
public abstract class UserAccount extends Account
{
    public String userId = "";
    public String token = "";

    public UserAccount(AccountProvider accountProvider)
    {
        super(accountProvider);
    }

    @Override
    public synchronized void setToken(String token)
    {
        this.token = token;
        Account.AccountPrefs.setToken(token);
    }

    @Override
    public void setUserId(String userId)
    {
        this.userId = userId;
        Account.AccountPrefs.setUserId(userId);
    }
}
