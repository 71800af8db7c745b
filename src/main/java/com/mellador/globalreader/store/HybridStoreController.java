/*
 * Shows one store tab as a web page inside a scrollable page. The web controller is built only
 * when the tab is first activated, placed in a full-size FrameLayout and pointed at the store URL
 * with the tab's content id. createWebPage builds the controller with hooks for overlay padding
 * and colour, refresh, touch handoff and load timing, and setupWebPage must follow it to wire
 * scrolling, add the view, activate it and load. createTime, pageStartTime and pageFinishTime,
 * each zero until first set, decide when the launch record, the loading events and the exposure
 * report fire.
 */
package com.mellador.globalreader.store;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.core.content.res.ResourcesCompat;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.general.web.WebPageController;
import com.evlerio.reader.ui.store.StoreTabData;
import com.mellador.global.R;

import app.analytics.AppLaunchState;
import app.analytics.stat.StatReporter;
import app.net.request.StoreServerConfig;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import reader.overlay.PageOverlay;
import app.store.feed.ScrollablePage;
import app.context.weak.FeatureHost;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.core.diagnostic.RecordFiller;
import app.util2.UiThreads;
import app.core.view.WebViewWrapper;

public abstract class HybridStoreController extends ScrollablePage {

    @NonNull
    public final StoreTabData tabData;
    @NonNull
    public final PageTrackNode pageTrackNode;
    public FrameLayout container;
    public WebPageController webPageController = null;
    /**
     * Each timestamp is in epoch milliseconds, and zero means "not yet". createTime and
     * pageStartTime are set at most once; pageFinishTime is set once after a start has been seen.
     */
    public long createTime = 0;
    public long pageStartTime = 0;
    public long pageFinishTime = 0;
    /**
     * Read and then cleared at the end of onActive; when it is set, the next non-first activation
     * refreshes the page.
     */
    public volatile boolean needsRefresh = false;

    public HybridStoreController(@NonNull FeatureHost host, @NonNull StoreTabData tabData, @NonNull PageTrackNode pageTrackNode, ScrollListener scrollListener) {
        super(host, scrollListener);
        this.tabData = tabData;
        this.pageTrackNode = pageTrackNode;

        // Only the empty container exists after construction; the web controller is added to it
        // later by setupWebPage.
        container = createContainer();
        setContentView(container);
    }

    public String getTabTitle() {
        return tabData.tabTitle;
    }

    public String buildUrl(){
        // The query is appended with '?', so the store URL is expected to carry no query of its
        // own; e.g. contentId 42 gives storeUrl() + "?contentId=42".
        String urlParams = "?contentId=" + tabData.contentId;
        return StoreServerConfig.getInstance().storeUrl() + urlParams;
    }

    public int getBackgroundColor() {
        // Before the web page exists, the default store colour resource stands in for the page's
        // own colour.
        return this.webPageController == null ? this.getResources().getColor(R.color.dkcommon__1e1d27) : this.webPageController.getBackgroundColor();
    }

