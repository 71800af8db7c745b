/*
 * Hosts a web page inside the reader's page stack. It wires a web view to page and chrome clients
 * and to a JavaScript bridge registered as "Dk", and manages the page's rotating background,
 * loading indicators, error display, history back steps and system UI choices. Page scripts call
 * JsBridge methods off the main thread. Those methods wrap their work in callSafely or runSafely,
 * move to the main thread through postSafely or callSafelyBlocking, and then act through the
 * controller: opening books, pushing new WebPageController pages, reporting stat events. onActive
 * registers the controller as a system UI conditioner and installs the scroll fan-out,
 * onDetachFromStub unregisters it, and loadUrl resets per-page status before every load.
 */
package com.evlerio.reader.ui.general.web;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.widget.FrameLayout;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.account.User;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.readerbase.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.mellador.globalreader.payment.MakePurchaseActivity;

import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import account.AccountInfo;
import account.AccountManager2;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.analytics.stat.StatReporter;
import app.net.request.StoreServerConfig;
import app.core.scope.PageTrackNode;
import reader.overlay.PageOverlay;
import reader.overlay.ThemeProvider;
import app.store.feed.FeedService;
import app.ui.widget.WaitingDialog;
import com.zalratec.util.launcher.ActivityLauncher;
import app.context.weak.Cancelable;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import com.evlerio.core.diagnostic.Logger;
import reader.url.ReaderUrlUtils;
import app.util2.DeviceFlags;
import app.util2.OptionalValue;
import app.util2.ThrowingRunnable;
import app.util2.UiThreads;
import app.core.view.BaseDialog;
import app.core.view.WebViewWrapper;
import app.core.view.ViewUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WebPageController extends StorePageController implements ReadingMenuDelegate {
    /**
     * Holds weak references to every controller between onAttachToStub and onDetachFromStub, so
     * the queue itself does not keep detached controllers reachable.
     */
    public final static ConcurrentLinkedQueue<WeakReference<WebPageController>> sAttachedInstQueue =
            new ConcurrentLinkedQueue<>();
    /**
     * Created once per instance and reused for both add and remove on sAttachedInstQueue.
     * WeakReference compares by identity, so a fresh reference would never match the queued one.
     */
    public final WeakReference<WebPageController> mWeakThis;

    /**
     * Built lazily by getWebBackgroundDrawable from two parallel resource arrays, mapping each
     * picture to its color; its access order drives the rotation.
     */
    public LinkedHashMap<Drawable, Integer> mBgMap;//背景加载工具
    /**
     * Used as the in-page indicator for non-transparent pages; webPageLoading hides it on
     * transparent pages and shows mPageLoadingDlg instead.
     */
    public final LoadingCircleView mPageLoadingView;
    public final WaitingDialog mPageLoadingDlg;
    /**
     * Receives the events fanned out by the single listener that addScrollListener installs;
     * copy-on-write lets a listener be added while a dispatch loop is iterating.
     */
    public final CopyOnWriteArrayList<Scrollable.ScrollStateListener> mOnScrollListeners =
            new CopyOnWriteArrayList<Scrollable.ScrollStateListener>();
    /**
     * Keyed by page URL; onBack and resetPageStatus drop the entry for the current URL.
     */
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<String>> mEventListMap =
            new ConcurrentHashMap<String, CopyOnWriteArrayList<String>>();

    /**
     * Status reported for the page; checkPageError treats any negative value as an error, and
     * resetPageStatus puts it back to 0.
     */
    public int mJsPageStatusCode = 0;
    public WaitingDialog mProgressDialog = null;
    /**
     * Normalized address of the last non-empty URL given to loadUrl; an empty URL makes loadUrl
     * reload this one.
     */
    public String mOriginUrl = "";
    public PageTrackNode mPageTrackNode;
    /**
     * When true, js_showWeb shows the page as a popup, and loading and errors go through dialogs
     * instead of the in-page views.
     */
    public boolean mTransparent = false;
    /**
     * Unset means no preference, in which case chooseNavigationBarMode leaves the mode alone; true
     * asks for GONE, false for DOCK.
     */
    public final OptionalValue<Boolean> mHideSystemUi = new OptionalValue<>();
    /**
     * Kept so a later successful load can dismiss the dialog; both dialog buttons clear it.
     */
    public BaseDialog mErrorDialog = null;
    /**
     * Field initializers run after the superclass constructor, so mBackgroundColor here already
     * holds the value the superclass set; the constructor's final setBackground call applies this
     * drawable.
     */
    public WebBackgroundDrawable mBackgroundDrawable = new WebBackgroundDrawable(mBackgroundColor, null);
    /**
     * Created on the first doBackgroundTrans call and reused, so a pending commit can be canceled
     * before the runnable is posted again.
     */
    public Runnable mBackgroundUpdateRunnable;//背景延迟加载
    public String mPageId = "";

    /**
     * An inner, non-static class because draw sizes its picture from the controller's
     * mBackgroundPicView. TransitionDrawable drives setAlpha while crossfading, and draw applies
     * that alpha to either the picture or the solid color.
     */
    public class WebBackgroundDrawable extends Drawable {
        public final Drawable drawable;
        public final int color;
        public int alpha = 255;

        public WebBackgroundDrawable(int color, Drawable drawable) {
            this.drawable = drawable;
            this.color = color;
        }

        public int getColor() {
            return this.color;
        }

        @Override
        public void draw(Canvas canvas) {
            // Replaces the color's own alpha channel with the current alpha; for example,
            // 0xFF112233 at alpha 128 draws as 0x80112233.
            int color1 = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            if (drawable != null) {
                drawable.setAlpha(alpha);
                // Bounds are reset on every draw from the view's size, so the picture fills the
                // background view even after it changes size.
                drawable.setBounds(0, 0, mBackgroundPicView.getWidth(), mBackgroundPicView.getHeight());
                drawable.draw(canvas);
            } else {
                canvas.drawColor(color1);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        @Override
        public void setColorFilter(ColorFilter cf) {

        }

        /**
         * Reports UNKNOWN because the result can be opaque or translucent depending on alpha and
         * the picture.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }

    //按访问顺序轮流取出下一个背景
    private WebBackgroundDrawable getWebBackgroundDrawable() {
        // The true third argument makes the map access-ordered. Building it needs at least one
        // color entry, because next() on an empty key iterator throws.
        if (mBgMap == null) {
            TypedArray pictures = getResources().obtainTypedArray(R.array.store__web_page_background);//图片
            int colors[] = getResources().getIntArray(R.array.store__web_page_background_color);//数值
            mBgMap = new LinkedHashMap<>(
                    colors.length, 0.75f, true);
            for (int i = 0; i < colors.length; i++) {
                Drawable drawable = pictures.getDrawable(i);
                mBgMap.put(drawable, colors[i]);
            }
            pictures.recycle();
        }
        // Taking the first key and then calling get() moves that entry to the end. With pictures
        // A, B, C, one call returns A and leaves B, C, A, so the next call returns B.
        Iterator<Drawable> pictureIterator = mBgMap.keySet().iterator();
        Drawable pic = pictureIterator.next();
        Integer color = mBgMap.get(pic);
        // The resource color is the fallback when the map holds no color for the picture.
        return new WebBackgroundDrawable(color == null ? getResources().getColor(R.color.dkcommon__1e1d27) : color, pic);
    }

    /**
     * 处理页面背景
     */
    public void doBackgroundTrans() {
        final WebBackgroundDrawable newBgDraw = getWebBackgroundDrawable();
        // An inactive page only records the new background without animating; onActive later
        // applies it through setBackground.
        if (!isActive()) {
            mBackgroundDrawable = newBgDraw;
            mBackgroundColor = newBgDraw.getColor();
            return;
        }
        // Crossfades from the current background to the next one. With crossfade disabled, the old
        // layer stays drawn while the new one fades in over it.
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{mBackgroundDrawable, newBgDraw});
        mBackgroundPicView.setBackground(drawable);
        drawable.setCrossFadeEnabled(false);
        int animationDuration = 500;
        // The controller's background color and the overlay color are animated over the same 500
        // ms as the drawable transition, so all three finish together.
        updateBackgroundAndBottomShadow(mBackgroundColor, newBgDraw.getColor(), animationDuration);
        PageOverlay overlay = getContext().getFeature(PageOverlay.class);
        if (overlay != null) {
            overlay.animateOverlayColor(getTransformColor(mBackgroundColor), getTransformColor(newBgDraw.getColor()), animationDuration);
        }
        drawable.startTransition(animationDuration);
        // The fields switch at once so that a quick second call crossfades from this background,
        // and so the delayed runnable reads the newest values.
        mBackgroundDrawable = newBgDraw;
        mBackgroundColor = newBgDraw.getColor();
        // Canceling any pending commit before reposting means rapid calls commit once, 500 ms
        // after the last one, with whatever fields are current by then.
        if (mBackgroundUpdateRunnable == null) {
            mBackgroundUpdateRunnable = new Runnable() {
                @Override
                public void run() {
                    setBackground(mBackgroundColor, mBackgroundDrawable);
                }
            };
        } else {
            UiThreads.cancelOnMain(mBackgroundUpdateRunnable);
        }
        UiThreads.postToMainDelayed(mBackgroundUpdateRunnable, animationDuration);
    }

    /**
     * 深色背景换成固定颜色
     */
    private int getTransformColor(int color) {
        // Only an exact match with the one resource color is replaced by a fixed tint for the
        // overlay; every other color passes through unchanged.
        boolean isDark = getResources().getColor(R.color.dkcommon__1e1d27) == color;
        return isDark ? Color.parseColor("#af4a7f") : color;
    }

    @Override
    public void setBackground(int color) {
        // Wraps a plain color in a picture-less WebBackgroundDrawable so the two-argument override
        // stores it, and a later crossfade can start from it.
        setBackground(color, new WebBackgroundDrawable(color, null));
    }

    public WebPageController(final FeatureHost root) {
        // newJavascriptImpl and initWaitingDialog are called from here, so any override of them
        // runs before the overriding subclass's own field initializers.
        super(root);
        mPullRefreshHead.setRefreshHint(FeedService.get().getRefreshHint(getContext()));
        mWebView.setWebpageChromeClient(new WebPageChromeClient(this));
        mWebView.setWebpageClient(new WebPageClient(this));
        // Page scripts reach JsBridge methods under the name Dk.
        mWebView.addJsInterface(newJavascriptImpl(), "Dk");
        mWeakThis = new WeakReference<WebPageController>(this);
        //初始为当前的屏幕方向
        mScreenOrientation = getContext().getResources().getConfiguration().orientation;
        mWebView.setVerticalOverScrollMode(Scrollable.OverScrollMode.STRETCH);
        setWebViewPadding();
        mPageLoadingView = (LoadingCircleView) findViewById(R.id.general__web_core_view__first_load);
        mPageLoadingDlg = initWaitingDialog();
        // Applies the initial background built by the field initializer.
        setBackground(mBackgroundColor, mBackgroundDrawable);
    }

    public WaitingDialog initWaitingDialog() {
        return new WaitingDialog(getContext());
    }

    public JsBridge newJavascriptImpl() {
        return new JsBridge();
    }

    /**
     * Flushes the logger and then builds a new controller; used for every page opened from
     * js_showWeb.
     */
    public static WebPageController createWebPage(final FeatureHost hostContext) {

        Logger.get().flush();

        return new WebPageController(hostContext);
    }

    private int getHeaderViewOffset() {
        // The header offset is the theme's page header height only when the page both has a title
        // and is immersive; otherwise it is 0.
        ThemeProvider provider = FeatureContextWrapper.findHostContext(getContext()).getFeature(ThemeProvider.class);
        int height = provider.getTheme().getPageHeaderHeight();
        if (mHasTitle && mImmersive)
            return height;
        else
            return 0;
    }

    /**
     * Always false, so pageBackSteps ends up skipping only about:blank entries.
     */
    private boolean isPreloadPage(String url) {
        return false;
    }

    /**
     * 计算后退的步数，跳过空白页和预加载页
     */
    private int pageBackSteps() {
        // Walks back from the current history index and counts entries until it reaches one that
        // is not about:blank. For history [A, about:blank, B] with B current, the walk checks
        // index 1 (blank), then index 0, and returns 2. For [about:blank, B], the only earlier
        // entry is blank, so the loop ends and the result is 0.
        if (!mWebView.canGoBackInHistory()) {
            return 0;
        }
        WebBackForwardList history = mWebView.getBackForwardList();
        int at = history.getCurrentIndex();
        if (at < 0) {
            return 0;
        }
        int steps = 1;
        // The continue still runs the update clause, so a skipped blank entry adds one to steps.
        for (--at; at >= 0; --at, ++steps) {
            String url = history.getItemAtIndex(at).getUrl();
            if ("about:blank".equalsIgnoreCase(url)) {
                continue;
            }
            if (!isPreloadPage(url)) {
                return steps;
            }
            // Reached only for preload entries; at the oldest entry there is nothing left to go
            // back to.
            if (at == 0) {
                return 0;
            }
        }
        return 0;
    }

    private void scrollPosToTop(int left, int top, boolean anim) {
        // Subtracts the header offset, clamps to the last scrollable position, then clamps at 0.
        // For top 300, offset 100, content 1000 and viewport 900, it scrolls to min(200, 100) =
        // 100. Content shorter than the viewport ends at 0 because max runs last.
        int scrollToY = top - getHeaderViewOffset();
        scrollToY = Math.min(scrollToY, mWebView.getContentHeight() - mWebView.getViewportBounds().height());
        scrollToY = Math.max(scrollToY, 0);
        if (anim) {
            mWebView.scrollToSmoothly(left, scrollToY, ViewUtils.getScaledDuration(1), null, null);
        } else {
            mWebView.scrollTo(left, scrollToY);
        }
    }

    public void setLoadingStyle(int style) {
        if (mPageLoadingView != null) {
            mPageLoadingView.setLoadingStyle(style);
        }
    }

    private int getLoadingStyle() {
        if (mPageLoadingView != null) {
            return mPageLoadingView.getLoadingStyle();
        }
        // Default style used when the loading view is absent.
        return 2;
    }

    public int getWebPaddingBottom() {
        return 0;
    }

    /**
     * Opens the target in a new controller that inherits this page's loading style and track node.
     * A transparent page goes up as a popup; otherwise it is pushed onto the page stack.
     */
    public void js_showWeb(String title, String url, boolean half, PageTrackNode trackNode) {
        final WebPageController web = WebPageController.createWebPage(getContext());
        web.setLoadingStyle(getLoadingStyle());
        web.loadUrl(url);
        web.setPageTitle(title);
        web.setPageTrackNode(trackNode);
        ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
        if (web.getTransparent()) {
            feature.showPopup(web);
        } else if (half) {
            feature.pushPageSmoothly(web, null);
        } else {
            feature.pushPageSmoothly(web, null);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (TextUtils.equals(uri.getScheme(), "file")) {
                mOriginUrl = url;
            } else if (TextUtils.isEmpty(uri.getHost())) {
                mOriginUrl = StoreServerConfig.getInstance().baseUrl() + url;
            } else if (TextUtils.isEmpty(uri.getScheme())) {
                mOriginUrl = "http://" + url;
            } else {
                mOriginUrl = url;
            }
        }
        // The query parameters darkHeader=1 and centerTitle=1 choose the header style; the title
        // is left-aligned unless centerTitle is 1.
        boolean darkHeader = TextUtils.equals(ReaderUrlUtils.getParamFromUrl(mOriginUrl, "darkHeader"), "1");
        mPageHeaderView.setDarkHeader(darkHeader);
        setPageTitleLeft(!TextUtils.equals(ReaderUrlUtils.getParamFromUrl(mOriginUrl, "centerTitle"), "1"));
        // Clears the old page's status code and script loading flag before the new load, so they
        // cannot mark the new page as failed or still loading.
        resetPageStatus();
        mWebView.loadPage(mOriginUrl);
    }

    public boolean isDestoryed() {
        return mWebView.isDestroyed();
    }

    @Override
    public boolean onBack() {
        // Returning false hands the back press to the caller when the error view is showing or
        // there is no earlier non-blank entry.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            return false;
        }
        final int backSteps = pageBackSteps();
        if (backSteps <= 0) {
            return false;
        }
        // Moves back over the skipped about:blank entries in a single history jump.
        mWebView.goBackOrForwardBy(0 - backSteps);
        mEventListMap.remove(getCurrentUrl());
        return true;
    }

    /**
     * Does nothing here; the bridge calls it after asking the web view's parents to stop
     * intercepting touches.
     */
    public void takeOverTouchEvents(boolean takeOver) {
    }

    public void setHeaderPadding(int paddingTop) {
        // Changes only the top padding of the container; the other sides keep their values.
        FrameLayout layout = (FrameLayout) mWebRootView.findViewById(R.id.general__web_core_view__container);
        layout.setPadding(layout.getPaddingLeft(), paddingTop, layout.getPaddingRight(), layout.getPaddingBottom());
    }

    public void backToTopSmoothly(Runnable onStartted, Runnable onCompleted) {
        mWebView.scrollToSmoothly(0, 0, ViewUtils.getScaledDuration(1), onStartted, onCompleted);
    }

    private void addScrollListener() {
        // Installs the fan-out only when the web view has no scroll listener yet, so repeated
        // onActive calls do not stack listeners.
        if (mWebView.getOnScrollerListener() == null) {
            Scrollable.ScrollStateListener l = new Scrollable.ScrollStateListener() {
                @Override
                public void onScrollStateChanged(Scrollable scrollable, Scrollable.ScrollState oldScrollState, Scrollable.ScrollState newScrollState) {
                    for (Scrollable.ScrollStateListener listener : mOnScrollListeners) {
                        listener.onScrollStateChanged(scrollable, oldScrollState, newScrollState);
                    }
                }

                @Override
                public void onScrollBoundaryChanged(Scrollable scrollable, boolean toTop) {
                    if (toTop) {
                        // On reaching the top, shifts the background picture up by the viewport
                        // top (never below 0), keeping it aligned with the content.
                        int t = Math.max(mWebView.getViewportBounds().top, 0);
                        mBackgroundPicView.setTranslationY(-t);
                    }
                    for (Scrollable.ScrollStateListener listener : mOnScrollListeners) {
                        listener.onScrollBoundaryChanged(scrollable, toTop);
                    }
                }
            };
            mWebView.setOnScrollListener(l);
        }
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // The first activation registers this page as a system UI conditioner, which
        // onDetachFromStub undoes. Later activations call wakeUp, which also notifies the page
        // script.
        if (first) {
            getContext().getFeature(ReaderFeature.class).addSystemUiConditioner(this);
        } else {
            wakeUp();
        }
        addScrollListener();
        // Reapplies the background so that one recorded by doBackgroundTrans while the page was
        // inactive takes effect now.
        setBackground(mBackgroundColor, mBackgroundDrawable);
        getContext().getFeature(ReaderFeature.class).updateSystemUi(true);
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        // Tells the page script through its global disappear function.
        disappear();
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        sAttachedInstQueue.add(mWeakThis);

    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        sAttachedInstQueue.remove(mWeakThis);
        // Closes both dialogs so neither outlives the detached page.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mPageLoadingDlg != null) {
            mPageLoadingDlg.dismiss();
        }
        getContext().getFeature(ReaderFeature.class).removeSystemUiConditioner(this);
    }

    @Override
    public void onPageFinished(WebViewWrapper view, String url) {
        // On an error, clears the script's loading flag before super runs, because webPageLoading
        // ignores a stop while that flag holds true and would keep the indicator on.
        if (checkPageError()) {
            mJsPageLoading.setValue(false);
        }
        super.onPageFinished(view, url);
    }

    public class JsBridge extends JsBridgeHandler {
        public boolean isWebViewAlive() {
            return mWebView.isAlive();
        }

        /**
         * Returns errorValue when the web view is no longer alive or the callable throws; any
         * throwable is logged under the tag "jscall".
         */
        public final <T> T callSafely(Callable<T> callable, T errorValue) {
            try {
                if (!isWebViewAlive()) {
                    return errorValue;
                }
                return callable.call();
            } catch (Throwable throwable) {
                Logger.get().log(LogLevel.ERROR, "jscall", "unexpected exception!", throwable);
                return errorValue;
            }
        }

        public void runSafely(ThrowingRunnable runnable) {
            try {
                if (!isWebViewAlive()) {
                    return;
                }
                runnable.run();
            } catch (Throwable throwable) {
                Logger.get().log(LogLevel.ERROR, "jscall", "unexpected exception!", throwable);
            }
        }

        /**
         * Blocks the calling script thread until the main thread has run the callable; used where
         * the answer reads controller or main-thread state.
         */
        public final <T> T callSafelyBlocking(final Callable<T> callable, T defaultValue) {
            try {
                if (!isWebViewAlive()) {
                    return defaultValue;
                }
                return UiThreads.callOnMainBlocking(callable);
            } catch (Throwable throwable) {
                Logger.get().log(LogLevel.ERROR, "jscall", "unexpected exception!", throwable);
                return defaultValue;
            }
        }

        /**
         * Does not wait. Attachment is checked when the runnable runs, since the page may be
         * detached by then, and runSafely then checks the web view again.
         */
        public void postSafely(final ThrowingRunnable runnable) {
            UiThreads.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (!isAttached()) {
                        return;
                    }
                    runSafely(runnable);
                }
            });
        }

        @JavascriptInterface
        public String getClientInfo() {
            // On any failure outside the inner try, the page receives an empty JSON object, "{}".
            return callSafely(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    JSONObject info = new JSONObject();
                    info.put("device_id", DkReaderEnv.get().getDeviceId());
                    info.put("app_id", DkReaderEnv.get().getAppName());
                    info.put("build", DkReaderEnv.get().getVersionCode());
                    info.put("version_name", DkReaderEnv.get().getVersionName());
                    info.put("first_version", DkReaderEnv.get().getFirstVersionCode());
                    info.put("package_name", DkReaderEnv.get().getPackageName());
                    info.put("promotion_channel", DkReaderEnv.get().getDistChannel());
                    info.put("phone", Build.MODEL);
                    info.put("region", DkReaderEnv.get().getRegion());
                    info.put("language", DkReaderEnv.get().getLanguage());
                    info.put("sys_version", Build.VERSION.RELEASE);
                    info.put("lastFictionId", BookshelfManager.get().getLastReadBookId());
                    if (DeviceFlags.isFlagged()) {
                        info.put("_m", "1");
                    }
                    Account personalAccount = AccountManager2.getInstance().getAccount(PersonalAccount.class);
                    // currentUrl is called from the script thread here, so it blocks until the
                    // main thread answers.
                    String pageHost = Uri.parse(currentUrl()).getHost();
                    // Account headers are added only when the page's host matches the store base
                    // URL's host, ignoring case, and the personal account is present and not
                    // empty.
                    boolean storePage = pageHost != null
                            && pageHost.equalsIgnoreCase(Uri.parse(StoreServerConfig.getInstance().baseUrl()).getHost());
                    if (storePage && personalAccount != null && !personalAccount.isEmpty()) {

                        Map<String, String> headers = personalAccount.getUserHeaders();
                        if (headers != null) {
                            // A header whose key matches an earlier field replaces that field's
                            // value.
                            for (String key : headers.keySet()) {
                                info.put(key, headers.get(key));
                            }
                        }
                    }
                    // A failure while reading the profile leaves out only nickname, icon and
                    // signature; the fields already put are still returned.
                    try {
                        User user = AccountManager2.getInstance().getUser();
                        if (user != null) {
                            info.put("nickname", user.mNickName);
                            info.put("iconUrl", user.mIconUrl);
                        }
                        AccountInfo accountInfo = AccountManager2.getInstance().getPendingAccount();
                        if (accountInfo != null && !accountInfo.isEmpty()) {
                            // putOpt skips the key when the signature is null.
                            info.putOpt("signature",
                                    accountInfo.getProfile().getSignature()
                            );
                        }
                    } catch (Throwable e) {
                        //ignored
                    }
                    return info.toString();
                }
            }, new JSONObject().toString());
        }

        @JavascriptInterface
        public void openBook(final String param) {
            runSafely(new ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    // bookId is required, because getString throws when it is missing and
                    // runSafely logs and drops the call. type, style and position default to empty
                    // and become the track node's module, type and position.
                    JSONObject jsonObject = new JSONObject(param);
                    final String bookId = jsonObject.getString("bookId");
                    final String type = jsonObject.optString("type", "");
                    final String style = jsonObject.optString("style", "");
                    final String position = jsonObject.optString("position", "");
                    if (!TextUtils.isEmpty(bookId)) {
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("module", type);
                        map.put("type", style);
                        map.put("position", position);
                        ModuleTrackNode trackNode = (ModuleTrackNode) PageTrackNode.createChild(mPageTrackNode, "discover", map, ModuleTrackNode.class);
                        // The open itself is posted to the main thread; the track node is built on
                        // the script thread.
                        postSafely(() -> getContext().getFeature(ReaderFeature.class).openBook(bookId, null, trackNode));

                    }
                }
            });
        }

        @JavascriptInterface
        public boolean addBookToLibrary(final String param) {
            // Runs on the script thread. It returns true only when the bookshelf returned a book,
            // and false for an empty param or any exception.
            return callSafely(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    boolean isAdded = false;
                    if (!TextUtils.isEmpty(param)) {
                        JSONObject jsonObject = new JSONObject(param);
                        DkStoreFictionDetail detail = new DkStoreFictionDetail(jsonObject);
                        ReadingBook readingBook = BookshelfManager.get().addBook(detail);
                        // A serial book also starts a fetch of its details.
                        if (readingBook instanceof SerialBook) {
                            ((SerialBook) readingBook).fetchDetailThen(false, null, null);
                        }
                        final String type = jsonObject.optString("type");
                        final String style = jsonObject.optString("style");
                        final String position = jsonObject.optString("position");
                        // The add is reported as a stat event only when the JSON carries a
                        // non-empty type.
                        if (!TextUtils.isEmpty(type)) {
                            Map<String, Serializable> map = new HashMap<>();
                            map.put("module", type);
                            map.put("type", style);
                            map.put("position", position);
                            StatEvent event = new StatEvent("store_add_library");
                            event.addEventParams(map);
                            StatReporter.getInstance().report(event);
                        }
                        isAdded = readingBook != null;
                    }
                    return isAdded;
                }
            }, false);
        }

        @JavascriptInterface
        public int getWebPaddingBottom() {
            return callSafely(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    return WebPageController.this.getWebPaddingBottom();
                }
            }, 0);
        }

        @JavascriptInterface
        public boolean isActive() {
            // The controller's active state is read on the main thread; false is returned on
            // failure or when the web view is gone.
            return callSafelyBlocking(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return WebPageController.this.isActive();
                }
            }, false);
        }

        @JavascriptInterface
        public void open(final String param) {
            runSafely(new ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    // Routes by URL path in order. fiction_detail needs source_id, fiction_topic
                    // needs topic_id, and fiction_genre needs genre_id; when the id is missing,
                    // the URL falls through to the later checks. url is required, because
                    // getString throws when it is absent.
                    JSONObject jsonObject = new JSONObject(param);
                    final String title = jsonObject.optString("title", "");
                    final String url = jsonObject.getString("url");
                    final boolean half = jsonObject.optBoolean("half", false);

                    if (Pattern.compile("/store/fiction_detail").matcher(url).find()) {
                        final String source = ReaderUrlUtils.getParamFromUrl(url, "source");
                        final String sourceId = ReaderUrlUtils.getParamFromUrl(url, "source_id");
                        final String listId = ReaderUrlUtils.getParamFromUrl(url, "list_id");
                        final String module = ReaderUrlUtils.getParamFromUrl(url, "module_id");
                        final String bookModule = ReaderUrlUtils.getParamFromUrl(url, "book_module");
                        final String bookModuleType = ReaderUrlUtils.getParamFromUrl(url, "book_module_type");
                        final String bookPosition = ReaderUrlUtils.getParamFromUrl(url, "book_position");
                        if (!TextUtils.isEmpty(sourceId)) {
                            Map<String, Serializable> map = new HashMap<>();
                            map.put("module", bookModule);
                            map.put("type", bookModuleType);
                            map.put("position", bookPosition);
                            ModuleTrackNode trackNode = (ModuleTrackNode) PageTrackNode.createChild(mPageTrackNode, "discover", map, ModuleTrackNode.class);
                            // source defaults to 2 when absent. book_position is 1-based in the
                            // URL and passed 0-based, so book_position=3 gives 2, and absent gives
                            // 0. A non-numeric value throws inside the posted task, where
                            // runSafely logs it.
                            postSafely(() -> FeedService.get().openFictionDetail(getContext(), TextUtils.isEmpty(source) ? 2 : Integer.parseInt(source), listId, sourceId, WebPageController.this.mPageId, module, TextUtils.isEmpty(bookPosition) ? 0 : Integer.parseInt(bookPosition) - 1, trackNode));
                            return;
                        }
                    }

                    //topic_id,module_name,module_type
                    if (Pattern.compile("/store/fiction_topic").matcher(url).find()) {
                        final String topicId = ReaderUrlUtils.getParamFromUrl(url, "topic_id");
                        final String moduleName = ReaderUrlUtils.getParamFromUrl(url, "module_name");
                        final String moduleType = ReaderUrlUtils.getParamFromUrl(url, "module_type");
                        final String modulePosition = ReaderUrlUtils.getParamFromUrl(url, "module_position");
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("module", moduleName);
                        map.put("type", moduleType);
                        map.put("position", modulePosition);
                        final ModuleTrackNode trackNode = (ModuleTrackNode) PageTrackNode.createChild(mPageTrackNode, "discover", map, ModuleTrackNode.class);
                        if (!TextUtils.isEmpty(topicId)) {
                            postSafely(() -> FeedService.get().openTopic(getContext(), topicId, trackNode));
                            return;
                        }
                    }

                    //genre_id, genre_name
                    if (Pattern.compile("/store/fiction_genre").matcher(url).find()) {
                        final String genreId = ReaderUrlUtils.getParamFromUrl(url, "genre_id");
                        final String genreName = ReaderUrlUtils.getParamFromUrl(url, "genre_name");
                        final String genrePosition = ReaderUrlUtils.getParamFromUrl(url, "genre_position");
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("module", "genre");
                        map.put("position", genrePosition);
                        final ModuleTrackNode trackNode = (ModuleTrackNode) PageTrackNode.createChild(mPageTrackNode, "discover", map, ModuleTrackNode.class);
                        if (!TextUtils.isEmpty(genreId)) {
                            postSafely(() -> FeedService.get().openGenre(getContext(), genreId, trackNode));
                            return;
                        }
                    }
                    final PageTrackNode trackNode;
                    // Later routes use a child track node built from module_name when it is
                    // present; otherwise they use this page's own node.
                    final String moduleName = ReaderUrlUtils.getParamFromUrl(url, "module_name");
                    if (!TextUtils.isEmpty(moduleName)) {
                        String moduleType = ReaderUrlUtils.getParamFromUrl(url, "module_type");
                        String modulePosition = ReaderUrlUtils.getParamFromUrl(url, "module_position");
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("module", moduleName);
                        map.put("type", moduleType);
                        map.put("position", modulePosition);
                        trackNode = (ModuleTrackNode) PageTrackNode.createChild(mPageTrackNode, "discover", map, ModuleTrackNode.class);
                    } else {
                        trackNode = mPageTrackNode;
                    }


                    if (Pattern.compile("/coins_store").matcher(url).find()) {
                        postSafely(() -> {
                            Intent intent = new Intent(getActivity(), MakePurchaseActivity.class);
                            if (trackNode != null) {
                                // The purchase screen gets the track node's page name and a copy
                                // of its module parameters.
                                intent.putExtra("source", trackNode.getPageName());
                                intent.putExtra("params", new HashMap<>(trackNode.getModuleEventParams()));
                            }
                            ActivityLauncher.startActivity(getActivity(), intent);
                        });
                        return;
                    }
                    // Matches "/me" followed by "/", "?", "#" or the end of the URL, so
                    // "/me?tab=1" matches while "/members" does not.
                    if (Pattern.compile("/me(?:[/?#]|$)").matcher(url).find()) {
                        postSafely(() -> {
                            ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
                            if (feature != null) {
                                feature.navigate("wonderfic://personal", trackNode, false, null);
                            }
                        });
                        return;
                    }

                    postSafely(new ThrowingRunnable() {
                        @Override
                        public void run() throws Exception {

                            // Any other URL opens in a new web page, with a host-less address
                            // first prefixed by the store base URL.
                            js_showWeb(title, handleUrl(url), half, trackNode);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void takeOverTouchEvents(final boolean take) {
            postSafely(new ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    // Asks the web view's parents to stop (true) or resume (false) intercepting
                    // touch events, so the page's own gestures are not stolen.
                    mWebView.requestDisallowInterceptTouchEvent(take);
                    WebPageController.this.takeOverTouchEvents(take);
                }
            });
        }

        @JavascriptInterface
        public String getLastReadFictionId() {
            return callSafelyBlocking(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // Returns an empty string on failure.
                    return BookshelfManager.get().getLastReadBookId();
                }
            }, "");
        }

        //bookId 可以是逗号分隔的多个 id
        @JavascriptInterface
        public String isBookInLibrary(final String param) {
            // Answers with one flag per id, in order: bookId "a,b,c" with only a and c on the
            // shelf gives "1,0,1". Each flag gets a leading comma and substring(1) drops the first
            // one. Any exception, including a missing bookId, yields "".
            return callSafelyBlocking(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    JSONObject jsonObject = new JSONObject(param);
                    String bookId = jsonObject.getString("bookId");
                    String[] fiction = bookId.split(",");
                    StringBuilder sb = new StringBuilder();
                    for (String s : fiction) {
                        sb.append(",");
                        if (BookshelfManager.get().findBook(s) != null) {
                            sb.append("1");
                        } else {
                            sb.append("0");
                        }
                    }
                    return sb.substring(1);
                }
            }, "");
        }

        @JavascriptInterface
        public String getStoreData() {
            // Always returns an empty string.
            return "";
        }

        // the page's account messages, answered through web_notifyWeb like JsBridgeHandler's

        @JavascriptInterface
        public void queryAccount(String json) {
            handle(new QueryAccountAction(this, json));
        }

        @JavascriptInterface
        public void refreshAccount(String json) {
            handle(new RefreshAccountAction(this, json));
        }

        @JavascriptInterface
        public void syncAccount(String json) {
            handle(new SyncAccountAction(this, json));
        }

        @JavascriptInterface
        public void pageLoading(final boolean loading) {
            // The flag is set at once on the script thread, so onPageFinished and webPageLoading
            // see it; the indicator update is posted to the main thread.
            runSafely(new ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    mJsPageLoading.setValue(loading);
                    postSafely(new ThrowingRunnable() {
                        @Override
                        public void run() throws Exception {
                            webPageLoading(loading);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void setBackground(final String param) {
            // param is not read; each call advances to the next background in the rotation on the
            // main thread.
            runSafely(new ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    postSafely(new ThrowingRunnable() {
                        @Override
                        public void run() throws Exception {
                            doBackgroundTrans();
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void logStatEvent(final String param) {
            runSafely(new ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    // Inside the bridge, isActive resolves to JsBridge.isActive, so this check
                    // blocks on the main thread, and inactive pages report nothing.
                    if (!isActive()) {
                        return;
                    }
                    // event_name must be present and non-empty, and event_params must be a JSON
                    // object; otherwise the event is dropped. A missing page_name is filled from
                    // the track node, or from the title when there is no node.
                    JSONObject jsonObject = new JSONObject(param);
                    String eventName = jsonObject.getString("event_name");
                    if (TextUtils.isEmpty(eventName)) {
                        return;
                    }
                    StatEvent statEvent = new StatEvent(eventName);
                    JSONObject eventParams = jsonObject.getJSONObject("event_params");
                    //添加页面名
                    if (TextUtils.isEmpty(eventParams.optString("page_name", ""))) {
                        eventParams.put("page_name", mPageTrackNode != null ? mPageTrackNode.getPageName() : getPageTitle());
                    }
                    Iterator iterator = eventParams.keys();
                    Map<String, Serializable> eventMapParams = new HashMap<>();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object value = eventParams.get(key);
                        // Every value is cast to Serializable; a nested JSON object or array fails
                        // the cast, and runSafely then drops the whole event.
                        eventMapParams.put(key, (Serializable) value);
                    }
                    statEvent.addEventParams(eventMapParams);
                    StatReporter.getInstance().report(statEvent);
                }
            });
        }

    }

    @Override
    public boolean onPullDownRefresh() {
        // Consumes the pull-down by reloading the page.
        refresh();
        return true;
    }

    public void updateBackgroundAndBottomShadow(int oldColor, int newColor, int duration) {
        // Animates through ARGB space between the two colors and applies each frame's color with
        // setBackgroundColor for the given duration.
        final ValueAnimator bgColor = ValueAnimator.ofArgb(oldColor, newColor);
        bgColor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int changeColor = (Integer) animation.getAnimatedValue();
                setBackgroundColor(changeColor);

            }
        });
        bgColor.setDuration(duration);
        bgColor.start();
    }

    public void setPageTrackNode(PageTrackNode pageTrackNode) {
        this.mPageTrackNode = pageTrackNode;
    }

    public boolean reachesContentTop() {
        return mWebView.reachesContentTop();
    }

    public boolean reachesContentBottom() {
        return mWebView.reachesContentBottom();
    }

    public boolean reachesContentLeft() {
        return mWebView.reachesContentLeft();
    }

    public boolean reachesContentRight() {
        return mWebView.reachesContentRight();
    }

    @Override
    public void resetPageStatus() {
        super.resetPageStatus();
        mEventListMap.remove(getCurrentUrl());
        mJsPageStatusCode = 0;
        // A fresh, unset value means holdsValue(true) stays false until the new page's script
        // reports loading.
        mJsPageLoading = new OptionalValue();
    }

    @Override
    public void setBackground(int bgColor, Drawable bgDraw) {
        mBackgroundColor = bgColor;
        // Keeps the background as a WebBackgroundDrawable so doBackgroundTrans can crossfade from
        // it; any other drawable is wrapped together with bgColor.
        if (bgDraw instanceof WebBackgroundDrawable) {
            mBackgroundDrawable = (WebBackgroundDrawable) bgDraw;
        } else {
            mBackgroundDrawable = new WebBackgroundDrawable(bgColor, bgDraw);
        }
        super.setBackground(mBackgroundColor, mBackgroundDrawable);
        // The navigation bar color comes from mBackgroundColor, so the system UI is refreshed, but
        // only while the page is active.
        if (isActive()) {
            getContext().getFeature(ReaderFeature.class).updateSystemUi(true);
        }
    }

    public void wakeUp() {
        getContext().getFeature(ReaderFeature.class).updateSystemUi(true);
        // Calls the page's global wakeUp and wakeUpBookSlider functions; their results are
        // discarded.
        callJsMethod("wakeUp");
        callJsMethod("wakeUpBookSlider");
    }

    public void callJsMethod(String js) {
        // Builds a "javascript:name()" call; the empty callback ignores any returned value.
        mWebView.runJavascript("javascript:" + js + "()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    public void disappear() {
        callJsMethod("disappear");
    }

    public String currentUrl() {
        // On the main thread the web view is read directly; elsewhere the call blocks until the
        // main thread answers, and returns "" if the wait is interrupted.
        if (UiThreads.isMainThread()) {
            return mWebView.getCurrentUrl();
        }
        try {
            return UiThreads.callOnMainBlocking(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return mWebView.getCurrentUrl();
                }
            });
        } catch (InterruptedException e) {
            return "";
        }
    }

    @Override
    public boolean checkPageError() {
        // A negative status from the page script also counts as an error.
        return super.checkPageError() || mJsPageStatusCode < 0;
    }

    @Override
    public void webPageError(boolean error) {
        // A transparent page shows a retry or close dialog instead of the in-page error view.
        // Retry reloads the page, close detaches it, and a later successful load dismisses the
        // dialog.
        if (mTransparent) {
            if (error) {
                mErrorDialog = js_showDialog(null, getString(R.string.general__shared__network_error), getString(R.string.general__shared__retry),
                        getString(R.string.general__shared__close), new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                                mErrorDialog = null;
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                requestDetach();
                                mErrorDialog = null;
                            }
                        });

            } else if (mErrorDialog != null && mErrorDialog.isShowing()) {
                mErrorDialog.dismiss();
                mErrorDialog = null;
            }
            // On an error, the transparent page's web view is hidden, unless the web view is
            // already destroyed.
            if (error && !mWebView.isDestroyed()) {
                mWebView.setVisibility(View.INVISIBLE);
            }
        } else {
            super.webPageError(error);
        }
    }

    @Override
    public void webPageLoading(final boolean loading) {
        // A stop is ignored while the script still says it is loading; the indicator ends when the
        // script calls pageLoading(false).
        if (!loading && mJsPageLoading.holdsValue(true)) {
            return;
        }

        // Nothing happens when the state does not change, so repeated calls do not restart dialogs
        // or animations.
        if (webPageLoading() == loading) {
            return;
        }
        super.webPageLoading(loading);
        if (mTransparent) {
            mPageLoadingView.hide();
            if (loading) {
                // Closing the dialog while the page is still loading detaches the page.
                mPageLoadingDlg.open(new Cancelable.CloseListener() {
                    @Override
                    public void onClosed(Cancelable cancelable) {
                        if (WebPageController.this.webPageLoading()) {
                            requestDetach();
                        }
                    }
                });
            } else {
                mPageLoadingDlg.dismiss();
                finishRefresh();
            }
            return;
        }
        // A one-element array lets the anonymous task refer to itself, so it can run again after
        // each animation and catch state changes made meanwhile.
        final Runnable loadingStateTask[] = new Runnable[1];
        loadingStateTask[0] = new Runnable() {
            @Override
            public void run() {
                if (mTransparent) {
                    return;
                }
                // While pull-to-refresh is in any state other than None, the refresh header shows
                // progress, so the circle is hidden and the refresh is finished.
                if (mSmartRefreshLayout.getState() != RefreshState.None) {
                    mPageLoadingView.hide();
                    finishRefresh();
                    return;
                }
                mPageLoadingDlg.dismiss();
                // While an animation is running, the task exits; the animation's end callback runs
                // it again and it re-reads the state.
                if (mPageLoadingView.getAnimation() != null &&
                        mPageLoadingView.getAnimation().hasStarted() &&
                        !mPageLoadingView.getAnimation().hasEnded()) {
                    return;
                }

                // Fades the circle in when loading starts, then re-runs, in case loading ended
                // during the fade.
                if (webPageLoading() && mPageLoadingView.getVisibility() != View.VISIBLE) {
                    ViewUtils.fadeIn(mPageLoadingView, new Runnable() {
                        @Override
                        public void run() {
                            mPageLoadingView.show();
                            loadingStateTask[0].run();
                        }
                    });
                } else if (!webPageLoading() && mPageLoadingView.getVisibility() != View.INVISIBLE) {
                    final AlphaAnimation fadeAnim = new AlphaAnimation(1.0f, 0.0f);
                    fadeAnim.setFillEnabled(true);
                    fadeAnim.setFillBefore(true);
                    fadeAnim.setFillAfter(true);
                    // The fade-out waits one scaled unit and lasts two, so a short load still
                    // leaves the circle visible briefly.
                    fadeAnim.setDuration(ViewUtils.getScaledDuration(2));
                    fadeAnim.setStartOffset(ViewUtils.getScaledDuration(1));
                    mPageLoadingView.startAnimation(fadeAnim);
                    fadeAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            UiThreads.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    Animation currentAnim = mPageLoadingView.getAnimation();
                                    // Hides the circle only if this fade is still its current
                                    // animation, so a newer fade-in that replaced it is not
                                    // undone.
                                    if (currentAnim == fadeAnim) {
                                        mPageLoadingView.hide();
                                    }

                                    UiThreads.runOnMain(loadingStateTask[0]);
                                }
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        };
        if (loading) {
            // Showing waits one scaled unit, so the circle does not flash for quick loads, while
            // stopping is handled at once.
            UiThreads.postToMainDelayed(loadingStateTask[0], ViewUtils.getScaledDuration(1));
        } else {
            UiThreads.runOnMain(loadingStateTask[0]);
        }
    }

    public boolean transparent() {
        return mTransparent;
    }

    public boolean getTransparent() {
        return mTransparent;
    }

    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> lightStyle) {
        // Only the active page sets status bar, navigation bar color and mode, so a page in the
        // background cannot override the visible one.
        if (isActive()) {
            lightStyle.setValue(getLightWebStyle());
        }
    }

    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> rgb) {
        if (isActive()) {
            // The navigation bar takes the page's current background color.
            rgb.setValue(mBackgroundColor);
        }
    }

    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> mode) {
        if (isActive() && mHideSystemUi.isSet()) {
            mode.setValue(mHideSystemUi.getValue() ?
                    SystemUiMode.GONE : SystemUiMode.DOCK
            );
        }
    }

    public void addOnScrollListener(Scrollable.ScrollStateListener listener) {
        // addIfAbsent ignores a listener that is already registered, so events are not delivered
        // twice.
        mOnScrollListeners.addIfAbsent(listener);
    }

    @Override
    public void setLightWebStyle(boolean lightWebStyle) {
        super.setLightWebStyle(lightWebStyle);
        // The light style feeds chooseStatusBarStyle, so the system UI is refreshed while the page
        // is active.
        if (isActive()) {
            getContext().getFeature(ReaderFeature.class).updateSystemUi(true);
        }
    }

    /**
     * 为没有 host 的地址补上服务器地址
     */
    public String handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri uri = Uri.parse(url);
        return TextUtils.isEmpty(uri.getHost())
                ? StoreServerConfig.getInstance().baseUrl() + url
                : url;
    }

    public void setPageId(String pageId) {
        // Passed along when open routes a fiction_detail URL.
        this.mPageId = pageId;
    }

    public String getPageId() {
        return mPageId;
    }

    public void setVerticalOverScrollMode(Scrollable.OverScrollMode overScrollMode) {
        mWebView.setVerticalOverScrollMode(overScrollMode);
    }
}
