/*
 * Represents a Google sign-in built on ThirdPartyAccount, keeping a DefaultGuestAccount profile
 * whose holder backs getUserInfoData. login and saveCredentials rebuild that profile from the
 * given id, name and avatar, and login also saves the type, name and photo URL to AccountPrefs.
 * Requests read the token through getExtras and getUserHeaders, and isEmpty is true while the
 * token is null or empty. logout goes through GoogleLogin.signOut and finishes in its callback.
 */
package com.evlerio.reader.domain.account;

import android.text.TextUtils;

import com.evlerio.reader.DkEnv;

import account.AccountCredentials;
import account.AccountFactory;
import account.AccountInfo;
import account.AccountProvider;
import account.DefaultGuestAccount;
import account.GoogleLogin;
import account.UserHolder;

import java.util.Map;

public class GoogleAccount extends ThirdPartyAccount {

    public static class GoogleAccountFactory implements AccountFactory<GoogleAccount> {
        @Override
        public GoogleAccount create(AccountProvider accountManager) {
            return new GoogleAccount(accountManager);
        }
    }
    public DefaultGuestAccount info;

    public GoogleAccount(AccountProvider accountManager) {
        super(accountManager);
        info = new DefaultGuestAccount("", "", "");
    }

    @Override
    public AccountType getAccountType() {
        return AccountType.GOOGLE;
    }

    @Override
    public AccountCredentials getProfile() {
        return info;
    }

    @Override
    public UserHolder getUserInfoData() {
        return info.holder;
    }

    @Override
    public String getToken2() {
        return token;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public Map<String, String> getExtras() {
        return buildAuthHeaders(null, token);
    }

    /**
     * Returns the user id rather than the account name.
     */
    @Override
    public String getDisplayName() {
        return userId;
    }

    @Override
    public Map<String, String> getUserHeaders() {
        return buildAuthHeaders(userId, token);
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(token);
    }

    @Override
    public void login(String userId, String nickName, String headUrl, String token) {
        this.userId = userId;
        info = new DefaultGuestAccount(userId, nickName, headUrl);
        this.token = token;

        AccountPrefs.setAccountType(AccountType.GOOGLE.getType());
        AccountPrefs.setDisplayName(nickName);
        AccountPrefs.setPhotoUrl(headUrl);
    }

    // Signs out of Google first; the local account is cleared only once that succeeds.
    @Override
    public void logout(final AccountInfo.AccountResultCallback callback) {
        new GoogleLogin(DkEnv.get().getApplication()).signOut(new AccountInfo.AccountResultCallback() {
            @Override
            public void onAccountError(AccountInfo account, String errorMsg) {
                if (callback != null) {
                    callback.onAccountError(account, errorMsg);
                }
            }

            @Override
            public void onAccountEmpty(AccountInfo account) {
                // The profile is blanked before the parent logout, and the account passed on is
                // the one GoogleLogin reports, which may not be this object.
                info = new DefaultGuestAccount("", "", "");
                GoogleAccount.super.logout(callback);
                if (callback != null) {
                    callback.onAccountEmpty(account);
                }
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        super.setUserId(userId);
        info.setUserId(userId);
    }

    @Override
    public void saveCredentials(String id, String accountName, String avatarUrl, String token, AccountType type) {
        super.saveCredentials(id, accountName, avatarUrl, token, type);
        info = new DefaultGuestAccount(id, accountName, avatarUrl);
    }
}
