/*
 * Inflates the web core layout, then wires up the pull-refresh layout, the two web view clients
 * and the page's JavaScript interface, and lays a header view over the content. Load events come
 * back through WebPageClient and WebPageChromeClient. onReceivedError records an error code,
 * onPageFinished turns a nonzero code into the error view, and resetPageStatus clears it before
 * each loadUrl or refresh. mHasTitle and mImmersive together decide the top padding of the refresh
 * layout. Page messages arrive through the interface named Dk and are answered with notifyWeb
 * scripts that run on the main thread.
 */
package com.evlerio.reader.ui.general.web;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.ui.general.PageHeaderView;
import com.evlerio.readerbase.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountInfo;
import app.context.weak.FeatureHost;
import app.core.reader.ui.store.widget.StoreRefreshHeader;
import app.core.view.BaseDialog;
import app.core.view.WebViewWrapper;
import app.util2.OptionalValue;
import app.util2.ThrowingRunnable;
import app.util2.UiThreads;
import app.util3.ui.ManagedStub;

/**
 * A page that shows one web page: a title header, the web view inside a pull-down refresh
 * layout, a background picture behind it and an error view over it. It follows the page's
 * loading state and error, and shows the error view when a load fails.
 */
public class StorePageController extends ManagedStub {
    public final View mWebRootView;
    public final View mBackgroundPicView;
    public final FrameLayout mContainerView;
    public final SmartRefreshLayout mSmartRefreshLayout;
    public final StoreRefreshHeader mPullRefreshHead;
    public final WebViewWrapper mWebView;
    public final View mErrorView;
    public final View mBottomShadowView;
    public final PageHeaderView mPageHeaderView;
    /**
     * Starts as a colour resource and then follows the last colour passed to setBackground.
     */
    public int mBackgroundColor;
    public boolean mHasTitle = true;
    public boolean mImmersive = false;
    public boolean mLightWebStyle = false;
    public int mScreenOrientation;
    public boolean mLoading = false;
    /**
     * 0 means no error. onReceivedError stores the platform's code, or -1 in place of 0, so a
     * recorded error is never 0.
     */
    public int mLoadingError = 0;
    public String mPageTitle = "";
    /**
     * The last address given to loadUrl. refresh falls back to it when the web view reports no
     * current address.
     */
    public String mLoadedUrl = "";
    public volatile OptionalValue<Boolean> mJsPageLoading = new OptionalValue();
    public boolean mCallBackSucceed = false;

