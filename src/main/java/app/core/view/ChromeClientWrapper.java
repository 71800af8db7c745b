/*
 * Stands in for a WebChromeClient. Nearly every callback takes a WebViewWrapper, unwraps its
 * webView field and forwards the call to a default WebChromeClient held in chromeClient, so the
 * platform's behaviour applies unless a subclass overrides the method. Only onJsAlert and
 * onJsConfirm have no default and must be implemented. The custom-view and file-chooser callbacks
 * go through the small ViewHiddenListener and ChooserParams types, which are translated into their
 * platform counterparts on each call.
 */
package app.core.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public abstract class ChromeClientWrapper {

    /**
     * A plain WebChromeClient, so every forwarded call gets the platform's base behaviour and
     * return values.
     */
    public final WebChromeClient chromeClient = new WebChromeClient();

    public ChromeClientWrapper() {

    }

    /**
     * Passed to onShowCustomView; its callback runs when the platform invokes the
     * CustomViewCallback created for that view.
     */
    public interface ViewHiddenListener {
        void onCustomViewHidden();
    }

    /**
     * Mirrors WebChromeClient.FileChooserParams. onShowFileChooser wraps it back into the platform
     * type.
     */
    public abstract static class ChooserParams {

        /**
         * The adapter built in onShowFileChooser queries these accessors each time the platform
         * asks, rather than copying their values up front.
         */
        public abstract Intent createIntent();

        public abstract String[] getAcceptTypes();

        public abstract String getFilenameHint();

        public abstract int getMode();

        public abstract CharSequence getTitle();

        public abstract boolean isCaptureEnabled();
    }

    public Bitmap getDefaultVideoPoster() {
        return chromeClient.getDefaultVideoPoster();
    }

    public View getVideoLoadingProgressView() {
        return chromeClient.getVideoLoadingProgressView();
    }

    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        chromeClient.getVisitedHistory(valueCallback);
    }

    /**
     * Each WebView-facing method reads webViewWrapper.webView, so a null wrapper throws
     * NullPointerException before the platform client is reached.
     */
    public void onCloseWindow(WebViewWrapper webViewWrapper) {
        chromeClient.onCloseWindow(webViewWrapper.webView);
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return chromeClient.onConsoleMessage(consoleMessage);
    }

    public boolean onCreateWindow(WebViewWrapper webViewWrapper, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return chromeClient.onCreateWindow(webViewWrapper.webView, isDialog, isUserGesture, resultMsg);
    }

    public void onGeolocationPermissionsHidePrompt() {
        chromeClient.onGeolocationPermissionsHidePrompt();
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        chromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    public void onHideCustomView() {
        chromeClient.onHideCustomView();
    }

    /**
     * This has no default, so each subclass decides how a JavaScript alert is handled; returning
     * true means the subclass takes charge of calling confirm or cancel on result.
     */
    public abstract boolean onJsAlert(WebViewWrapper webViewWrapper, String url, String message, JsResult result);

    public boolean onJsBeforeUnload(WebViewWrapper webViewWrapper, String url, String message, JsResult result) {
        return chromeClient.onJsBeforeUnload(webViewWrapper.webView, url, message, result);
    }

    /**
     * Abstract for the same reason as onJsAlert, and the dialog's outcome is reported back through
     * result.
     */
    public abstract boolean onJsConfirm(WebViewWrapper webViewWrapper, String url, String message, JsResult result);

    public boolean onJsPrompt(WebViewWrapper webViewWrapper, String url, String message, String defaultValue, JsPromptResult result) {
        return chromeClient.onJsPrompt(webViewWrapper.webView, url, message, defaultValue, result);
    }

    public void onPermissionRequest(PermissionRequest request) {
        chromeClient.onPermissionRequest(request);
    }

    public void onPermissionRequestCanceled(PermissionRequest request) {
        chromeClient.onPermissionRequestCanceled(request);
    }

    public void onProgressChanged(WebViewWrapper webViewWrapper, int progress) {
        chromeClient.onProgressChanged(webViewWrapper.webView, progress);
    }

    public void onReceivedIcon(WebViewWrapper webViewWrapper, Bitmap icon) {
        chromeClient.onReceivedIcon(webViewWrapper.webView, icon);
    }

    public void onReceivedTitle(WebViewWrapper webViewWrapper, String title) {
        chromeClient.onReceivedTitle(webViewWrapper.webView, title);
    }

    public void onReceivedTouchIconUrl(WebViewWrapper webViewWrapper, String url, boolean precomposed) {
        chromeClient.onReceivedTouchIconUrl(webViewWrapper.webView, url, precomposed);
    }

    public void onRequestFocus(WebViewWrapper webViewWrapper) {
        chromeClient.onRequestFocus(webViewWrapper.webView);
    }

    /**
     * A new anonymous CustomViewCallback is created on each call, so the platform receives its own
     * callback type. A null listener does not fail here; it throws only when the view is hidden.
     */
    public void onShowCustomView(View view, final ViewHiddenListener listener) {
        chromeClient.onShowCustomView(view, new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                listener.onCustomViewHidden();
            }
        });
    }

    /**
     * Marked for Lollipop and later, where WebChromeClient.FileChooserParams exists. The anonymous
     * subclass forwards each of its six getters to chooserParams, and filePathCallback is passed
     * through unchanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebViewWrapper webViewWrapper, ValueCallback<Uri[]> filePathCallback, final ChooserParams chooserParams) {
        return chromeClient.onShowFileChooser(webViewWrapper.webView, filePathCallback, new WebChromeClient.FileChooserParams() {
            @Override
            public Intent createIntent() {
                return chooserParams.createIntent();
            }

            @Override
            public String[] getAcceptTypes() {
                return chooserParams.getAcceptTypes();
            }

            @Override
            public String getFilenameHint() {
                return chooserParams.getFilenameHint();
            }

            @Override
            public int getMode() {
                return chooserParams.getMode();
            }

            @Override
            public CharSequence getTitle() {
                return chooserParams.getTitle();
            }

            @Override
            public boolean isCaptureEnabled() {
                return chooserParams.isCaptureEnabled();
            }
        });
    }
}