    public FrameLayout createContainer() {
        FrameLayout container = new FrameLayout(this.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setBackgroundColor(Color.TRANSPARENT);
        return container;
    }

    public final void createWebPage() {
        // Records the launch state if the page has not finished loading within 10 seconds.
        UiThreads.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageFinishTime != 0) {
                    return;
                }
                Logger.getInstance().updateRecord(new RecordFiller<AppLaunchState>() {
                    @Override
                    public void fillRecord(AppLaunchState record) {
                        record.setFinishTab(getTabTitle());
                        StatReporter.getInstance().reportAppStart(record);
                    }
                });
            }
        }, 10000);
        // Each call replaces the controller reference and also posts a fresh ten-second launch
        // check.
        this.webPageController = new WebPageController(this.getContext()) {
            private long mStartLoadingTime = 0;

            @Override
            public int getWebPaddingBottom() {
                PageOverlay pageOverlay = getContext().getFeature(PageOverlay.class);
                // Uses the overlay's bottom padding when the host provides a PageOverlay feature,
                // and otherwise the controller's default.
                return pageOverlay == null ? super.getWebPaddingBottom() : pageOverlay.getPaddingBottom();
            }

            @Override
            public void finishRefresh() {
                // The pull refresh is only completed once both the native page load and the
                // JavaScript-side loading flag are done; then the subclass hook runs.
                if (!this.webPageLoading() && this.mJsPageLoading.holdsValue(false)) {
                    this.mSmartRefreshLayout.finishRefresh();
                    HybridStoreController.this.finishRefresh();
                }
            }

            @Override
            public void takeOverTouchEvents(boolean takeOver) {
                HybridStoreController.this.takeOverTouchEvents(takeOver);
            }

            @Override
            public void onPageStarted(WebViewWrapper view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // pageStartTime is taken only on the first page start after createTime is set,
                // while mStartLoadingTime is refreshed on every start.
                if (HybridStoreController.this.createTime > 0 && pageStartTime == 0) {
                    pageStartTime = System.currentTimeMillis();
                }
                mStartLoadingTime = System.currentTimeMillis();
                // Marks the JavaScript side as loading, so finishRefresh waits until that flag
                // holds false again.
                mJsPageLoading.setValue(true);
            }

            @Override
            public void onPageFinished(WebViewWrapper view, String url) {
                super.onPageFinished(view, url);
                // A load error is reported with its error code, but the launch record below is
                // still filled and reported either way.
                if (checkPageError()) {
                    StatReporter.getInstance().reportParams("store_loading_result", "fail", "fail_reason", "error_code:" + getLoadingError());
                }
                Logger.getInstance().updateRecord(new RecordFiller<AppLaunchState>() {
                    @Override
                    public void fillRecord(AppLaunchState record) {
                        record.setFinishTab(getTabTitle());
                        StatReporter.getInstance().reportAppStart(record);
                    }
                });
            }

            @Override
            public void webPageLoading(boolean loading) {
                // Repeated calls with an unchanged state return early, so the timing and events
                // below run once per transition.
                if (this.webPageLoading() == loading) {
                    return;
                }

                super.webPageLoading(loading);
                if (!isLoading()) {
                    // The first stop after a recorded start sets pageFinishTime, which also
                    // cancels the ten-second fallback; the exposure is reported only if the tab is
                    // active.
                    if (HybridStoreController.this.pageStartTime > 0 && HybridStoreController.this.pageFinishTime == 0) {
                        HybridStoreController.this.pageFinishTime = System.currentTimeMillis();
                        if (HybridStoreController.this.isActive()) {
                            reportExposure();
                        }
                        DkEnv.setReadyToSee();
                    }

                    if (!isLoading()) {
                        StatEvent statEvent = new StatEvent("discover_loading");
                        // Elapsed time since the latest page start, e.g. a start at 1000 and a
                        // stop at 3500 give a loading_time of 2500.
                        statEvent.addEventParam("loading_time", (System.currentTimeMillis() - mStartLoadingTime));
                        StatReporter.getInstance().reportEvent(statEvent);

                        Logger.getInstance().updateRecord(new RecordFiller<AppLaunchState>() {
                            @Override
                            public void fillRecord(AppLaunchState record) {
                                record.setFinishTab(getTabTitle());
                                StatReporter.getInstance().reportAppStart(record);
                            }
                        });
                    }
                }
            }

            @Override
            public void setBackground(int alphaColor, Drawable background) {
                super.setBackground(alphaColor, background);
                // The default store background color is passed on as a different color.
                if (getResources().getColor(R.color.dkcommon__1e1d27) == alphaColor) {
                    alphaColor = Color.parseColor("#af4a7f");
                }
                PageOverlay pageOverlay = getContext().getFeature(PageOverlay.class);
                // The overlay colour is only pushed while this tab is active and the host has a
                // PageOverlay.
                if (isActive() && pageOverlay != null) {
                    pageOverlay.setOverlayColor(alphaColor);
                }
            }

            @Override
            public void setBackgroundColor(int background) {
                super.setBackgroundColor(background);
                if (isActive()) {
                    // The subclass receives the current web scroll offset with the new colour, but
                    // only while this tab is active.
                    HybridStoreController.this.onBackgroundColorChanged(this.getWebScrollOffset(), background);
                }
            }

            @Override
            public boolean onPullDownRefresh() {
                StatEvent statEvent = new StatEvent("refresh_discover");
                // The refresh event is sent before the superclass handles the pull.
                StatTracker.getInstance().sendEvent(statEvent);
                return super.onPullDownRefresh();
            }
        };
    }

    public void setupWebPage() {
        // A new listener, with lastViewportTop back at 0, is attached on each setup, so after
        // recreation the first dy equals the viewport top.
        this.webPageController.addOnScrollListener(new Scrollable.ScrollStateListener() {
            private int lastViewportTop = 0;

            @Override
            public void onScrollStateChanged(Scrollable target, Scrollable.ScrollState oldState, Scrollable.ScrollState newState) {
                HybridStoreController.this.dispatchScrollState(target, newState);
            }

            @Override
            public void onScrollBoundaryChanged(Scrollable target, boolean bottom) {
                HybridStoreController.this.scrollOffset = target.getViewportBounds().top;
                // dy is the change in viewport top since the last boundary event, e.g. from 100 to
                // 340 gives scrollOffset 340 and dy 240.
                int dy = HybridStoreController.this.scrollOffset - this.lastViewportTop;
                this.lastViewportTop = HybridStoreController.this.scrollOffset;
                HybridStoreController.this.dispatchScroll(target, HybridStoreController.this.scrollOffset, dy);
            }
        });
        this.webPageController.setPageTrackNode(this.pageTrackNode);
        this.webPageController.setHeaderPadding(this.getHeaderPadding());
        // Passing the default colour here lets the setBackground override swap it before it
        // reaches the overlay.
        this.webPageController.setBackground(this.getResources().getColor(R.color.dkcommon__1e1d27), ResourcesCompat.getDrawable(this.getResources(), R.drawable.store__shared_default_bg, null));
        this.webPageController.setBottomShadowViewVisibility(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.container.addView(this.webPageController.getContentView(), lp);
        // The controller is added as a sub-controller and activated before the URL is loaded in
        // initPage.
        this.addSubController(this.webPageController);
        this.activate(this.webPageController);
        initPage();

        // createTime is set once, after the first load is requested, and keeps its value across
        // recreations.
        if (this.createTime == 0) {
            this.createTime = System.currentTimeMillis();
        }
    }

    public void initPage() {
        this.setLoadingStyle(2);
        this.webPageController.setHasTitle(false);
        this.webPageController.setPageId(this.tabData.contentId);
        // The page id and loading style must be set before the URL is loaded.
        loadPageUrl();
    }

    public void loadPageUrl() {
        this.webPageController.loadUrl(buildUrl());
    }

    public void reportExposure() {
        // The 800 ms delay and the second isActive check mean a tab left within that time reports
        // no exposure.
        UiThreads.postToMainDelayed(() -> {
            if (!HybridStoreController.this.isActive()) {
                return;
            }

            StatEvent statEvent = new StatEvent("discover_exposure");
            statEvent.addEventParam("discover_tab", HybridStoreController.this.getTabTitle());
            StatReporter.getInstance().reportEvent(statEvent);

            statEvent = new StatEvent("effectively_active");
            statEvent.addEventParam("page_name", HybridStoreController.this.pageTrackNode.getPageName());
            StatReporter.getInstance().reportEvent(statEvent);
        }, 800L);
    }

    public void recreateWebPage() {
        if (this.webPageController == null) {
            this.createWebPage();
            return;
        }

        // Tears down in the reverse order of setupWebPage; callers must call setupWebPage
        // afterwards to add and load the new controller.
        this.deactivate(this.webPageController);
        this.removeSubController(this.webPageController);
        this.container.removeView(this.webPageController.getContentView());
        this.createWebPage();
    }

    @Override
    public void disappear() {
        if (this.webPageController != null) {
            this.webPageController.disappear();
        }
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        StatReporter.getInstance().reportSignInButtonExposure(this.pageTrackNode.getPageName());
        if (first) {
            // The launch record is started with this tab as its start tab only on first
            // activation; later updates fill in the finish tab.
            Logger.getInstance().startRecord(new RecordFiller<AppLaunchState>() {
                @Override
                public void fillRecord(AppLaunchState record) {
                    record.setStartTab(getTabTitle());
                }
            });

            // On first activation the page is built, or rebuilt if destroyed; an existing live
            // controller is left as it is.
            if (this.webPageController == null) {
                this.createWebPage();
                this.setupWebPage();
            } else if (this.webPageController.isDestoryed()) {
                this.recreateWebPage();
                this.setupWebPage();
            }
        } else {
            if (this.webPageController.isDestoryed()) {
                this.recreateWebPage();
                this.setupWebPage();
            } else {
                // On later activations a pending refresh is applied and the exposure is reported
                // again, but only once the page has finished loading at least once.
                if (this.needsRefresh && this.webPageController != null) {
                    this.webPageController.refresh();
                }

                if (this.pageFinishTime > 0) {
                    reportExposure();
                }
            }
        }

        // The flag is cleared on every activation, including those that recreate the page instead
        // of refreshing it.
        this.needsRefresh = false;
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
    }


    public void setLoadingStyle(int style) {
        // This does nothing until the web controller exists; initPage calls it after setupWebPage
        // has created the controller.
        if (this.webPageController != null) {
            this.webPageController.setLoadingStyle(style);
        }
    }

    @Override
    public void wakeUp() {
        if (this.webPageController != null) {
            this.webPageController.wakeUp();
        }
    }

    @Override
    public void resetAndLoad() {

        if (this.webPageController != null) {
            // The refresh runs from the completion callback, so it starts only after the smooth
            // scroll to the top.
            this.webPageController.backToTopSmoothly(new Runnable() {
                @Override
                public void run() {
                    HybridStoreController.this.webPageController.refresh();
                }
            }, null);
        }
    }

    /**
     * Called after both loading flags settle in the controller's finishRefresh; it does nothing
     * unless a subclass overrides it.
     */
    public void finishRefresh() {
    }

    /**
     * Used as the web page's header padding during setupWebPage.
     */
    public abstract int getHeaderPadding();

    /**
     * Called with the web scroll offset and the new colour whenever the page colour changes while
     * the tab is active.
     */
    public abstract void onBackgroundColorChanged(int scrollOffset, int color);

    /**
     * Receives every touch takeover request forwarded from the web controller.
     */
    public abstract void takeOverTouchEvents(boolean takeOver);
}