    public StorePageController(FeatureHost host) {
        super(host);
        setContentView(R.layout.general__web_core_view);
        mWebRootView = getContentView();
        mBackgroundPicView = findViewById(R.id.general__web_core_view__background_pic);
        mContainerView = findViewById(R.id.general__web_core_view__container);
        mSmartRefreshLayout = findViewById(R.id.general__web_core_view__swipe_refresh_layout);
        mWebView = findViewById(R.id.general__web_core_view__web);
        mErrorView = findViewById(R.id.general__web_core_view__error);
        mBottomShadowView = findViewById(R.id.general__web_core_view__bottom_shadow);
        mBackgroundColor = getResources().getColor(R.color.dkcommon__1e1d27);
        mScreenOrientation = getResources().getConfiguration().orientation;

        mPullRefreshHead = new StoreRefreshHeader(getContext());
        mSmartRefreshLayout.setRefreshHeader(mPullRefreshHead);
        // Only pull-down refresh is used; load-more is turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // When onPullDownRefresh returns true, the spinner keeps running until onPageFinished
        // calls finishRefresh. A false return closes it at once.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!onPullDownRefresh()) {
                    mSmartRefreshLayout.finishRefresh();
                }
            }
        });
        // Both clients hold this controller and call back into its onPage and onReceived methods.
        mWebView.setWebpageClient(new WebPageClient(this));
        mWebView.setWebpageChromeClient(new WebPageChromeClient(this));
        // Page scripts reach JsBridgeHandler's @JavascriptInterface methods under the name Dk.
        mWebView.addJsInterface(new JsBridgeHandler(), "Dk");

        // The header is added after the layout's own children, so it draws above the web content.
        // setWebViewPadding then moves the refresh layout below it.
        mPageHeaderView = new PageHeaderView(getContext(), null);
        ((FrameLayout) mWebRootView).addView(mPageHeaderView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // A tap on the error view reloads through refresh, which hides the error view again first.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        setWebViewPadding();
    }

    /**
     * The error state is reset before loading, so an earlier failure's error view is hidden and
     * its code can't mark the new page as failed.
     */
    public void loadUrl(String url) {
        mLoadedUrl = url;
        resetPageStatus();
        mWebView.loadPage(url);
    }

    public void refresh() {
        resetPageStatus();
        String url = mWebView.getCurrentUrl();
        // Reloads the address the web view reports. When that is empty or null, for example before
        // any page has started, it uses the last loadUrl address.
        mWebView.loadPage(TextUtils.isEmpty(url) ? mLoadedUrl : url);
    }

    /**
     * The page's address; "" before the first load.
     */
    public String getCurrentUrl() {
        String url = mWebView.getCurrentUrl();
        return url == null ? "" : url;
    }

    /**
     * Returning true leaves the spinner for onPageFinished to close.
     */
    public boolean onPullDownRefresh() {
        refresh();
        return true;
    }

    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    // page state

    public void onPageStarted(WebViewWrapper view, String url, Bitmap favicon) {
        webPageLoading(true);
    }

    public void onPageFinished(WebViewWrapper view, String url) {
        // The error view follows the code that onReceivedError left. That code stays set until the
        // next loadUrl or refresh clears it, so a failed load keeps its error view after it
        // finishes.
        webPageError(checkPageError());
        webPageLoading(false);
        finishRefresh();
    }

    public void onReceivedError(WebViewWrapper view, int errorCode, String description, String failingUrl) {
        // Code 0 is mapped to -1 so checkPageError still sees a failure.
        mLoadingError = errorCode == 0 ? -1 : errorCode;
    }

    public void onReceivedTitle(WebViewWrapper view, String title) {
        // A title set through setPageTitle always wins. The page's own title fills the header only
        // while mPageTitle is empty, and since it is not stored, each later page title replaces
        // the header text again.
        if (TextUtils.isEmpty(mPageTitle) && !TextUtils.isEmpty(title)) {
            mPageHeaderView.setCenterTitle(title);
        }
    }

    public boolean webPageLoading() {
        return mLoading;
    }

    public void webPageLoading(boolean loading) {
        mLoading = loading;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public int getLoadingError() {
        return mLoadingError;
    }

    public boolean checkPageError() {
        return mLoadingError != 0;
    }

    public void resetPageStatus() {
        mLoadingError = 0;
        webPageError(false);
    }

    public void webPageError(boolean error) {
        // On error the web view becomes INVISIBLE rather than GONE, so it keeps its place in the
        // layout. Once isDestroyed reports true, the web view's visibility is left alone.
        mErrorView.setVisibility(error ? View.VISIBLE : View.GONE);
        if (!mWebView.isDestroyed()) {
            mWebView.setVisibility(error ? View.INVISIBLE : View.VISIBLE);
        }
    }

    // title and style

    public void setPageTitle(String title) {
        // null is stored as "", so onReceivedTitle's empty check treats it as no title.
        mPageTitle = title == null ? "" : title;
        mPageHeaderView.setCenterTitle(mPageTitle);
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    /**
     * Moves the current title to one side or the other; a later setPageTitle puts it back in the
     * centre.
     */
    public void setPageTitleLeft(boolean left) {
        if (left) {
            mPageHeaderView.setLeftTitle(mPageTitle);
        } else {
            mPageHeaderView.setCenterTitle(mPageTitle);
        }
    }

    public void setHasTitle(boolean hasTitle) {
        mHasTitle = hasTitle;
        // Hiding the header frees its space, and the padding is worked out again right after so
        // the web view moves up to the top.
        mPageHeaderView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        setWebViewPadding();
    }

    /**
     * Without immersion the web view starts below the title header.
     */
    public void setWebViewPadding() {
        // 48dp when the header shows and the page is not immersive, otherwise 0. For example,
        // density 2.75 gives (int) 132.0 = 132 px.
        int top = mHasTitle && !mImmersive ? (int) (48 * getResources().getDisplayMetrics().density) : 0;
        mSmartRefreshLayout.setPadding(0, top, 0, 0);
    }

    public void setLightWebStyle(boolean lightWebStyle) {
        mLightWebStyle = lightWebStyle;
    }

    public boolean getLightWebStyle() {
        return mLightWebStyle;
    }

    public void setBottomShadowViewVisibility(boolean visible) {
        mBottomShadowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // background

    public void setBackground(int color) {
        setBackground(color, null);
    }

    public void setBackground(int color, Drawable drawable) {
        mBackgroundColor = color;
        // A drawable replaces the plain colour on the picture view, but the root view is still
        // painted with the colour.
        mBackgroundPicView.setBackground(drawable != null ? drawable : new ColorDrawable(color));
        setBackgroundColor(color);
    }

    public void setBackgroundColor(int color) {
        mWebRootView.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getWebScrollOffset() {
        return mWebView.getViewportBounds().top;
    }

    /**
     * A dialog with a title, a message and up to two buttons. A button runs its task, then the
     * dialog closes.
     */
    public BaseDialog js_showDialog(String title, String message, String confirmText, String cancelText,
                                    final Runnable onConfirm, final Runnable onCancel) {
        final BaseDialog dialog = new BaseDialog(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // 20dp around the content; buttons get 12dp each in addDialogButton.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        // An empty or null title or message is left out, so an alert shows only its message.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(0xFF333333);
            content.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(getContext());
            messageView.setText(message);
            messageView.setTextColor(0xFF333333);
            content.addView(messageView);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        content.addView(buttons);
        // Cancel is added before confirm, and with END gravity confirm ends up at the right end. A
        // null text leaves out that button.
        addDialogButton(dialog, buttons, cancelText, onCancel);
        addDialogButton(dialog, buttons, confirmText, onConfirm);
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }

    private void addDialogButton(final BaseDialog dialog, LinearLayout buttons, String text, final Runnable task) {
        // A button without text is not added, so a null cancelText gives a dialog with one button.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFF1E1D27);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when the task is null, and it closes before the task
                // runs.
                dialog.dismiss();
                if (task != null) {
                    task.run();
                }
            }
        });
        buttons.addView(button);
    }

    public View js_getContentView() {
        return getContentView();
    }

    /**
     * The detail as the store gave it, for the page.
     */
    public JSONObject jsonSerialDetail(DkStoreFictionDetail detail) {
        // Returns the detail's own json object rather than a copy, so the caller's changes show in
        // the detail too.
        return detail.json;
    }

    // the page's messages

    /**
     * Answers the page's message msgId: the page's notifyWeb(msgid, code, data) gets the code
     * (0 done, 2 failed, 4 declined) and the data, given as key and value pairs.
     */
    public void web_notifyWeb(String msgId, int code, Object... keysAndValues) {
        JSONObject data = new JSONObject();
        try {
            // Arguments are read in key and value pairs; an odd last key is dropped. For example,
            // ("a", 1, "b") gives {"a":1}.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                data.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException, such as a NaN value, is only logged; the pairs already put are
            // still sent.
            Logger.get().log(LogLevel.ERROR, "jsbridge", "bad reply", e);
        }
        web_notifyWeb(msgId, code, data);
    }

    public void web_notifyWeb(String msgId, int code, JSONObject data) {
        // quote turns msgId into a JavaScript string literal, and data is written as its JSON
        // text. For example, msgId "7", code 0 and {"result":0} give
        // javascript:notifyWeb("7",0,{"result":0}).
        final String script = "javascript:notifyWeb(" + JSONObject.quote(msgId) + "," + code + "," + data + ")";
        // The script run is posted to the main thread, since replies can be sent from the thread
        // the JavaScript interface is called on.
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                mWebView.runJavascript(script, null);
            }
        });
    }

    /**
     * The page's messages {"msgid":..,"params":{..}} through its Dk interface. Each is answered
     * through web_notifyWeb under its msgid.
     */
    public class JsBridgeHandler {
        public final StorePageController controller = StorePageController.this;

        /**
         * Runs a message's step on the main thread; a failing step is logged.
         */
        public void post(final ThrowingRunnable task) {
            UiThreads.runOnMain(new Runnable() {
                @Override
                public void run() {
                    handle(task);
                }
            });
        }

        public void handle(ThrowingRunnable task) {
            try {
                task.run();
            } catch (Throwable e) {
                Logger.get().log(LogLevel.ERROR, "jsbridge", "message failed", e);
            }
        }

        /**
         * Each message method builds its action and runs it directly through handle, on the thread
         * the web view calls it on.
         */
        @JavascriptInterface
        public void showDialog(String json) {
            handle(new ShowDialogAction(this, json));
        }

        @JavascriptInterface
        public void showPopupItems(String json) {
            handle(new ShowPopupItemsAction(this, json));
        }

        @JavascriptInterface
        public void showOptions(String json) {
            handle(new OptionsMessageTask(this, json));
        }

        @JavascriptInterface
        public void showTextInput(String json) {
            handle(new TextInputMessageTask(this, json));
        }

        @JavascriptInterface
        public void setPageLoading(boolean loading) {
            handle(new SetPageLoadingAction(this, loading));
        }

        @JavascriptInterface
        public void fetchFictionDetail(String json) {
            handle(new FetchFictionDetailAction(this, json));
        }

        /**
         * Tells the page the account an account message asked for.
         */
        public static void handleAccount(JsBridgeHandler handler, String msgId, AccountInfo account) {
            // Replies with result 0 plus the account's id, display name and type, with the type
            // sent as a string.
            handler.controller.web_notifyWeb(msgId, 0, "result", 0, "userId", account.getUserId(),
                    "displayName", account.getDisplayName(), "accountType", String.valueOf(account.getAccountType()));
        }
    }

    @Override
    public void onDetachFromStub() {
        // The web view is destroyed here; from then on webPageError leaves its visibility alone.
        super.onDetachFromStub();
        mWebView.destroy();
    }
}
