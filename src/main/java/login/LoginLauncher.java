package login;

import android.app.Activity;
import android.content.Intent;

import com.mellador.globalreader.personal.SignInActivity;

/**
 * Opens the sign-in screen. The feature that asked for the login travels in the "source" extra.
 */
public class LoginLauncher {
    public static void launch(Activity activity, String source) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }
}
