/*
 * Represents a Facebook sign-in built on ThirdPartyAccount, keeping a GuestAccount profile whose
 * holder backs getUserInfoData. loadFacebookProfile reads the SDK's current access token and
 * profile and passes them through applyProfile into saveCredentials, which stores them via the
 * parent and rebuilds the profile. If the profile has not loaded yet, it saves the token with
 * blank identity fields and registers a ProfileTracker that applies the profile once it arrives.
 * login, logout and saveCredentials each replace the GuestAccount instead of editing it.
 */
package com.evlerio.reader.domain.account;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.ProfileTracker;

import account.AccountCredentials;
import account.AccountFactory;
import account.AccountInfo;
import account.AccountProvider;
import account.GuestAccount;
import account.UserHolder;

import java.util.Map;

public class FacebookAccount extends ThirdPartyAccount {

    public GuestAccount info;
    public static class FacebookAccountFactory implements AccountFactory<FacebookAccount> {
        @Override
        public FacebookAccount create(AccountProvider accountManager) {
            return new FacebookAccount(accountManager);
        }
    }

    public FacebookAccount(AccountProvider accountManager) {
        super(accountManager);
        info = new GuestAccount("", "", "");
    }

    /**
     * Used by the ProfileTracker callback; it only delegates to applyProfile.
     */
    public static void updateProfile(FacebookAccount account, Profile profile, String accessToken) {
        account.applyProfile(profile, accessToken);
    }

    @Override
    public AccountType getAccountType() {
        return AccountType.FACEBOOK;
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
     * Returns the user id rather than the profile name.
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

    /**
     * Persists the type, name and photo URL, but not the user id or token.
     */
    @Override
    public void login(String userId, String nickName, String headUrl, String token) {
        this.userId = userId;
        info = new GuestAccount(userId, nickName, headUrl);
        this.token = token;

        Account.AccountPrefs.setAccountType(AccountType.FACEBOOK.getType());
        Account.AccountPrefs.setDisplayName(nickName);
        Account.AccountPrefs.setPhotoUrl(headUrl);
    }

    /**
     * Blanks the profile before the parent logout runs, then reports onAccountEmpty with this
     * account.
     */
    @Override
    public void logout(AccountInfo.AccountResultCallback callback) {
        info = new GuestAccount("", "", "");
        super.logout(callback);
        if (callback != null) {
            callback.onAccountEmpty(this);
        }
    }

    /**
     * Keeps the GuestAccount's user id in step with the parent's field.
     */
    @Override
    public void setUserId(String userId) {
        super.setUserId(userId);
        info.setUserId(userId);
    }

    /**
     * Returns early with nothing saved when the SDK token string is empty.
     */
    public void loadFacebookProfile() {
        final String accessToken = AccessToken.getCurrentAccessToken().getToken();
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        Profile profile = Profile.getCurrentProfile();
        applyProfile(profile, accessToken);

        // The profile may not be loaded yet; wait for it and apply it once it arrives.
        if (profile == null) {
            new ProfileTracker() {
                @Override
                public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                    // Stops after the first change so the profile is applied at most once; a null
                    // profile at that point is dropped.
                    stopTracking();
                    if (currentProfile != null) {
                        updateProfile(FacebookAccount.this, currentProfile, accessToken);
                    }
                }
            }.startTracking();
        }
    }

    /**
     * With no profile it still saves the access token under FACEBOOK with an empty id, name and
     * photo; otherwise the photo is the 120 by 120 picture URI.
     */
    public final void applyProfile(Profile profile, String accessToken) {
        if (profile == null) {
            saveCredentials("", "", "", accessToken, AccountType.FACEBOOK);
        } else {
            saveCredentials(profile.getId(), profile.getName(), profile.getProfilePictureUri(120, 120).toString(), accessToken, AccountType.FACEBOOK);
        }
    }

    @Override
    public void saveCredentials(String facebookId, String displayName, String photoUri, String accessToken, AccountType type) {
        super.saveCredentials(facebookId, displayName, photoUri, accessToken, type);
        info = new GuestAccount(facebookId, displayName, photoUri);
    }


}
