/*
 * Builds and drives the main surfing home page: a root frame holds a mask view and an inflated
 * content view, and the content view's tab bar switches among three tab controllers kept in
 * subControllers. The store controller in slot 1 is created up front; the library (slot 0) and
 * personal (slot 2) controllers are created only once the app is ready. Tab clicks, deep links
 * through navigate and the launch tab all end in activateTab, which swaps the visible controller
 * and, for non-personal tabs, queues one round of startup popups. Shared flags such as currentTab,
 * signInDone, recCardShown and continueReadingShown tie those paths together. It also serves
 * search requests, repaints the tab bar background with an overlay color, and registers bookshelf
 * and account listeners while attached.
 */
package app.surfing;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlerio.core.app.BrightnessMode;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.bookshelf.LocalBookshelf;
import com.mellador.global.R;
import com.mellador.globalreader.payment.MakePurchaseActivity;
import com.mellador.globalreader.payment.billingrepo.data.CheckInBonusStatusData;
import com.mellador.globalreader.payment.billingrepo.data.CheckInDateItem;
import com.mellador.globalreader.surfing.SearchController;

import com.zalratec.util.launcher.ActivityLauncher;
import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import com.evlerio.core.diagnostic.Logger;
import app.util2.IdleCondition;
import app.util2.ThreadUtils;
import app.util2.UiThreads;
import app.core.view.BitmapUtils;
import app.core.view.ViewUtils;
import app.util3.network.DownloadPolicy;
import account.AccountInfo;
import account.AccountManager2;
import account.AccountStateListener;
import account.UserSettings;
import app.bookshelf.model.BookshelfManager;
import app.reward.popup.RewardPopupHost;
import app.analytics.stat.StatReporter;
import app.base.reader.domain.sync.SyncService;
import app.core.scope.PageTrackNode;
import app.util3.ui.ManagedStub;
import app.base.reader.ui.SurfingPanelHost;
import app.base.reader.ui.search.SearchHost;
import app.welfare.checkin.CheckInManager;
import app.store.feed.FeedService;
import app.store.firstcharge.FirstChargeDialog;
import app.store.firstcharge.FirstChargeManager;
import app.store.firstcharge.JustForYouBookDialog;
import reader.overlay.PageOverlay;
import app.ui.widget.RoundCornerDrawable;
import app.bookshelf.LibraryController;
import app.billing.remote.BillingRemoteServer;
import app.personal.PersonalView;
import app.store.BookStoreCheckInDialog;
import app.store.StoreTabController;
import app.main.ui.surfing.panel.SurfingPanel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SurfingHomeController extends ManagedStub
        implements PageOverlay,
        SurfingPanelHost,
        SearchHost,
        LocalBookshelf.BookshelfListener,
        AccountStateListener {
    public final boolean isMainHome;
    public final FrameLayout rootLayout;
    public final FrameLayout contentView;
    public final FrameLayout tabsContainer;
    public final LinearLayout tabBar;
    public final View navigateContainer;
    public final View maskView;

    /**
     * Indexed by tab position: 0 is the library, 1 is the store and 2 is the personal view. A slot
     * stays null until its controller exists, and activateTab tests for that null before deciding
     * to create the controller lazily.
     */
    public final ActivityCallbacks[] subControllers = new ActivityCallbacks[3];
    public final SurfingPanel surfingPanel;

    public final StoreTabController storeController;
    public LibraryController libraryController = null;
    public PersonalView personalController = null;

    /**
     * Stays -1 until the constructor's first selectTab call. ensureLibraryTab and
     * ensurePersonalTab read it to check that the user is still on their tab before creating a
     * controller.
     */
    public int currentTab = -1;                  // present tabView
    public boolean continueReadingPending;         // true while the startup popups are queued
    public View continueReadingView;
    public boolean continueReadingShown = false;   // true after continue reading view was shown
    public boolean recCardShown = false;
    public BookStoreCheckInDialog signInDialog;
    /**
     * Set when the check-in dialog was finished, was not needed today, or the user had already
     * checked in. Together with continueReadingShown and recCardShown, it lets activateTab skip
     * queuing startup popups.
     */
    public boolean signInDone;
    /**
     * Holds the dates built from the last successful check-in status query. The initial empty list
     * is replaced, not filled, when the query succeeds.
     */
    public ArrayList<CheckInDateItem> checkInDates = new ArrayList<>(7);
    /**
     * Defaults to 1 until a successful status query overwrites it with the server's count of days
     * already signed in.
     */
    public int checkInStreak = 1;

    public PageTrackNode tracker = new PageTrackNode("discover");

    public SurfingHomeController(FeatureHost host, boolean isMainHome) {
        super(host);

        this.isMainHome = isMainHome;

        // The mask view is added to the root before the content view. activateTab toggles its
        // visibility while a lazily created tab controller is being built.
        rootLayout = new FrameLayout(getContext());
        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.TRANSPARENT);
        maskView.setVisibility(View.INVISIBLE);
        rootLayout.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);

        contentView = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.surfing__surfing_home_content_view, rootLayout, false);
        tabsContainer = (FrameLayout) contentView.findViewById(R.id.surfing__surfing_home_content_view__tabs_view);

        navigateContainer = contentView.findViewById(R.id.surfing__surfing_navigate_view__container);
        tabBar = (LinearLayout) contentView.findViewById(R.id.surfing__surfing_navigate_view__tab);

        // Paints the initial tab bar background with a fixed overlay color. The painting happens
        // only after the bar has been measured (see updateTabBackground).
        updateTabBackground(getResources().getColor(R.color.dkcommon__7f3056_80));

        // Each tab bar child's position doubles as the tab index, so child i selects
        // subControllers[i]. A click first reports the event, then switches tabs.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportTabClick(index);
                    selectTab(index);
                }
            });
        }

        rootLayout.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only the store tab is built eagerly. It must sit in slot 1 before the selectTab call
        // below, so that choosing tab 1 finds a controller and skips the lazy-creation path.
        this.storeController = createStoreController();
        addSubController(storeController);
        subControllers[1] = storeController;
        tabsContainer.addView(storeController.getContentView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A tab resolved from the launching activity wins; -1 means none was resolved. Otherwise a
        // disabled download policy opens the library (tab 0), and an enabled one opens the store
        // (tab 1).
        int tabIndex = LaunchTabHelper.resolveTabIndex(getActivity());
        if (tabIndex != -1) {
            selectTab(tabIndex);
        } else if(!DownloadPolicy.getInstance().isEnabled()) {
            selectTab(0);
        } else {
            selectTab(1);
        }

        // The has-read-before flag is set at most once. Once the app is ready, it is set only if
        // the bookshelf reports a last-read book.
        if (!DkReaderEnv.get().getHasReadBookBefore()) {
            DkEnv.runWhenAppReady(() -> {
                if (BookshelfManager.getInstance().getLastReadBook() != null) {
                    DkReaderEnv.get().setHasReadBookBefore();
                }
            });
        }

        surfingPanel = new SurfingPanel(getContext());

        // On API 20 and later, the bottom padding follows the bottom system window inset so the
        // tab bar is not hidden behind system bars. The other three paddings are kept as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            getContentView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                    view.setPadding(
                            view.getPaddingLeft(),
                            view.getPaddingTop(),
                            view.getPaddingRight(),
                            insets.getSystemWindowInsetBottom()
                    );
                    return insets;
                }
            });
        }
    }

    /**
     * Both branches end with the result of super.onBack(). The quit-on-back setting only changes
     * which branch runs.
     */
    @Override
    public boolean onBack() {
        ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
        if (feature.isQuitOnBack()) {
            return super.onBack();
        } else if (super.onBack()) {
            return true;
        }
        return false;
    }

    /**
     * Only the first active controller found is refreshed, checked in the order library, store,
     * personal. If none is active, nothing happens.
     */
    public void refreshActiveTab() {
        if (libraryController != null && libraryController.isActive()) {
            libraryController.refresh();
        } else if (storeController != null && storeController.isActive()) {
            storeController.refreshActiveControllers();
        } else if (personalController != null && personalController.isActive()) {
            personalController.onReset();
        }
    }

    /**
     * Runs on the bar's next pre-draw so that its measured width and height are known. The overlay
     * bitmap is then built to exactly that size.
     */
    public final void updateTabBackground(final int overlayColor) {
        ViewUtils.postRunOnPreDraw(tabBar, new Runnable() {
            @Override
            public void run() {
                tabBar.setBackground(createOverlayDrawable(tabBar.getMeasuredWidth(), tabBar.getMeasuredHeight(), overlayColor));
            }
        });
    }

    public StoreTabController createStoreController() {
        return new StoreTabController(getContext());
    }

    /**
     * The server is queried only if the user has not checked in today and the dialog has not
     * already been shown today. Otherwise signInDone is set at once, so activateTab can treat the
     * check-in step as done.
     */
    public void showCheckInDialog() {
        if (!CheckInManager.INSTANCE.hasCheckedInToday() && !CheckInManager.INSTANCE.isCheckDialogShownToday()) {
            BillingRemoteServer.queryCheckInStatus(new BillingRemoteServer.Listener<CheckInBonusStatusData>() {
                @Override
                public void onFailure() {
                    // A failed query leaves signInDone false. A later activateTab pass can then
                    // queue the startup popups again.
                    signInDone = false;
                }

                @Override
                public void onSuccess(CheckInBonusStatusData result) {
                    checkInStreak = result.getAlreadySignInDays();
                    checkInDates = CheckInManager.INSTANCE.buildCheckInDates(result);
                    // The session id joins the last sign-in date and the day count. For example, 3
                    // days already signed in gives an id ending in "_3".
                    UserSettings.getInstance().setSessionId(result.getLastSignInDate() + "_" + result.getAlreadySignInDays());
                    signInDialog = BookStoreCheckInDialog.newInstance(getContext(), checkInDates, checkInStreak, tracker, () -> {
                        signInDone = true;
                    });
                    // Records today's local date as yyyy-MM-dd. This is what the shown-today check
                    // above compares against on later calls.
                    DkReaderEnv.get().setCheckDialogShowDate(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
                }
            });
        } else {
            signInDone = true;
        }
    }

    /**
     * Fills a width-by-height bitmap with the overlay color, then draws a second resource color
     * over it. The result is wrapped in a rounded-corner drawable whose radius comes from a
     * dimension resource.
     */
    public final Drawable createOverlayDrawable(int width, int height, int overlayColor) {
        Bitmap bmp = BitmapUtils.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawColor(overlayColor);
        c.drawColor(getResources().getColor(R.color.dkcommon__000000_30));

        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.dkcommon__90px);
        Drawable d = new RoundCornerDrawable(new BitmapDrawable(getResources(), bmp), cornerRadius);
        // An alpha of 242 out of 255 makes the tab bar background about 95% opaque.
        d.setAlpha(242);

        return d;
    }


    /**
     * The short form always opens a search that is not from a shortcut and has no callback.
     */
    @Override
    public void openSearch(String word, String hint, String from) {
        openSearch(word, hint, from, false, null);
    }

    public void openSearch(final String word, String hint, String from, boolean fromShortcut, final Runnable callback) {
        // A null hint becomes an empty string. The page tracker is named after the from value.
        final SearchController controller = new SearchController(getContext(), hint != null ? hint : "", new PageTrackNode(from));
        // The word is searched once the page is pushed and active, as if typed and sent.
        getContext().getFeature(ReaderFeature.class).pushPageSmoothly(controller, new Runnable() {
            @Override
            public void run() {
                // A null or empty word opens the search page without running a search. The
                // callback still runs in that case.
                if (!TextUtils.isEmpty(word)) {
                    controller.search(word);
                }
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    @Override
    public void setOverlayColor(int overlayColor) {
        updateTabBackground(overlayColor);
    }

    /**
     * Indexes follow the tab bar positions: 0 reports tab_library, 1 reports tab_discover, and any
     * other index, such as 2, falls to the default and reports tab_me.
     */
    public final void reportTabClick(int index) {
        PageTrackNode node = new PageTrackNode("main");

        switch (index) {
            case 1:
                node.click("tab_discover");
                break;
            default:
                node.click("tab_me");
                break;
            case 0:
                node.click("tab_library");
                break;
        }
    }

    /**
     * Reads the key, default_key and miref query parameters into the keyword, hint and source. A
     * missing parameter yields null, which openSearch tolerates: a null hint becomes empty and a
     * null keyword skips the search.
     */
    public final void openSearchFromUri(Uri uri) {
        String keyword = "";
        String hint = "";
        String from = "";
        try {
            keyword = uri.getQueryParameter("key");
            hint = uri.getQueryParameter("default_key");
            from = uri.getQueryParameter("miref");
        } catch (Throwable t) {
            // keep the values read so far
        }

        this.onResult(keyword, hint, from);
    }

    /**
     * Dispatches on the parsed path. Links with an empty path return false. Every recognized
     * prefix returns true, even when the sub-link turns out to be empty. Sub-links are cut from
     * the raw link after its first slash.
     */
    @Override
    public boolean navigate(String link, final Object source, final boolean animatePageTransition, final Runnable callback) {
        final Uri uri = Uri.parse(link);
        final String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // A plain search link opens the search and is reported as handled.
        if(path.equals("search")) {
            openSearchFromUri(uri);
            return true;
        }

        // For a link such as "gift/firstcharge", the action is "firstcharge" and the purchase
        // activity is launched. source must be non-null here, because its toString() becomes the
        // extra. Other gift actions are accepted but do nothing.
        if (path.startsWith("gift/")) {
            int pos = link.indexOf('/');
            if (pos >= 0 && pos < link.length() - 1) {
                String action = link.substring(pos + 1);
                if (action.startsWith("firstcharge")) {
                    Intent intent = new Intent(getActivity(), MakePurchaseActivity.class);
                    intent.putExtra("source", source.toString());
                    ActivityLauncher.launch(getActivity(), intent);
                }
            }
            return true;
        } else if (path.equals("store") || path.equals("market")) {
            dismissOverlays();
            selectTab(1);
            return true;
        } else if (path.startsWith("store/") || path.startsWith("market/")) {
            // quit-on-back is forced to true only while overlays are dismissed and the store tab
            // is selected. The saved value is then restored, so the change does not outlast this
            // step.
            ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
            if (feature != null) {
                boolean quitOnBackBackup = feature.isQuitOnBack();
                if (!quitOnBackBackup) {
                    feature.setQuitOnBack(true);
                }
                dismissOverlays();
                selectTab(1);
                feature.setQuitOnBack(quitOnBackBackup);
            } else {
                dismissOverlays();
                selectTab(1);
            }

            // For a link such as "store/search?key=a", navTarget is "search?key=a", which opens
            // the search with the query parameters of the whole link. A link such as "store/abc"
            // passes "abc" to the store controller.
            int pos = link.indexOf('/');
            if (pos >= 0 && pos < link.length() - 1) {
                String navTarget = link.substring(pos + 1);
                // This tests navTarget. Any other store link is passed to the store
                // controller, which handles it once ready.
                if (navTarget.startsWith("search")) {
                    openSearchFromUri(uri);
                } else {
                    storeController.navigate(navTarget, source, animatePageTransition, callback);
                }
            }
            return true;
        } else if (path.equals("personal")) {
            dismissOverlays();
            selectTab(2);
            return true;
        } else if (path.startsWith("personal/")) {
            // For a path of exactly "personal/", the first slash is the last character, so the
            // panel is not navigated and only the personal tab is selected.
            final Runnable navigatePanel = new Runnable() {
                @Override
                public void run() {
                    int firstSlashPos = path.indexOf('/');
                    if (firstSlashPos >= 0 && firstSlashPos < path.length() - 1) {
                        SurfingHomeController.this.surfingPanel.navigate(uri, animatePageTransition, callback);
                    }
                }
            };

            dismissOverlays();
            selectTab(2);
            navigatePanel.run();

            return true;
        } else if (path.equals("bookshelf")) {
            dismissOverlays();
            selectTab(0);
            return true;
        } else if (path.startsWith("bookshelf/")) {
            dismissOverlays();
            // The library controller may not exist yet. The sub-link is forwarded only from the
            // success callback, after activateTab has ensured the controller. For example,
            // "bookshelf/xyz" forwards "xyz".
            activateTab(0, new Runnable() {
                @Override
                public void run() {
                    int pos = link.indexOf('/');
                    if (pos >= 0 && pos < link.length() - 1) {
                        String newLink = link.substring(pos + 1);
                        libraryController.navigate(newLink, source, animatePageTransition, callback);
                    }
                }
            }, null);

            return true;
        }

        return false;
    }

    /**
     * Every activation restores system UI, screen timeout and brightness settings. The reward
     * popup, the delayed bookshelf sync and the check-in stamp happen only on the first
     * activation.
     */
    @Override
    public void onActive(boolean first) {
        ReaderFeature feature = getContext().getFeature(ReaderFeature.class);
        if (feature != null) {
            feature.updateSystemUi(true);
            feature.setScreenTimeout(0);
            feature.setScreenBrightnessMode(BrightnessMode.SYSTEM);
            feature.setKeyboardBrightnessMode(BrightnessMode.SYSTEM);
        }

        if (first) {
            if (isMainHome) {
                DkEnv.runWhenUiReady(new Runnable() {
                    private void showRewardPopup() {
                        // After a delay, a repeat-while condition syncs the bookshelf once if the
                        // page is still attached. It then returns false, so the condition does not
                        // repeat. The reward popup is shown right away and does not wait for this
                        // delay.
                        UiThreads.postToMainDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ThreadUtils.repeatWhile(new IdleCondition() {
                                    @Override
                                    public boolean shouldRepeat() {
                                        if (isAttached()) {
                                            syncBookshelf();
                                        }
                                        return false;
                                    }
                                }, ViewUtils.getDuration(4));
                            }
                        }, ViewUtils.getDuration(4));
                        RewardPopupHost.getInstance().show(getContext().getApplicationContext());
                    }

                    @Override
                    public void run() {
                        showRewardPopup();
                    }
                });
            }
            CheckInManager.saveLastCheckInStamp();
        }

        // If the user has checked in today, any check-in dialog still held is dismissed and
        // dropped. The check-in step then counts as done for the startup popup guard.
        if (CheckInManager.INSTANCE.hasCheckedInToday()) {
            if (signInDialog != null) {
                signInDialog.dismiss();
                signInDialog = null;
            }
            signInDone = true;
        }

        BillingRemoteServer.refreshFirstCharge();

    }

    @Override
    public void onPageHidden(int transition) {
        super.onPageHidden(transition);
        if (storeController != null) {
            storeController.disappear();
        }
    }

    @Override
    public void onPageShown(int transition) {
        super.onPageShown(transition);
        // Only transition 0 with the store tab active wakes the store. For a new, blocked user, it
        // may then show the check-in dialog or, failing that, the recommended-book dialog.
        if (transition == 0) {
            if (storeController != null && storeController.isActive()) {
                storeController.wakeUp();

                DkEnv.runWhenUiReady(()->{
                    if (DkEnv.get().isNewUser() && UserSettings.getInstance().isBlocked()) {
                        if (UserSettings.getInstance().isSynced()
                                && CheckInManager.INSTANCE.shouldShowCheckDialog()) {
                            showCheckInDialog();
                        } else if (FirstChargeManager.INSTANCE.shouldShowToday()) {
                            // Compared with the startup version of this dialog, the callback also
                            // sends a feed exposure event for the shown item.
                            new JustForYouBookDialog(getContext(), tracker, (item) -> {
                                recCardShown = true;
                                int today = UserSettings.currentDayLocal();
                                UserSettings.getInstance().setLevel(today);
                                FeedService.getInstance().trackEvent("rec_card_exposure", item);
                            });
                        }
                    }
                });
            }
        }
    }

    public final void syncBookshelf() {
        SyncService.getInstance().sync();
    }

    /**
     * Before the navigation container is measured, its height reads as 0. In that case the fixed
     * tab height dimension is returned instead.
     */
    @Override
    public int getPaddingBottom() {
        if (navigateContainer.getMeasuredHeight() != 0) {
            return navigateContainer.getMeasuredHeight();
        }
        return getResources().getDimensionPixelSize(R.dimen.dkcommon__surfing_tab_height);
    }

    /**
     * This is the path openSearchFromUri ends in. The miref value becomes the search page's
     * tracking source.
     */
    @Override
    public void onResult(String keyword, String hint, String miref) {
        openSearch(keyword, hint, miref, false, null);
    }

    /**
     * Posts success at once if the library controller already exists. If the app is ready, the
     * controller is created only while currentTab is still 0; otherwise failure is posted. If the
     * app is not ready, the whole check reruns once it is, so a tab switch in the meantime leads
     * to failure.
     */
    public final void ensureLibraryTab(final Runnable success, final Runnable failure) {
        if (libraryController != null) {
            UiThreads.postToMain(success);
            return;
        }

        if (DkEnv.isReady()) {
            if (currentTab == 0) {
                libraryController = new LibraryController(getContext());
                // The slot must be filled before activate. A later activateTab then finds the
                // controller and no longer takes the lazy path.
                subControllers[0] = libraryController;
                tabsContainer.addView(libraryController.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                addSubController(libraryController);

                activate(libraryController);

                UiThreads.postToMain(success);
            } else {
                UiThreads.postToMain(failure);
            }
            return;
        }

        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                ensureLibraryTab(success, failure);
            }
        });
    }

    /**
     * Mirrors ensureLibraryTab for slot 2. The personal view is created only if the app is ready
     * and currentTab is still 2 at that moment.
     */
    public final void ensurePersonalTab(final Runnable success, final Runnable failure) {
        if (personalController != null) {
            UiThreads.postToMain(success);
            return;
        }

        if (DkEnv.isReady()) {
            if (currentTab == 2) {
                personalController = new PersonalView(getContext());
                subControllers[2] = personalController;
                tabsContainer.addView(personalController.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                addSubController(personalController);

                activate(personalController);

                UiThreads.postToMain(success);
            } else {
                UiThreads.postToMain(failure);
            }
            return;
        }

        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                ensurePersonalTab(success, failure);
            }
        });
    }


    public void selectTab(int tabIndex) {
        activateTab(tabIndex, null, null);
    }

    /**
     * Out-of-range indexes are logged through the assertion and then ignored. Selecting the
     * current tab only refreshes it. Any other tab swaps controllers and, if its slot is still
     * empty, builds it lazily. success and failure are posted to the main thread rather than run
     * inline.
     */
    public final void activateTab(final int tabIndex, final Runnable success, final Runnable failure) {
        Logger.get().assertFalse(tabIndex < 0 || tabIndex > tabBar.getChildCount() - 1);
        if (tabIndex < 0 || tabIndex > tabBar.getChildCount() - 1) {
            return;
        }

        // Startup popups are queued only for tabs other than 2, and only after the welcome screen
        // is dismissed. Choosing tab 2 hides the continue-reading card instead.
        if (tabIndex != 2) {
            DkEnv.get().runWhenWelcomeDismiss(new Runnable() {
                @Override
                public void run() {

                    // currentTab is read again when the runnable runs. If the user has reached the
                    // personal tab by then, no popups are queued.
                    if(currentTab == 2) return;

                    if (continueReadingShown && recCardShown && signInDone) return;
                    // continueReadingPending stops a second queue while one is waiting. run()
                    // clears it after showStartupDialog returns.
                    if (continueReadingPending) return;
                    continueReadingPending = true;

                    DkEnv.runWhenUiReady(new Runnable() {
                        private void showContinueReading() {
                            // The card is shown at most once per controller, and its view is
                            // inflated and added to the root only once. It is bound to the
                            // library's page stat when on tab 0 (after ensuring the controller),
                            // otherwise to the store's.
                            if (continueReadingShown) return;
                            continueReadingShown = true;
                            if (continueReadingView == null) {
                                continueReadingView = LayoutInflater.from(getContext())
                                        .inflate(R.layout.surfing__continue_reading_view, rootLayout, false);
                                rootLayout.addView(continueReadingView);
                            }

                            if (currentTab == 0) {
                                ensureLibraryTab(new Runnable() {
                                    @Override
                                    public void run() {
                                        ContinueReadCard.getInstance().bindContinueReadCard(continueReadingView, libraryController.getPageStat());
                                    }
                                }, null);
                            } else {
                                ContinueReadCard.getInstance().bindContinueReadCard(continueReadingView, storeController.getPageStat());
                            }

                        }

                        // Picks at most one popup, by a fixed priority that depends on user state.
                        // A new, blocked user gets first-charge, then check-in (only when synced),
                        // then the recommended book, then the card. Other new users get check-in,
                        // then first-charge. Existing users get first-charge, then the recommended
                        // book, then check-in, then the card.
                        private void showStartupDialog() {
                            if (DkEnv.get().isNewUser()) {
                                if (UserSettings.getInstance().isBlocked()) {
                                    if (FirstChargeManager.INSTANCE.isExpiringSoon()) {
                                        showFirstChargeDialog(tracker);
                                    } else if (UserSettings.getInstance().isSynced()
                                            && CheckInManager.INSTANCE.shouldShowCheckDialog()) {
                                        showCheckInDialog();
                                    } else if (FirstChargeManager.INSTANCE.shouldShowToday()) {
                                        showJustForYouDialog(tracker);
                                    } else {
                                        showContinueReading();
                                    }
                                } else {
                                    if (CheckInManager.INSTANCE.shouldShowCheckDialog()) {
                                        showCheckInDialog();
                                    } else if (FirstChargeManager.INSTANCE.isExpiringSoon()) {
                                        showFirstChargeDialog(tracker);
                                    }
                                }
                            } else {

                                if (FirstChargeManager.INSTANCE.isExpiringSoon()) {
                                    showFirstChargeDialog(tracker);
                                } else if (FirstChargeManager.INSTANCE.shouldShowToday()) {
                                    showJustForYouDialog(tracker);
                                } else if (CheckInManager.INSTANCE.shouldShowCheckDialog()) {
                                    showCheckInDialog();
                                } else {
                                    showContinueReading();
                                }
                            }
                        }

                        // The continue-reading card follows only when the first-charge dialog's
                        // callback runs. The dialog's exposure is recorded through the sign-in
                        // count setting and reported as an event.
                        private void showFirstChargeDialog(PageTrackNode tracker) {
                            new FirstChargeDialog(getContext(), tracker, ()-> {
                                showContinueReading();
                            }).show();
                            UserSettings.getInstance().setSignInCount(UserSettings.currentDayLocal());
                            StatReporter.getInstance().reportEvent("first_top_up_float_card_exposure", "start_the_app");
                        }

                        // recCardShown is set only from the dialog's callback. Until then, the
                        // guard in activateTab can let popups be queued again.
                        private void showJustForYouDialog(PageTrackNode tracker) {
                            new JustForYouBookDialog(getContext(), tracker, (item) -> {
                                recCardShown = true;
                                int today = UserSettings.currentDayLocal();
                                UserSettings.getInstance().setLevel(today);
                            });
                        }

                        @Override
                        public void run() {
                            showStartupDialog();
                            continueReadingPending = false;
                        }
                    });
                }
            });
        } else if (continueReadingView != null){
            continueReadingView.setVisibility(View.GONE);
        }

        // Re-selecting the current tab refreshes it, leaves the tab bar state as it is and still
        // reports success.
        if (tabIndex == currentTab) {
            refreshActiveTab();
            UiThreads.postToMain(success);
            return;
        }

        // The old controller is hidden with INVISIBLE and deactivated before currentTab changes.
        // This way the hidden controller is always the one that was showing.
        if (currentTab >= 0 && currentTab < subControllers.length && subControllers[currentTab] != null) {
            subControllers[currentTab].getContentView().setVisibility(View.INVISIBLE);
            deactivate(subControllers[currentTab]);
        }
        currentTab = tabIndex;
        // Loops over subControllers.length, not the child count, so the tab bar must have at least
        // three children. Only the new tab's controller is shown, scrolled to the top and
        // activated.
        for (int i = 0; i < subControllers.length; ++i) {
            tabBar.getChildAt(i).setSelected(i == currentTab);

            ActivityCallbacks controller = subControllers[i];
            if (controller != null && i == currentTab) {
                controller.getContentView().setVisibility(View.VISIBLE);
                controller.getContentView().scrollTo(0, 0);
                activate(controller);
            }
        }

        if (subControllers[currentTab] == null) {
            // the tab's controller is created lazily; the mask covers the content until then
            final Runnable onTabCreated = new Runnable() {
                @Override
                public void run() {
                    maskView.setVisibility(View.INVISIBLE);
                    UiThreads.postToMain(success);
                }
            };

            // Only tabs 0 and 2 can have an empty slot, because slot 1 is filled in the
            // constructor. On success, the mask is hidden before the caller's success is posted.
            // On failure, the mask is left visible.
            maskView.setVisibility(View.VISIBLE);
            switch (currentTab) {
                case 0:
                    ensureLibraryTab(onTabCreated, failure);
                    break;
                case 2:
                    ensurePersonalTab(onTabCreated, failure);
                    break;
            }
        } else {
            maskView.setVisibility(View.INVISIBLE);
            UiThreads.postToMain(success);
        }

        return;
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the tab bar's space in the layout, so the content below does not shift.
        tabBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        tabBar.setVisibility(View.VISIBLE);
    }

    /**
     * A changed account, like a login below, triggers a refresh of the first-charge state.
     */
    @Override
    public void onAccountChanged(AccountInfo account) {
        BillingRemoteServer.refreshFirstCharge();
    }

    @Override
    public void onBookshelfUpdated() {
    }

    @Override
    public void onAccountLoggedIn(AccountInfo account) {
        BillingRemoteServer.refreshFirstCharge();
    }

    /**
     * Listeners are registered only once the app is ready. Removal on detach is deferred the same
     * way, so the two stay in the same order.
     */
    @Override
    public void onAttachToStub() {
        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                BookshelfManager.getInstance().addListener(SurfingHomeController.this);
                AccountManager2.getInstance().addStateListener(SurfingHomeController.this);
            }
        });
    }

    @Override
    public void onDetachFromStub() {
        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                BookshelfManager.getInstance().removeListener(SurfingHomeController.this);
                AccountManager2.getInstance().removeStateListener(SurfingHomeController.this);
            }
        });
    }

    /**
     * The old and new colors are blended in ARGB space, and the bitmap is rebuilt at the bar's
     * measured size on every frame. The tab current at the start is captured, and the animation
     * cancels itself on the first frame after the tab changes.
     */
    @Override
    public void animateOverlayColor(final int overlayColorFrom, final int overlayColorTo, final int duration) {
        ViewUtils.postRunOnPreDraw(tabBar, new Runnable() {
            @Override
            public void run() {
                final int width = tabBar.getMeasuredWidth();
                final int height = tabBar.getMeasuredHeight();
                ValueAnimator animator = ValueAnimator.ofArgb(overlayColorFrom, overlayColorTo);
                final int currentTab = SurfingHomeController.this.currentTab;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (SurfingHomeController.this.currentTab != currentTab) {
                            animator.cancel();
                            return;
                        }
                        final int overlayColor = (Integer) animation.getAnimatedValue();
                        Drawable d = createOverlayDrawable(width, height, overlayColor);
                        tabBar.setBackground(d);
                    }
                });
                animator.setDuration(duration);
                animator.start();
            }
        });
    }
}
