/*
 * Models a guest session identified by an id from AnonymousIdUtil rather than a third-party
 * sign-in. login and the setters fill the in-memory user id, token and AnonymousAccountInfo
 * profile; setToken and setUserId also write to AccountPrefs. logout clears both memory and prefs.
 * The token drives isEmpty and the Authorization header, and buildSignedPayload encrypts the uuid
 * together with a timestamp.
 */
package com.evlerio.reader.domain.account;

import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;

import account.AccountCredentials;
import account.AccountFactory;
import account.AccountInfo;
import account.AccountProvider;
import account.UserHolder;

import app.util.AnonymousIdUtil;
import app.util.CryptoUtil;

import java.util.Map;

import org.json.JSONObject;

public class AnonymousAccount extends Account {


    public static class AnonymousAccountFactory implements AccountFactory<AnonymousAccount> {
        @Override
        public AnonymousAccount create(AccountProvider accountManager) {
            return new AnonymousAccount(accountManager);
        }
    }

    /**
     * These fields start as empty strings rather than null, so the getters and isEmpty see ""
     * before any login.
     */
    public String userId = "";
    public AnonymousAccountInfo info;
    public String token = "";
    /**
     * While this stays empty, getUuid asks AnonymousIdUtil on every call; this class never assigns
     * it.
     */
    public String uuid = "";

    public AnonymousAccount(AccountProvider accountManager) {
        super(accountManager);
        info = new AnonymousAccountInfo("", "", "");
    }

    @Override
    public AccountType getAccountType() {
        return AccountType.ANONYMOUS;
    }

    @Override
    public AccountCredentials getProfile() {
        return info;
    }

    @Override
    public String getToken2() {
        return token;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * Sends only the token header and leaves out userId, unlike getUserHeaders.
     */
    @Override
    public Map<String, String> getExtras() {
        return buildAuthHeaders(null, token);
    }




    /**
     * Returns the user id, not the nickname passed to login.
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
    public UserHolder getUserInfoData() {
        return info.holder;
    }

    @Override
    public boolean isEmpty() {
        return getToken2().isEmpty();
    }

    /**
     * Clears the fields and all saved prefs, reports to accountManager, then tells the callback,
     * if any, that the account is empty.
     */
    @Override
    public void logout(AccountInfo.AccountResultCallback callback) {
        userId = "";
        token = "";
        Account.AccountPrefs.clear();

        accountManager.notifyAccountChanged(this);
        if (callback != null) {
            callback.onAccountEmpty(this);
        }
    }

    @Override
    public synchronized void setToken(String token) {
        this.token = token;
        Account.AccountPrefs.setToken(token);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
        Account.AccountPrefs.setUserId(userId);
    }

    /**
     * Only the account type and display name go to prefs here. A later loginWithType reads
     * whatever id and token were last saved by setUserId and setToken.
     */
    @Override
    public void login(String userId, String nickName, String headUrl, String token) {
        this.userId = userId;
        info = new AnonymousAccountInfo(userId, nickName, headUrl);
        this.token = token;

        Account.AccountPrefs.setAccountType(AccountType.ANONYMOUS.getType());
        Account.AccountPrefs.setDisplayName(nickName);
    }


    /**
     * Any failure while building or encrypting the JSON of uuid and timestamp yields "", so
     * callers must treat an empty result as no payload.
     */
    public String buildSignedPayload(long timestamp) {
        String encrypted;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", getUuid());
            jsonObject.put("timestamp", timestamp);
            encrypted = CryptoUtil.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            encrypted = "";
        }
        return encrypted;
    }


    /**
     * Prefers the uuid field; otherwise it fetches the anonymous id again on each call without
     * storing it.
     */
    public final String getUuid() {
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        return AnonymousIdUtil.getAccountAnonymousId(AppWrapper.getInstance());
    }

    public void onTick(long now) {
        // do nothing
    }

    /**
     * Builds a UserHolder whose user is flagged as not a user account; getUserInfoData hands this
     * holder out.
     */
    public static class AnonymousAccountInfo extends AccountCredentials {
        public final UserHolder holder;

        public AnonymousAccountInfo(String userId, String nickName, String headUrl) {
            holder = new UserHolder();
            holder.user = new User();
            holder.user.mUserId = userId;
            holder.user.mNickName = nickName;
            holder.user.mIconUrl = headUrl;
            holder.user.mIsUserAccount = false;
        }

        @Override
        public String getAccountId() {
            return "";
        }

        /**
         * Returns the user's display alias, not the session token.
         */
        @Override
        public String getAccessToken() {
            return holder.user.getAliasForDisplay();
        }

        /**
         * JSON errors are swallowed, so the result may lack keys or be {}.
         */
        @Override
        public String toString() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", holder.user.mUserId);
                jsonObject.put("nick_name", holder.user.mNickName);
            } catch (Throwable ignore) {
            }
            return jsonObject.toString();
        }

    }


}
