/*
 * Provides the shared base for every account kind and stores the signed-in session in the personal
 * private prefs. On load, the subclass reports its account type. loginWithType restores a session
 * only when the saved type matches that type and a token is saved, and it passes the saved user
 * id, name, photo URL and token to the subclass's login. AccountPrefs wraps each saved field in a
 * static getter and setter, and each setter commits at once. buildAuthHeaders turns a user id and
 * token into request headers for the subclasses.
 */
package com.evlerio.reader.domain.account;

import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;

import account.AccountCredentials;
import account.AccountInfo;
import account.AccountProvider;
import account.UserHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class Account implements AccountInfo {

    /**
     * Public and final so subclasses can report changes through it, as AnonymousAccount.logout
     * does.
     */
    public final AccountProvider accountManager;

    public Account(AccountProvider accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void load()
    {
        loginWithType(getAccountType());
    }

    @Override
    public abstract AccountType getAccountType();

    @Override
    public abstract AccountCredentials getProfile();

    @Override
    public abstract String getToken2();

    @Override
    public abstract String getUserId();

    @Override
    public abstract Map<String, String> getExtras();

    @Override
    public abstract String getDisplayName();

    public abstract Map<String, String> getUserHeaders();

    public abstract UserHolder getUserInfoData();

    @Override
    public abstract boolean isEmpty();

    public abstract void logout(AccountInfo.AccountResultCallback callback);

    public abstract void setToken(String token);

    public abstract void setUserId(String userId);

    public abstract void login(String userId, String nickName, String headUrl, String token);

    /**
     * Skips each value that is null or empty and puts the token as given, with no scheme prefix.
     * For example, userId null and token "abc" gives only Authorization: abc, and two empty values
     * give an empty map.
     */
    public Map<String, String> buildAuthHeaders(String userId, String token) {
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            headers.put("userId", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization",token);
        }
        return headers;
    }

    public static class AccountPrefs {
        /**
         * Falls back to AccountType.NONE (-1) when nothing is saved, so loginWithType fails for
         * every account type here except NONE.
         */
        public static int getAccountType() {
            return DkReaderEnv.get().getPrefInt(
                    DkEnv.PrivatePref.PERSONAL,
                    "account_type",
                    AccountType.NONE.getType());
        }

        public static String getDisplayName() {
            return DkReaderEnv.get().getPrefString(
                    DkEnv.PrivatePref.PERSONAL,
                    "display_name",
                    "");
        }

        public static String getToken() {
            return DkReaderEnv.get().getPrefString(
                    DkEnv.PrivatePref.PERSONAL,
                    "evlerio_token",
                    "");
        }

        public static String getUserId() {
            return DkReaderEnv.get().getPrefString(
                    DkEnv.PrivatePref.PERSONAL,
                    "evlerio_user_id",
                    "");
        }

        public static String getPhotoUrl() {
            return DkReaderEnv.get().getPrefString(
                    DkEnv.PrivatePref.PERSONAL,
                    "photo_url",
                    "");
        }

        /**
         * Reads the flag with a default of whether the saved account type is FACEBOOK (2), and
         * writes true back whenever the result is true, so once seen the flag stays set. clear
         * does not reset this key, so after a logout this still returns true.
         */
        public static boolean isFacebookLogined() {
            boolean value = DkReaderEnv.get().getPrefBoolean(
                    DkEnv.PrivatePref.PERSONAL, "facebook_logined", getAccountType() == AccountType.FACEBOOK.getType());
            if (value) {
                DkReaderEnv.get().setPrefBoolean(DkEnv.PrivatePref.PERSONAL, "facebook_logined", true);
                DkReaderEnv.get().commitPrefs();
            }
            return value;
        }

        /**
         * Resets the type to NONE and the strings to empty through the setters, which makes five
         * separate commits.
         */
        public static void clear() {
            setAccountType(AccountType.NONE.getType());
            setDisplayName("");
            setPhotoUrl("");
            setUserId("");
            setToken("");
        }

        public static void setAccountType(int accountType) {
            DkReaderEnv.get().setPrefInt(DkEnv.PrivatePref.PERSONAL, "account_type", accountType);
            DkReaderEnv.get().commitPrefs();
        }

        public static void setDisplayName(String displayName) {
            DkReaderEnv.get().setPrefString(DkEnv.PrivatePref.PERSONAL, "display_name", displayName);
            DkReaderEnv.get().commitPrefs();
        }

        public static void setToken(String token) {
            DkReaderEnv.get().setPrefString(DkEnv.PrivatePref.PERSONAL, "evlerio_token", token);
            DkReaderEnv.get().commitPrefs();
        }

        public static void setUserId(String userId) {
            DkReaderEnv.get().setPrefString(DkEnv.PrivatePref.PERSONAL, "evlerio_user_id", userId);
            DkReaderEnv.get().commitPrefs();
        }

        public static void setPhotoUrl(String photoUrl) {
            DkReaderEnv.get().setPrefString(DkEnv.PrivatePref.PERSONAL, "photo_url", photoUrl);
            DkReaderEnv.get().commitPrefs();
        }
    }

    /**
     * Returns false without touching state if the saved type differs or no token is saved. For
     * example, a saved type of 1 with GOOGLE and a saved token calls login and returns true, while
     * the same type with an empty token returns false.
     */
    public boolean loginWithType(AccountType type) {
        int accountType = AccountPrefs.getAccountType();
        if (type.getType() != accountType) {
            return false;
        }
        String token = AccountPrefs.getToken();
        if (!TextUtils.isEmpty(token)) {
            String userId = AccountPrefs.getUserId();
            String displayName = AccountPrefs.getDisplayName();
            String photoUrl = AccountPrefs.getPhotoUrl();
            login(userId, displayName, photoUrl, token);
            return true;
        }
        return false;
    }


}
