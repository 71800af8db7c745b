// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): CallbackManager. It hands
// the result of the login request (request code 64206, see LoginButton) to the callback that
// LoginManager registered on it.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new LoginManager.LoginCallbackManager();
        }
    }
}
