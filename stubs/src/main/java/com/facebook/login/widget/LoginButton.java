// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): LoginButton. A click asks
// for the login with startActivityForResult(request code 64206) on an action of the app's own
// package that no activity handles, so nothing opens; the caller's onActivityResult gets whatever
// comes back (see LoginManager for the extras it reads).
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.facebook.login.LoginManager;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(
                        new Intent("com.facebook.LOGIN").setPackage(context.getPackageName()), LoginManager.REQUEST_CODE);
            }
        });
    }
}
