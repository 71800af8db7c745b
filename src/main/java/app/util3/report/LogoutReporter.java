package app.util3.report;

import android.content.Context;
import android.content.Intent;

import com.mellador.globalreader.personal.SignInActivity;

/**
 * Tells the user that the account was signed out: opens the sign-in screen with the reason as its
 * source (SignInActivity shows unauthorized_toast for "Unauthorized").
 */
public class LogoutReporter {
    public static void reportLogout(Context context, String reason) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("source", reason);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
