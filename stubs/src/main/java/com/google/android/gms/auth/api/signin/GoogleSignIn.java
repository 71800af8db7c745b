// Stand-in for Google Sign-In: GoogleSignIn. No Google account is reached. The sign-in intent
// (see GoogleSignInClient) opens nothing; the account is read back from the extras of the intent
// that comes back to onActivityResult: "id" (required), "displayName", "photoUrl" and "idToken".
// Without an "id" (or without an intent) the task fails with ApiException 12501, sign-in
// cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Tasks.forException(new ApiException(12501, "Sign-in cancelled"));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("displayName"), photoUrl == null ? null : Uri.parse(photoUrl),
                data.getStringExtra("idToken")));
    }
}
