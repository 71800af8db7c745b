/*
 * Mirrors WebViewClient with methods that take a WebViewWrapper. Most defaults do nothing or
 * return null or false; only onFormResubmission and onReceivedHttpAuthRequest forward to the held
 * platform WebViewClient. Subclasses override what they need and must implement
 * onReceivedSslError.
 */
package app.core.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

public abstract class WebViewClientWrapper {

    public final WebViewClient viewClient = new WebViewClient();

    public WebViewClientWrapper() {

    }

    /**
     * Returning null lets the WebView load the URL itself; a non-null WebResourceResponse would be
     * served in its place.
     */
    public WebResourceResponse shouldInterceptRequest(WebViewWrapper webViewWrapper, String url)
    {
        return null;
    }

    public void onFormResubmission(WebViewWrapper view, Message dontResend, Message resend) { viewClient.onFormResubmission(view.webView, dontResend, resend); }

    public void onPageStarted(WebViewWrapper view, String url) { }

    public void onPageFinished(WebViewWrapper view, String url) { }

    public void onDoUpdateVisitedHistory(WebViewWrapper view, String url, boolean isReload) { }

    public boolean shouldOverrideKeyEvent(WebViewWrapper view, KeyEvent event) { return false; }

    /**
     * Returning false keeps the load inside the WebView instead of handing the URL to the host.
     */
    public boolean shouldOverrideUrlLoading(WebViewWrapper view, String url) { return false; }

    public void onScaleChanged(WebViewWrapper view, float oldScale, float newScale) { }

    public void onPageIconReceived(WebViewWrapper view, String url, Bitmap favicon) { }

    public void onReceivedError(WebViewWrapper view, int errorCode, String description, String failingUrl) { }

    public void onReceivedLoginRequest(WebViewWrapper view, String realm, String account, String args) { }

    /**
     * Abstract, so every subclass must decide explicitly whether to proceed or cancel through
     * handler.
     */
    public abstract void onReceivedSslError(WebViewWrapper view, SslErrorHandler handler, SslError error);

    public void onReceivedHttpAuthRequest(WebViewWrapper view, HttpAuthHandler handler, String host, String realm) { viewClient.onReceivedHttpAuthRequest(view.webView, handler, host, realm); }
}
