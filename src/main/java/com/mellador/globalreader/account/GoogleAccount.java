/*
 * Holds a Google user's session in memory: a user id, an auth token and a credentials object with
 * the profile. saveSession fills these fields and writes the nickname and avatar to
 * Account.storage. restoreSession refills all of them from that storage when a token is stored.
 * logout blanks memory, clears storage, runs AccountCleaner and then announces the logout. Whether
 * a token is present decides isEmpty and which entries the header maps carry.
 */
package com.mellador.globalreader.account;

import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.UserAccount;

import common.framework.app.domain.account.AccountCallbacks;
import common.framework.app.domain.account.AccountData;
import common.framework.app.domain.account.AccountFactory;
import common.framework.app.domain.account.AccountInfo;
import common.framework.app.domain.account.AuthInfo;
import common.module.auth.store.AccountCleaner;
import common.module.auth.store.AccountCredentials;

import java.util.HashMap;
import java.util.Map;

public class GoogleAccount extends UserAccount {
    /**
     * Starts as blank credentials, so getAccountInfo has an object to return before any session is
     * saved.
     */
    public AccountCredentials credentials = new AccountCredentials("", "", "");

    public GoogleAccount(AccountData accountData) {
        super(accountData);
    }

    /**
     * Creates GoogleAccount instances from AccountData through the AccountFactory contract.
     */
    public static class Factory implements AccountFactory<GoogleAccount> {
        public GoogleAccount create(AccountData accountData) {
            return new GoogleAccount(accountData);
        }
    }

    public String getUserId() {
        return this.userId;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public AccountInfo getAccountInfo() {
        return this.credentials;
    }

    public AccountType getAccountType() {
        return AccountType.GOOGLE;
    }

    /**
     * Counts as empty whenever the token is null or empty, even if a user id is still set.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(this.authToken);
    }

    // Clears the in-memory session as well as the persisted account data.
    public void logout(AccountCallbacks.Listener listener) {
        // Memory and storage are cleared before AccountEvents.onLoggedOut, so anything reacting to
        // that event sees an empty account.
        this.userId = "";
        this.authToken = "";
        this.credentials = new AccountCredentials("", "", "");
        Account.storage.clear();
        new AccountCleaner(DkEnv.get().getApplication()).clean();
        AccountEvents.onLoggedOut(this);
    }

    public Map<String, String> getAuthHeaders() {
        // Passes no user id, so the map holds at most the Authorization entry.
        return buildHeaders(null, this.authToken);
    }

    public String getAccountId() {
        return this.userId;
    }

    public void updateNickname(String nickname) {
        // Keeps the credentials copy of the nickname in step with the base class.
        super.updateNickname(nickname);
        this.credentials.setNickname(nickname);
    }

    public Map<String, String> getRequestHeaders() {
        return createHeaders(this.userId, this.authToken);
    }

    /**
     * Only the nickname and avatar are written to storage here; this method keeps the user id and
     * token in memory only.
     */
    public void saveSession(String userId, String nickname, String avatarUrl, String authToken, boolean ignored) {
        this.userId = userId;
        this.credentials = new AccountCredentials(userId, nickname, avatarUrl);
        this.authToken = authToken;
        Account.storage.setNickname(nickname);
        Account.storage.setAvatarUrl(avatarUrl);
    }

    public boolean restoreSession() {
        // A stored token is required; with an empty or missing token nothing is loaded and false
        // is returned.
        if (TextUtils.isEmpty(Account.storage.getAuthToken())) {
            return false;
        }
        saveSession(Account.storage.getUserId(), Account.storage.getNickname(), Account.storage.getAvatarUrl(), Account.storage.getAuthToken(), false);
        return true;
    }

    public AuthInfo getAuthInfo() {
        return this.credentials.authInfo;
    }

    /**
     * Null or empty arguments are left out of the map, so (null, "t") gives only Authorization
     * "t", and two empty values give an empty map.
     */
    public static Map<String, String> buildHeaders(String userId, String token) {
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(userId)) {
            hashMap.put("userId", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            hashMap.put("Authorization", token);
        }
        return hashMap;
    }
}
