// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): LoginManager. No Facebook
// account is reached. The login request (see LoginButton) opens nothing; the result is read from
// the intent that comes back to onActivityResult with request code 64206: RESULT_CANCELED is a
// cancel; otherwise extra "token" (required) with "userId", "name" and "photoUrl" becomes the
// current AccessToken and Profile, and without a token the login fails.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Date;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((LoginCallbackManager) callbackManager).callback = callback;
    }

    public static class LoginCallbackManager implements CallbackManager {
        FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return false;
            }
            String token = data == null ? null : data.getStringExtra("token");
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (token == null) {
                callback.onError(new FacebookException("Facebook login failed"));
            } else {
                AccessToken accessToken = new AccessToken(token, data.getStringExtra("userId"),
                        new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000));
                AccessToken.setCurrentAccessToken(accessToken);
                String photoUrl = data.getStringExtra("photoUrl");
                Profile.setCurrentProfile(new Profile(data.getStringExtra("userId"), data.getStringExtra("name"),
                        photoUrl == null ? null : Uri.parse(photoUrl)));
                callback.onSuccess(new LoginResult(accessToken));
            }
            return true;
        }
    }
}
