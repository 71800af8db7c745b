/*
 * Wraps one WebView that fills this frame. The constructor enables JavaScript and DOM storage and
 * installs a WebViewClient, a WebChromeClient and a scroll listener. Each of these reads its
 * target field at call time, so the wrappers and the scroll listener can be set or replaced at any
 * point after construction. A null field gives WebView its default answer. Page loads and script
 * calls are skipped after destroy; the other calls go straight to the WebView.
 */
package app.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.evlerio.core.ui.Scrollable;

/**
 * The app's WebView page view (called PageWebView and WebViewHandle by its callers): a frame
 * around one WebView that passes the page and chrome callbacks on to a WebViewClientWrapper and a
 * ChromeClientWrapper, and reports scrolling as a Scrollable.
 */
public class WebViewWrapper extends FrameLayout implements Scrollable {
    public final WebView webView;
    public WebViewClientWrapper webpageClient = null;
    public ChromeClientWrapper chromeClient = null;
    public ScrollStateListener scrollListener = null;
    public OverScrollMode verticalOverScrollMode = OverScrollMode.AUTO;
    public boolean destroyed = false;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewWrapper(Context context) {
        // Passes null attrs, so both constructors build the WebView the same way.
        this(context, null);
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The WebView is built in code; attrs reach only the frame, not the WebView.
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webpageClient != null) {
                    webpageClient.onPageStarted(WebViewWrapper.this, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webpageClient != null) {
                    webpageClient.onPageFinished(WebViewWrapper.this, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webpageClient != null) {
                    webpageClient.onReceivedError(WebViewWrapper.this, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns false when no client is set, so the WebView loads the URL itself.
                return webpageClient != null && webpageClient.shouldOverrideUrlLoading(WebViewWrapper.this, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (webpageClient != null) {
                    webpageClient.onReceivedSslError(WebViewWrapper.this, handler, error);
                } else {
                    // With no client to decide, the load that hit the certificate error is
                    // cancelled rather than continued.
                    handler.cancel();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning false lets the WebView show its own alert dialog.
                return chromeClient != null && chromeClient.onJsAlert(WebViewWrapper.this, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return chromeClient != null && chromeClient.onJsConfirm(WebViewWrapper.this, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (chromeClient != null) {
                    chromeClient.onProgressChanged(WebViewWrapper.this, progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chromeClient != null) {
                    chromeClient.onReceivedTitle(WebViewWrapper.this, title);
                }
            }
        });
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The field is read once, so the null check and the call use the same listener.
                ScrollStateListener listener = scrollListener;
                if (listener != null) {
                    // This fires on every scroll change, not only when the top is crossed. For
                    // example, scrollY 0 reports true and scrollY 12 reports false.
                    listener.onScrollBoundaryChanged(WebViewWrapper.this, scrollY <= 0);
                }
            }
        });
    }

    public void setWebpageClient(WebViewClientWrapper client) {
        this.webpageClient = client;
    }

    public void setWebpageChromeClient(ChromeClientWrapper client) {
        this.chromeClient = client;
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object jsInterface, String name) {
        webView.addJavascriptInterface(jsInterface, name);
    }

    public void loadPage(String url) {
        // Once destroy has run this does nothing, and the same goes for runJavascript.
        if (!destroyed) {
            webView.loadUrl(url);
        }
    }

    public void runJavascript(String script, ValueCallback<String> callback) {
        if (!destroyed) {
            webView.evaluateJavascript(script, callback);
        }
    }

    public String getCurrentUrl() {
        return webView.getUrl();
    }

    public void reload() {
        webView.reload();
    }

    public boolean canGoBackInHistory() {
        return webView.canGoBack();
    }

    public WebBackForwardList getBackForwardList() {
        return webView.copyBackForwardList();
    }

    public void goBackOrForwardBy(int steps) {
        webView.goBackOrForward(steps);
    }

    public int getContentHeight() {
        // WebView reports content height in CSS pixels, and multiplying by density gives screen
        // pixels: 1000 at density 2.5 gives 2500, with any fraction truncated.
        return (int) (webView.getContentHeight() * getResources().getDisplayMetrics().density);
    }

    @Override
    public Rect getViewportBounds() {
        // The visible area is given in content coordinates: with scrollY 300 and a height of 800
        // the rect spans 300 to 1100.
        int left = webView.getScrollX();
        int top = webView.getScrollY();
        return new Rect(left, top, left + webView.getWidth(), top + webView.getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        webView.scrollTo(x, y);
    }

    public void scrollToSmoothly(final int x, int y, int duration, final Runnable onStarted, final Runnable onCompleted) {
        // Only the vertical offset is animated, from its current value; x is applied unchanged on
        // every frame.
        ValueAnimator animator = ValueAnimator.ofInt(webView.getScrollY(), y);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> webView.scrollTo(x, (Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (onStarted != null) {
                    onStarted.run();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onCompleted != null) {
                    onCompleted.run();
                }
            }
        });
        animator.start();
    }

    public void setVerticalOverScrollMode(OverScrollMode mode) {
        this.verticalOverScrollMode = mode;
        // NEVER maps to never; ALWAYS and STRETCH both map to always; AUTO and any other mode mean
        // only when the content can scroll.
        webView.setOverScrollMode(mode == OverScrollMode.NEVER ? View.OVER_SCROLL_NEVER
                : mode == OverScrollMode.ALWAYS || mode == OverScrollMode.STRETCH ? View.OVER_SCROLL_ALWAYS
                : View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public ScrollStateListener getOnScrollerListener() {
        return scrollListener;
    }

    public void setOnScrollListener(ScrollStateListener listener) {
        this.scrollListener = listener;
    }

    public boolean reachesContentTop() {
        // This asks the WebView whether it can scroll up at all, which is a different test from
        // the scroll listener's scrollY <= 0.
        return !webView.canScrollVertically(-1);
    }

    public boolean reachesContentBottom() {
        return !webView.canScrollVertically(1);
    }

    public boolean reachesContentLeft() {
        return !webView.canScrollHorizontally(-1);
    }

    public boolean reachesContentRight() {
        return !webView.canScrollHorizontally(1);
    }

    public boolean isAlive() {
        return !destroyed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        // The guard makes WebView.destroy run at most once and marks the wrapper dead for isAlive
        // and the load guards.
        if (!destroyed) {
            destroyed = true;
            webView.destroy();
        }
    }
}
