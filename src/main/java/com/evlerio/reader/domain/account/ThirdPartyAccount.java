/*
 * Serves as the base for third-party sign-in accounts. logout clears the stored user id, token and
 * prefs, removes this account from AccountRegistry, and switches back to anonymous login.
 * saveCredentials keeps the openId in memory and the display name and photo URL in prefs.
 */
package com.evlerio.reader.domain.account;

import account.AccountInfo;
import account.AccountManager2;
import account.AccountProvider;

public abstract class ThirdPartyAccount extends UserAccount
{
    /**
     * Empty until saveCredentials sets it; logout does not clear it.
     */
    public String openId = "";

    public ThirdPartyAccount(AccountProvider accountProvider)
    {
        super(accountProvider);
    }


    @Override
    public void logout(final AccountInfo.AccountResultCallback callback)
    {
        userId = "";
        token = "";
        Account.AccountPrefs.clear();
        AccountRegistry.unregister(this);
        // Records anonymous as the last login type before falling back to it.
        AccountManager2.getInstance().saveLastLoginType(AccountType.ANONYMOUS.getType());
        AccountManager2.getInstance().fallbackToAnonymous();
    }

    public String getOpenId()
    {
        return openId;
    }

    public void saveCredentials(String uid, String displayName, String photoUrl, String openId,
                                AccountType type)
    {
        // uid and type are not stored. Only openId, the display name and the photo URL are kept.
        this.openId = openId;
        Account.AccountPrefs.setDisplayName(displayName);
        Account.AccountPrefs.setPhotoUrl(photoUrl);
    }
}
