package app.launch;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.DkActions;

/**
 * Builds the launch activity's main screen from a launch intent that asks for something: an
 * OPEN_BOOK action opens the book being read, a VIEW intent with data shows the main screen and
 * then routes its uri. Any other intent is left to the plain main screen.
 */
public class IntentRouter {
    public final LaunchActivity activity;

    public IntentRouter(LaunchActivity activity) {
        this.activity = activity;
    }

    public static IntentRouter get(LaunchActivity activity) {
        return new IntentRouter(activity);
    }

    /**
     * Returns true when the intent has built the main screen.
     */
    public boolean route(Intent intent) {
        if (intent == null) {
            return false;
        }
        ReadingPage page = null;
        if (TextUtils.equals(intent.getAction(), DkActions.OPEN_BOOK.getAction())) {
            page = ReadingPage.createForBookUuid(activity, "");
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW) && intent.getData() != null) {
            Uri uri = intent.getData();
            page = ReadingPage.createWithUri(activity, uri);
        }
        if (page == null) {
            return false;
        }
        activity.mainController = page;
        activity.setActivityCallback(page);
        return true;
    }
}
