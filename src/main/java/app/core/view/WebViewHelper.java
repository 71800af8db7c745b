package app.core.view;

import android.webkit.WebView;

/**
 * App-wide WebView switches.
 */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    /**
     * Lets a desktop browser's developer tools inspect the app's web pages.
     */
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }
}
