package app.main.ui.surfing.panel;

import android.content.Context;
import android.net.Uri;

import app.util2.UiThreads;

/**
 * The personal panel of the main home, which takes the rest of a wonderfic://personal/… link.
 * The app defines no personal sub pages, so nothing is opened; the caller's callback still runs.
 */
public class SurfingPanel {
    public final Context context;

    public SurfingPanel(Context context) {
        this.context = context;
    }

    public boolean navigate(Uri uri, boolean animate, Runnable callback) {
        if (callback != null) {
            UiThreads.postToMain(callback);
        }
        return false;
    }
}
