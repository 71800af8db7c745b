/*
 * Drives reading of an EPUB book page by page: each bound page's missing resources are loaded
 * through the book, and each result lands in shared sets that a later idle pass turns into a
 * redraw or a relayout. A load goes from onPageBound to loadPageResources to loadResources, whose
 * RecommendCallback sorts result codes into selectedResources or chapterIndexMap and then, when
 * idle, runs flushPendingRedraw before handing the map to the caller's callback. onPageTurn reuses
 * that return path to prefetch up to two following chapters one at a time through pendingLoad.
 * checkLastChapter, isChapterPurchased and isChapterFree in ReadingCallbacks all build on
 * checkChapterPurchased. Listeners added in onAttachToStub are removed in onDetachFromStub, which
 * also cancels outstanding loads.
 */
package app.reader.curl;

import app.core.feature.book.render.RenderConfig;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.common.ui.CommonUi;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;
import com.evlerio.reader.domain.bookshelf.LocalBookshelf;
import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;
import com.evlerio.reader.domain.cloud.UserPurchasedFictionsManager;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.document.epub.EpubResourceType;
import com.evlerio.reader.domain.statistics.dailystats.StatFinishReadingEvent;
import com.evlerio.reader.domain.store.ChapterPurchaseResult;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.CollectionRewardHelper;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.reading.ReadingOrientation;
import com.evlerio.reader.ui.reading.ReadingPrefs;
import com.evlerio.reader.ui.reading.ReadingTheme;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.SimDetailBookItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.readerbase.R;

import account.AccountInfo;
import account.AccountStateListener;
import account.AccountManager;
import account.AccountManager2;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.PageDocumentHolder;
import app.bookshelf.model.DrmInfo;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.FictionBook;
import app.bookshelf.model.SerialBook;
import app.image.render.Document2;
import app.image.render.Position;
import app.image.render.PageLayoutInfo;
import app.image.render.ContentSource;
import app.image.render.RangeSpan;
import app.reader.curl.ReadingPageView;
import app.image.render.Chapter;
import app.epub.render.BaseKey;
import app.epub.render.ByteMatrixKey;
import app.epub.render.ChapterState;
import app.epub.render.EpubPosition;
import app.epub.render.EpubDocument;
import app.epub.render.FictionDocument;
import app.epub.render.LayoutCallback;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.epub.render.PageOptions;
import app.reward.popup.DelegatingPopupListener;
import app.analytics.stat.StatReporter;
import app.reader.payment.PaymentStore;
import app.reader.payment.FictionManager;
import app.quit.AddShelfTask;
import app.quit.WaitUnlockRightController;
import app.quit.QuitRecommendPresenter;
import app.quit.QuitTask;
import app.quit.QuitTaskPresenter;
import app.quit.QuitTaskQueue;
import app.ui.widget.MessageToast;
import app.ui.widget.UiHelper;
import app.util3.network.DownloadPolicy;
import app.task.callback.NoOpCallback;
import app.task.callback.TaskCallback;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.context.weak.ActivityChecks;
import app.context.weak.FeatureHost;
import app.util2.OptionalValue;
import app.util2.ValueCallback2;
import app.util2.UiThreads;
import app.util.collect.Predicate;
import app.util.CancelableRunnable;
import f.d.a.dialog.CenterDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Reading fragment for EPUB fiction. It prefetches chapters and resources, tracks their load
 * results until pages are redrawn, and reacts to purchase, account and wait-to-unlock changes.
 * A local EPUB file (a plain ReadingBook) reads here too; the parts for serials cast book to
 * FictionBook.
 */
public class ReadingPagesFragment extends ReaderPageBase implements LayoutCallback, AccountStateListener, FictionManager.Listener {

    /**
     * Taken once at construction and returned by isFreeReadingMode, whereas isBookFree reads the
     * limited-free status again on each call, so the two can disagree once the free period ends
     * while the book is open.
     */
    public final boolean freeReading;
    public final CollectionRewardHelper collectionReward;
    /**
     * loadPageResources skips any resource in this set, and RecommendCallback removes each
     * resource as soon as its result arrives.
     */
    public final HashSet<ChapterState> pendingChapters = new HashSet<>();
    /**
     * Holds, per resource, the first load result code other than 0, 1 and -1; getResourceIndex
     * reads it (0 when absent), loadPageResources does not request such a resource again, and
     * reloadPages empties it and loads its keys again.
     */
    public final HashMap<ChapterState, Integer> chapterIndexMap = new HashMap<>();
    /**
     * Resources whose load returned 0 or 1; flushPendingRedraw checks the showing page against
     * them and then empties the set.
     */
    public final HashSet<ChapterState> selectedResources = new HashSet<>();
    /**
     * Futures of the loads started by loadResources; finished ones are pruned at each new load,
     * and onDetachFromStub cancels all that remain.
     */
    public final LinkedList<Future<?>> pendingFutures = new LinkedList<>();
    /**
     * Chapter resources waiting to be prefetched, filled by onPageTurn and drained one per load by
     * the pendingLoad chain; a selection change or a detach empties it.
     */
    public final LinkedList<ChapterState> queuedChapters = new LinkedList<>();
    /**
     * The callback now draining queuedChapters, or null when no chain runs; onPageTurn starts a
     * chain only while it is null, so at most one prefetch chain is current.
     */
    public ValueCallback2<Map<ChapterState, Integer>> pendingLoad = null;
    /**
     * Chapter index to chapter-end recommendations; loadRecommendFor stores an empty list while a
     * fetch is in flight so the same chapter is not fetched twice.
     */
    public final HashMap<Long, List<FictionItem>> recommendCache = new HashMap<>();
    /**
     * Chapter index to the number of reward pages after the chapter's text, changed by
     * seekToOffset and copied into each new layout config by applyLayoutConfig.
     */
    public final LinkedHashMap<Long, Integer> pageRewardCounts = new LinkedHashMap<>();
    /**
     * Set once a finish event is sent; onPageFinished then sends no more for this fragment.
     */
    public boolean finishReported = false;
    /**
     * True from the moment a wait-to-unlock toast is added until the delayed task removes it 3000
     * ms later; a second toast is refused meanwhile.
     */
    public boolean unlockToastShowing = false;
    /**
     * When the book began to open; onReadingOpen reports the time it took.
     */
    public final long openStartTime = System.currentTimeMillis();
    /**
     * Similar books in full rows of 4, refilled by loadQuitRecommendations and passed to the quit
     * recommendation task; a copy-on-write list lets a reader iterate a snapshot while
     * fillRecommendItems clears and refills it.
     */
    public final CopyOnWriteArrayList<FictionItem> recommendItems = new CopyOnWriteArrayList<>();
    /**
     * Quit recommendations in full rows of 3, filled and passed on the same way as recommendItems.
     */
    public final CopyOnWriteArrayList<FictionItem> quitRecommendItems = new CopyOnWriteArrayList<>();

    public ReadingPagesFragment(FeatureHost featureHost, ReadingBook book, RenderConfig renderConfig) {
        super(featureHost, book, renderConfig);
        // bookType and limitType keep the values seen when the fragment was built;
        // onPurchaseChanged compares them with the book's later values to decide what to reload.
        bookType = book.getBookType();
        limitType = book.getLimitType();
        freeReading = book.getLimitedFreeStatus().isFree();

        // Bound to this book's uuid; syncCollectionReward reloads its chapters at every loading
        // start.
        collectionReward = new CollectionRewardHelper(getContext(), book.getBookUuid());
    }

    /**
     * These static getters let RecommendCallback reach the fragment's collections; each returns
     * the live field, so changes made through it change the fragment's state.
     */
    public static HashSet<ChapterState> getPendingChapters(ReadingPagesFragment fragment) {
        return fragment.pendingChapters;
    }

    public static HashSet<ChapterState> getSelectedResources(ReadingPagesFragment fragment) {
        return fragment.selectedResources;
    }

    public static HashMap<ChapterState, Integer> getChapterIndexMap(ReadingPagesFragment fragment) {
        return fragment.chapterIndexMap;
    }

    @Override
    public BaseCallbacks createCallbacks() {
        return new ReadingCallbacks();
    }

    @Override
    public ReaderPanelHost createPanelHost() {
        return new ReaderPanelHost(getContext(), this);
    }

    /**
     * Builds a fresh config and passes it through applyLayoutConfig, so the per-chapter reward
     * counts are part of every config made here, including the one seekToOffset lays out again.
     */
    @Override
    public LayoutConfig createLayoutConfig() {
        LayoutConfig config = new LayoutConfig();
        applyLayoutConfig(config);
        return config;
    }

    /**
     * Copies per-chapter reward counts into the layout. seekToOffset rebuilds the config through
     * here, which is how a changed count reaches the layout.
     */
    @Override
    public void applyLayoutConfig(LayoutConfig config) {
        super.applyLayoutConfig(config);

        // A count set back to 0 is still copied as 0, and each entry overwrites whatever the base
        // class put for that chapter.
        for (long chapterIndex : pageRewardCounts.keySet()) {
            config.chapterRewards.put(chapterIndex, pageRewardCounts.get(chapterIndex));
        }
    }

    @Override
    public PageLayoutInfo createPageLayoutInfo() {
        PageOptions options = new PageOptions();
        applyPageLayout(options);
        return options;
    }

    /**
     * On a large screen or in vertical scrolling the page shows a pages-left label with the
     * localized text.
     */
    @Override
    public void applyPageLayout(PageLayoutInfo info) {
        super.applyPageLayout(info);
        // The cast holds for the PageOptions made by createPageLayoutInfo; any other
        // PageLayoutInfo passed here would throw ClassCastException.
        PageOptions options = (PageOptions) info;

        if (CommonUi.isLargeScreen(getContext()) || callbacks.isVerticalScroll()) {
            options.pagesLeftText = getResources().getString(R.string.reading__shared__pages_left);
            options.showPagesLeft = true;
        }
    }

    /** A serial's page shows its pay page, or its chapter end, over the page. */
    @Override
    public DecorFrameView createPageDecor(Context context) {
        return book instanceof SerialBook ? new PaidChapterView(context) : null;
    }

    @Override
    public MenuPanelBase createMenuPanel() {
        return new ReadingMenuPanel(getContext(), callbacks, panelHost);
    }

    /** The book opens its document (FictionBook: the chapter files); it is laid out here. */
    @Override
    public Document2 createDocument(LayoutConfig config, PageLayoutInfo layoutInfo) throws Exception {
        // The base class is expected to open an EpubDocument; the layout is applied to it before
        // it is returned.
        EpubDocument opened = (EpubDocument) super.createDocument(config, layoutInfo);
        opened.setLayout(config, layoutInfo);
        return opened;
    }

    @Override
    public ImageDrawable createPageDrawable(ContentSource page) {
        return getChapterManager().createPageDrawable(page, tiles, null);
    }

    /** The saved reading position, or the document's start. */
    @Override
    public ContentSource getSavedPage() {
        // With no saved holder or no position JSON, the page opens at the chapter manager's
        // current anchor instead of a stored EpubPosition.
        PageDocumentHolder holder = book.getReadingPosition();
        JSONObject position = holder == null ? null : holder.positionJson;
        return document.getContentSource(position == null ? getChapterManager().getCurrentAnchor() : EpubPosition.fromJson(position));
    }

    public final EpubDocument getChapterManager() {
        return (EpubDocument) document;
    }

    public RangeSpan getTocItemRange(Chapter item) {
        return document.getContentSource(item.getRange());
    }

    /**
     * The range is not used to narrow the count: the answer is always the whole document's chapter
     * count.
     */
    public long getTotalChapters(RangeSpan range) {
        return ((EpubDocument) document).getChapterCount();
    }

    @Override
    public void onStartReading() {
        super.onStartReading();

        // Resets the shared popup listener for this reading session, and updateBackground then
        // gives it the current page background.
        DelegatingPopupListener.get().reset(false, true);

        updateBackground();
    }

    @Override
    public void onDocumentReady(PageDocumentHolder doc) {
        // With no anchor to restore, a store book packaged as EPUB_OPF opens at the document's
        // current anchor before the base class handles the ready document.
        if (restoreAnchor == null) {
            if (book.isStoreBook() && book.getBookPackageType() == BookPackageType.EPUB_OPF) {
                showPage(document.getContentSource(getChapterManager().getCurrentAnchor()));
            }
        }

        // Registered here and removed in onDetach, so bookshelf changes reach onBookChanged only
        // while a document is open.
        BookshelfManager.get().addListener((ReadingCallbacks) callbacks);

        super.onDocumentReady(doc);

        // Reports the time elapsed since the fragment was built; for example, openStartTime 1000
        // and now 3500 report 2500 ms.
        StatReporter.get().reportBookOpenTime(book, System.currentTimeMillis() - openStartTime);
    }

    @Override
    public void onReadingPause() {
        super.onReadingPause();

        // Clears the payment store's binding when reading pauses; onActive clears it again when
        // the fragment comes back.
        PaymentStore.getInstance3().bind(null);

        // The similar and quit recommendation lists are handed to the quit flow by startTaskQueue.
        loadQuitRecommendations();
    }

    @Override
    public void onDetach() {
        BookshelfManager.get().removeListener((ReadingCallbacks) callbacks);
        super.onDetach();
    }

    @Override
    public void updateOrientation() {
        // Nothing is changed once the activity is gone.
        Activity activity = getActivity();
        if (!ActivityChecks.isAlive(activity)) {
            return;
        }

        // Outside HD builds the screen is portrait unless landscape is allowed and the reading
        // prefs ask for it; HD builds let the user's rotation decide.
        if (!DkReaderEnv.get().forHd()) {
            if (allowsLandscape()) {
                if (readingPrefs.getOrientation() == ReadingOrientation.LANDSCAPE) {
                    UiHelper.setScreenOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    return;
                }
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    @Override
    public boolean flushPendingRedraw() {
        // The base redraw wins: when it has done the work, the selected resources stay in the set
        // for a later call.
        if (super.flushPendingRedraw()) {
            return true;
        }

        if (callbacks.getDocument() == null) {
            return false;
        }
        // Once past these checks the set is always emptied below, so each loaded resource is acted
        // on at most once.
        if (selectedResources.isEmpty()) {
            return false;
        }

        boolean needsRelayout = false;
        // Only the page view now showing is checked against the loaded resources.
        View[] views = {panelHost.getShowingPageView()};

        if (!selectedResources.isEmpty()) {
            for (ChapterState resource : selectedResources) {
                EpubResourceType type = resource.getInfo().type;
                for (int index = 0; index < views.length; index++) {
                    PageView pageView = (PageView) views[index];
                    ImageDrawable drawable = pageView.getPageDrawable();
                    // Only a drawable still waiting on the resource reacts: for example, an IMAGE
                    // resource gets new page options on the drawable, while a FONT, TEXT or STRUCT
                    // resource changes the text layout and forces a relayout.
                    if (drawable.getLoadingResources().contains(resource)) {
                        panelHost.invalidate();

                        if (type != EpubResourceType.TEXT && type != EpubResourceType.FONT && type != EpubResourceType.STRUCT) {
                            drawable.setOptions(document.getPageLayoutInfo());
                        } else {
                            needsRelayout = true;
                        }
                    }
                }
            }
        }
        selectedResources.clear();

        // A relayout reloads the chapter manager and refreshes the current pages, and is the only
        // case that returns true.
        if (needsRelayout) {
            getChapterManager().reload(null);
            refreshCurrentPages(true);

            return true;
        }

        return false;
    }

    @Override
    public void onActive(boolean firstTime) {
        super.onActive(firstTime);

        // The first activation is skipped; on each later return the payment store's binding is
        // cleared as in onReadingPause.
        if (!firstTime) {
            PaymentStore.getInstance3().bind(null);
        }
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();

        // Each registration here is undone in onDetachFromStub in the same order.
        AccountManager.getInstance().addStateListener(this);

        FictionManager.sWrapper.get().addListener(this);

        // The pages opened over the reader (the problem report) find the book and chapter read.
        getContext().addFeature(callbacks);
    }

    @Override
    public boolean onBack() {
        return super.onBack();
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();

        // cancel(true) stops running loads; emptying the futures list and the prefetch queue keeps
        // a detached fragment from starting more chapter loads from that queue.
        for (Future<?> future : pendingFutures) {
            future.cancel(true);
        }
        pendingFutures.clear();
        queuedChapters.clear();

        AccountManager.getInstance().removeStateListener(this);

        FictionManager.sWrapper.get().removeListener(this);

        getContext().removeFeature(callbacks);
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();

        // Refreshes the account's purchased chapters of this book; on success
        // refreshPurchaseFilter prunes the book's chapters still set to be bought, and an error is
        // ignored.
        UserPurchasedFictionsManager.get().refreshPurchasedChapters(book.getBookUuid(),
                new TaskCallback<DkCloudPurchasedFiction>() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onSuccess(DkCloudPurchasedFiction dkCloudPurchasedFiction) {
                        refreshPurchaseFilter();
                    }
                });

        // The wait-to-unlock records are refreshed after the login attempt whether it succeeds or
        // fails.
        if (callbacks.supportWaitToUnlock()) {
            FictionManager.sWrapper.get().ensureLoggedIn(false, new TaskCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    refreshWaitToUnlock(book);
                }

                @Override
                public void onError(int code, String message) {
                    refreshWaitToUnlock(book);
                }
            });
        }

        onFreeLeftToast();
        syncCollectionReward();
    }

    public final void syncCollectionReward() {
        collectionReward.reloadChapters(book.getBookUuid());
    }

    /**
     * Shows how much limited-free time a serial has left; for example, 5400000 ms left passes the
     * 1000 ms threshold and is formatted into the toast pattern, while 500 ms left shows nothing.
     */
    public final void onFreeLeftToast() {
        ReadingBook book = this.book;
        if (book instanceof SerialBook) {
            SerialBook serialBook = (SerialBook) book;
            LimitedFreeStatus status = serialBook.getLimitedFreeStatus();
            if (status.isFree()) {
                long timeLeft = status.getRemainingTime();
                if (timeLeft >= 1000) {
                    String message = UiHelper.formatDuration(getContext(), timeLeft, R.string.reading__toast_free_left_patten);

                    MessageToast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onStartTurnPage(PageView page) {
        super.onStartTurnPage(page);

        // A store book records the start of each page turn as its last reading date.
        if (book.isStoreBook()) {
            book.setLastReadingDate(System.currentTimeMillis());
        }
    }

    @Override
    public void onSelectionChanged(PageView oldPage, PageView newPage) {
        super.onSelectionChanged(oldPage, newPage);

        // A new selection drops the prefetch queue; the next onPageTurn refills it from the new
        // page's chapter.
        queuedChapters.clear();
    }

    @Override
    public void onPageTurn(PagesView.Page page) {
        super.onPageTurn(page);
        // Prefetching and the DRM check below apply only to a FictionBook.
        if (!(this.book instanceof FictionBook)) {
            return;
        }

        FictionBook book = (FictionBook) this.book;
        EpubDocument epubDocument = (EpubDocument) document;

        // An unpurchased, time-limited book whose limited time is over, still open with a
        // ByteMatrixKey, gets its stored DRM key cleared, and prefetching is skipped.
        if (System.currentTimeMillis() > book.getLimitedFreeDeadline() && book.isTimeLimited() && !book.isPurchased()) {
            if (epubDocument.getCurrentKey() instanceof ByteMatrixKey) {
                book.setDrmState(DrmInfo.EMPTY);
                book.save();
                return;
            }
        }

        if (book.getBookPackageType() == BookPackageType.EPUB_OPF) {
            EpubPosition cursor = (EpubPosition) ((PageView) page).getAnchor().getStart();
            long chapterCount = epubDocument.getChapterCount();
            // Checks at most the two chapters after the cursor's chapter and never past the last:
            // at chapter 5 of 10 it checks 6 and 7, at chapter 8 of 10 only 9.
            for (long index = cursor.getChapterIndex() + 1, end = index + 2; index < Math.min(end, chapterCount); index++) {
                ChapterState resource = epubDocument.getChapterResource(index);
                // A locked chapter is prefetched only for a purchased book; a resource already
                // queued or already ready is skipped.
                if (resource != null && ((!resource.isLocked() || book.isPurchased()) && !queuedChapters.contains(resource))) {
                    if (!resource.isReady()) {
                        queuedChapters.add(resource);
                    }
                }
            }

            // The chain starts by calling its own onValue with an empty map: it polls one chapter
            // and loads it with itself as the callback, so RecommendNotifyTask calls it again
            // after each load until the queue is empty or the fragment is closed, and then
            // pendingLoad returns to null.
            if (pendingLoad == null && !queuedChapters.isEmpty()) {
                (pendingLoad = new ValueCallback2<Map<ChapterState, Integer>>() {
                    @Override
                    public void onValue(Map<ChapterState, Integer> result) {
                        // A chain that is no longer the current pendingLoad stops here without
                        // touching the queue.
                        if (pendingLoad != this) {
                            return;
                        }
                        if (!closed && !queuedChapters.isEmpty()) {
                            ChapterState resource = queuedChapters.poll();
                            loadResources(Arrays.asList(resource), this);
                        } else {
                            pendingLoad = null;
                        }
                    }
                }).onValue(Collections.<ChapterState, Integer>emptyMap());
            }
        }
    }

    @Override
    public void onPageDrawn(PagesView.Page page) {
        showFreeEndToastFor(page);

        ChapterCloudFeature feature = (ChapterCloudFeature) callbacks;
        // The cursor comes from currentPage, not from the page passed in; the chapter handling
        // below uses the current page's start.
        EpubPosition cursor = (EpubPosition) currentPage.getStart();

        // The document's chapter id is what autoUnlockPage looks up.
        String chapter = feature.getChapterIdByIndex(cursor.getChapterIndex());

        autoUnlockPage(page, chapter);

        // A cursor whose paraIndex is Long.MAX_VALUE skips the chapter handling, the reward check
        // and the base class's onPageDrawn.
        if (cursor.paraIndex == Long.MAX_VALUE) {
            return;
        }

        final boolean isStart = feature.getChapterStatus(cursor.getChapterIndex()) == 0;
        // Unknown purchases count as locked: for example, a chapter whose status is not 0 while
        // the account's purchases are not yet loaded gives isLock true.
        final boolean isLock = !isStart && feature.checkLastChapter(cursor.getChapterIndex()).orElse(Boolean.TRUE);
        onChapterPageShown(cursor.getChapterIndex(), chapter, isStart, isLock);

        if (isStart) {
            // Chapter-end recommendations are fetched only for a chapter whose status is 0.
            loadRecommendFor(cursor.getChapterIndex());
        }

        if (callbacks.isPageRewardEnabled()) {
            PaymentStore.getInstance3().check();
        }

        // Runs after the payment store check so the reward decor's onShown follows it.
        setPageRewardOf(page);

        super.onPageDrawn(page);
    }

    /**
     * The status is read from the panel host's page decor; the page's own view only has to be a
     * PageView for the check to run.
     */
    public final void setPageRewardOf(PagesView.Page page) {
        View view = page.getView();
        if (view instanceof PageView) {
            View content = panelHost.pageDecor;
            if (content instanceof StatusPageContent) {
                StatusPageContent statusContent = (StatusPageContent) content;
                if (statusContent.getStatus() == 12) {
                    statusContent.onShown();
                }
            }
        }
    }

    /**
     * On a status 3 decor with a wait-to-unlock record for the chapter, a waiting record is
     * unlocked and any other record is synced; both results go to the no-op callback.
     */
    public final void autoUnlockPage(PagesView.Page page, String chapter) {
        final ReadingBook book = this.book;

        if (!callbacks.supportWaitToUnlock()) {
            return;
        }

        View view = page.getView();
        if (view instanceof PageView) {
            View content = panelHost.pageDecor;
            if (content instanceof StatusPageContent) {
                StatusPageContent statusContent = (StatusPageContent) content;
                if (statusContent.getStatus() == 3) {
                    WaitToUnlockBook unlockBook = FictionManager.sWrapper.get().findBook(book.getBookUuid(), chapter);
                    if (unlockBook != null) {
                        if (unlockBook.isWaiting()) {
                            FictionManager.sWrapper.get().unlockBook(unlockBook, NoOpCallback.instance);
                        } else {
                            FictionManager.sWrapper.get().syncBooks(Collections.singletonList(unlockBook), NoOpCallback.instance);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the free-end toast on a status 8 decor while the book's limited-free status still
     * wants the timeout hint; setting the hint marks the book dirty with 131072 when
     * setShowTimeoutHint reports true.
     */
    public final void showFreeEndToastFor(PagesView.Page page) {
        final ReadingBook book = this.book;
        if (!book.getLimitedFreeStatus().shouldShowTimeoutHint()) {
            return;
        }

        View view = page.getView();
        if (view instanceof PageView) {
            View content = panelHost.pageDecor;
            if (content instanceof StatusPageContent) {
                StatusPageContent statusContent = (StatusPageContent) content;
                if (statusContent.getStatus() == 8) {
                    MessageToast.makeText(getContext(), R.string.reading__toast_free_end, Toast.LENGTH_SHORT).show();

                    if (book.getLimitedFreeStatus().setShowTimeoutHint(true)) {
                        book.markDirty(131072);
                    }
                }
            }
        }
    }

    /**
     * A turn past a serial's last page locks the pages and shows the book's end page over the
     * reader (a locked page tells a completed book from one to be continued). The finish is
     * reported at most once, and only on a chapter with status 0 or one judged locked by the same
     * rule as onPageDrawn.
     */
    @Override
    public void onPageFinished(PagesView view) {
        // Popup and swipe lock happen on every call for a serial, before the once-only finish
        // check.
        if (book instanceof SerialBook) {
            callbacks.setPageSwipeEnabled(false);
            callbacks.getReaderFeature().showPopup(new ChapterEndPageView(getContext()));
        }
        if (finishReported) {
            return;
        }
        ChapterCloudFeature feature = (ChapterCloudFeature) callbacks;
        EpubPosition cursor = (EpubPosition) currentPage.getStart();

        boolean isStart = feature.getChapterStatus(cursor.getChapterIndex()) == 0;
        boolean isLock = !isStart && feature.checkLastChapter(cursor.getChapterIndex()).orElse(Boolean.TRUE);

        // A chapter whose status is not 0 and that is known to be bought or made free sends no
        // event and leaves finishReported false, so a later finish can still report.
        if (isStart || isLock) {
            StatFinishReadingEvent event = new StatFinishReadingEvent(
                book,
                trackNode.getParent().getPageName(), trackNode.getParent().getModuleEventParams()
            );

            StatReporter.get().sendEvent(event);

            finishReported = true;
        }
    }

    @Override
    public void onPageSelected(int index) {
        super.onPageSelected(index);

        // Only a loaded page reports its chapter index, narrowed to int, to the popup listener.
        if (currentPage.isLoaded()) {
            ContentSource anchor = currentPage;

            DelegatingPopupListener.get().onChapterShown(getContext(),
                    (int) ((EpubPosition) anchor.getStart()).getChapterIndex()
            );
        }
    }

    /**
     * Requests each resource the drawable needs that is not pending, not awaiting a redraw and has
     * no recorded result; books not packaged as EPUB_OPF load nothing here.
     */
    public final void loadPageResources(ImageDrawable drawable) {
        if (callbacks.getReadingBook().getBookPackageType() != BookPackageType.EPUB_OPF) {
            return;
        }

        boolean fastNetwork = DownloadPolicy.get().isWifiConnected();
        List<ChapterState> resources = drawable.getRequiredResources();
        LinkedList<ChapterState> toLoad = new LinkedList<>();
        for (ChapterState resource : resources) {
            EpubResourceType type = resource.getInfo().type;
            if (!pendingChapters.contains(resource) && !selectedResources.contains(resource) && !chapterIndexMap.containsKey(resource)) {
                // Anything but an image or media resource is always requested.
                if (type != EpubResourceType.IMAGE && type != EpubResourceType.MEDIA) {
                    toLoad.add(resource);
                    continue;
                }
                if (fastNetwork) {
                    // 快速网络下只加载高清资源
                    if (!resource.isLowQuality()) {
                        toLoad.add(resource);
                    }
                    continue;
                }
                // Without Wi-Fi, a high-quality image is requested only while it has no cached
                // file, and a low-quality one is always requested; for example, a cached
                // high-quality image is skipped.
                if (!resource.isLowQuality() && resource.getCachedFile() == null) {
                    toLoad.add(resource);
                    continue;
                }
                if (resource.isLowQuality()) {
                    toLoad.add(resource);
                }
            }
        }
        // An empty list is still passed on, so a load call and a future are made even when nothing
        // is missing.
        loadResources(toLoad, null);
    }

    /**
     * The cast requires the callbacks' reading book to be a FictionBook; results reach the
     * fragment through RecommendCallback, which then calls callback when it is not null.
     */
    public final void loadResources(List<ChapterState> list, ValueCallback2<Map<ChapterState, Integer>> callback) {
        FictionBook readingBook = (FictionBook) ((ChapterCloudFeature) callbacks).getReadingBook();
        // Finished futures are dropped before each new load so the list holds only loads that may
        // still be running.
        for (ListIterator<Future<?>> iterator = pendingFutures.listIterator(); iterator.hasNext(); ) {
            Future future = iterator.next();
            if (future.isDone()) {
                iterator.remove();
            }
        }

        Future future = readingBook.loadResources(list, new RecommendCallback(this, callback));
        pendingFutures.add(future);
    }

    /**
     * Both lists are fetched in one web session; on success each is refilled in full rows, and on
     * failure the lists keep their earlier contents.
     */
    public final void loadQuitRecommendations() {
        new WebSession() {
            public WebQueryResult<SimDetailBookItem> similarResult;
            public WebQueryResult<SimDetailBookItem> quitResult;

            @Override
            public void onSessionTry() throws Exception {
                StoreService service = new StoreService(this, AccountManager2.getInstance()
                    .getAccount(PersonalAccount.class));
                String bookUuid = book.getBookUuid();

                quitResult = service.getFreeAdvertisingBooks();
                similarResult = service.getRecommendBooks(bookUuid, 4);
            }

            @Override
            public void onSessionFailed() {
            }

            @Override
            public void onSessionSucceeded() {
                // Similar books are kept in rows of 4 and quit recommendations in rows of 3, each
                // under its own tracking child of this page's node.
                fillRecommendItems(similarResult, recommendItems, 4, PageTrackNode.createChild(trackNode, "rec_card"));
                fillRecommendItems(quitResult, quitRecommendItems, 3, PageTrackNode.createChild(trackNode, "quit_rec_ad_free"));
            }
        }.open();
    }

    /**
     * With no waiting records nothing happens; otherwise only the first record gets a toast, shown
     * once the book is open, while every record is synced and one stat event is sent per call.
     */
    public final void refreshWaitToUnlock(ReadingBook book) {
        final List<WaitToUnlockBook> list = FictionManager.sWrapper.get().getWaitingBooks(book.getBookUuid());
        if (list.isEmpty()) {
            return;
        }

        final WaitToUnlockBook firstBook = list.get(0);

        callbacks.runAfterOpen(new Runnable() {
            @Override
            public void run() {
                showWaitToUnlockToast(firstBook);
            }
        });

        FictionManager.sWrapper.get().syncBooks(list, NoOpCallback.instance);

        StatEvent event = new StatEvent("unlock_chapter_wait_for_free");
        event.addEventParams(this.book.getStatParams("", trackNode.getSource(), trackNode.getModuleEventParams()));
        StatReporter.get().sendEvent(event);
    }

    /**
     * Only one toast shows at a time. A record for the current chapter shows a notice; any other
     * shows the target chapter's title, from the record or else from the TOC, and a tap removes
     * the toast and jumps to that chapter.
     */
    public final void showWaitToUnlockToast(final WaitToUnlockBook book) {
        if (unlockToastShowing) {
            return;
        }
        unlockToastShowing = true;

        final ChapterCloudFeature feature = (ChapterCloudFeature) callbacks;
        final String currentChapter = feature.getCurrentChapterId();

        final ReadingMenuThemeHelper themeHelper = new ReadingMenuThemeHelper(getContext());
        final View view;
        if (TextUtils.equals(book.getChapterId(), currentChapter)) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.reading__notify_unloked_toast_view, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.reading__jump_to_unloked_toast_view, null);
            final TextView targetChapter = (TextView) view.findViewById(R.id.reading__jump_to_unloked_toast_view_target_chapter);

            if (TextUtils.isEmpty(book.getChapterTitle())) {
                targetChapter.setText(String.format(getString(R.string.reading__wait_to_unlock_toast_target_chapter), feature.getChapterTitleById(book.getChapterId())));
            } else {
                targetChapter.setText(String.format(getString(R.string.reading__wait_to_unlock_toast_target_chapter), book.getChapterTitle()));
            }

            targetChapter.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panelHost.removeView(view);

                    // When the serial does not know the id, the id itself is read as the chapter
                    // index, so an id of "12" opens chapter 12.
                    long chapterIndex = ((SerialBook) ReadingPagesFragment.this.book).indexOfChapter(book.getChapterId());
                    if (chapterIndex == -1L) {
                        chapterIndex = Long.parseLong(book.getChapterId());
                    }

                    // Jumps to offset 0 of the chapter, its first page.
                    feature.seekTo(getChapterManager().getChapterAnchor(chapterIndex, 0L));
                }
            });
        }

        view.setBackgroundResource(themeHelper.getThemedResId(R.drawable.general__toast_bg));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        panelHost.addView(view, layoutParams);

        ViewUtils.fadeIn(view, null);

        // The toast stays 3000 ms; removing it also frees unlockToastShowing for the next toast.
        UiThreads.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                panelHost.removeView(view);
                unlockToastShowing = false;
            }
        }, 3000L);
    }

    @Override
    public void onBooksAdded(List<WaitToUnlockBook> list) {
    }

    @Override
    public void onBooksRemoved(List<WaitToUnlockBook> list) {
    }

    /**
     * Both wait-to-unlock events refresh the waiting records of the book being read.
     */
    @Override
    public void onMaxCountChanged() {
        refreshWaitToUnlock(book);
    }

    @Override
    public void onBookUnlocked(WaitToUnlockBook book) {
        refreshWaitToUnlock(this.book);
    }

    @Override
    public void onAccountChanged(AccountInfo account) {
    }

    /**
     * A login reloads the pages, passing false for resetGesture, so purchase and lock answers can
     * change for the new account.
     */
    @Override
    public void onAccountLoggedIn(AccountInfo account) {
        callbacks.reloadPages(false);
    }

    /**
     * Of the chapters still set to be bought, keeps those whose callbacks are missing or that are
     * explicitly reported as not purchased. An empty result counts as purchased. A local EPUB
     * file has no chapters to buy.
     */
    public final void refreshPurchaseFilter() {
        if (!(book instanceof FictionBook)) {
            return;
        }
        ((FictionBook) book).filterChapterPurchases(new Predicate<String>() {
            @Override
            public boolean test(String chapterId) {
                ChapterCloudFeature readingCallbacks = (ChapterCloudFeature) callbacks;
                // With no callbacks the chapter stays in the list to be bought.
                if (readingCallbacks == null) {
                    return true;
                }
                long chapterIndex = ((SerialBook) book).indexOfChapter(chapterId);
                return !readingCallbacks.checkChapterPurchased(chapterIndex, chapterId).orElse(Boolean.TRUE);
            }
        });
    }

    /**
     * With no callbacks nothing is changed; otherwise the theme's custom color, when the prefs use
     * one, or else the page background is given to the popup listener with the night-mode flag.
     */
    public final void updateBackground() {
        BaseCallbacks currentCallbacks = callbacks;
        if (currentCallbacks == null) {
            return;
        }

        Drawable drawable;
        ReadingTheme theme = currentCallbacks.getReadingTheme();
        ReadingPrefs prefs = callbacks.getReadingPrefs();
        if (prefs.useCustomBackgroundColor(theme)) {
            int color = prefs.getCustomBackgroundColor(theme);
            drawable = new ColorDrawable(color);
        } else {
            drawable = callbacks.getPageBackground();
        }
        DelegatingPopupListener.get().setBackground(drawable, callbacks.inNightMode());
    }

    /**
     * Answers the page layer's chapter, price, purchase and lock questions for this fragment; it
     * is a bookshelf listener from onDocumentReady to onDetach and a context feature while
     * attached to the stub.
     */
    public class ReadingCallbacks extends BaseCallbacks implements ChapterCloudFeature, LocalBookshelf.BookChangeListener {
        public ReadingCallbacks() {
            super();
        }

        @Override
        public List<FictionItem> getChapterItems(long chapterIndex) {
            // A chapter with no entry gets a new empty list, and a fetch still in flight gives its
            // empty placeholder.
            if (recommendCache.get(chapterIndex) == null) {
                return new LinkedList<>();
            }
            return recommendCache.get(chapterIndex);
        }

        @Override
        public CollectionRewardHelper getRewardHelper() {
            return collectionReward;
        }

        public boolean isFreeReadingMode() {
            return freeReading;
        }

        /** The reward pages laid out after the chapter's text (the pay page's chapter-end check). */
        @Override
        public int pageIndexOf(long chapterIndex) {
            return !pageRewardCounts.containsKey(chapterIndex) ? 0 : pageRewardCounts.get(chapterIndex);
        }

        /** Lays out (1) or drops (0) the page after the chapter's text that shows its end recommendations. */
        @Override
        public void seekToOffset(long chapterIndex, int rewardCount) {
            // Setting the count already stored does nothing; for example, 0 to 1 stores 1, lays
            // the document out with a fresh config and page layout, and refreshes the pages when
            // ready.
            int oldCount = !pageRewardCounts.containsKey(chapterIndex) ? 0 : pageRewardCounts.get(chapterIndex);
            if (oldCount == rewardCount) {
                return;
            }

            pageRewardCounts.put(chapterIndex, rewardCount);

            reloadLayout(createLayoutConfig(), createPageLayoutInfo());
            refreshIfReady();
        }

        public void refreshPage() {
            refreshWaitToUnlock(book);
        }

        /**
         * Each bound page of an EPUB_OPF book starts loading the resources its drawable still
         * lacks.
         */
        @Override
        public void onPageBound(PageView page, ImageDrawable drawable) {
            super.onPageBound(page, drawable);

            if (book.getBookPackageType() == BookPackageType.EPUB_OPF) {
                loadPageResources(drawable);
            }
        }

        @Override
        public boolean isPageTurnable() {
            return false;
        }

        @Override
        public long getChapterTotal() {
            return getChapterManager().getChapterCount();
        }

        /**
         * An unknown index gives whatever the chapter manager returns for it.
         */
        @Override
        public String getChapterIdByIndex(long chapterIndex) {
            // This returns the chapter id, not the TOC title; getChapterTitleByIndex gives the title.
            return getChapterManager().getChapterId(chapterIndex);
        }

        @Override
        public long getChapterIndexById(String chapterId) {
            return getChapterManager().getChapterIndex(chapterId);
        }

        /** Whether the chapter's text (by its id) is on the device: the collection reward counts the chapters read by it. */
        @Override
        public boolean containsText(String chapterId) {
            long chapterIndex = getChapterIndexById(chapterId);
            // An index below 0, or a document that is not a FictionDocument, counts as having no
            // text.
            return chapterIndex >= 0 && document instanceof FictionDocument && ((FictionDocument) document).getKernelBook().hasChapterContent(chapterIndex);
        }

        @Override
        public String getChapterTitleById(String chapterId) {
            // An id the document does not know gives an empty title.
            long chapterIndex = getChapterManager().getChapterIndex(chapterId);
            if (chapterIndex < 0) {
                return "";
            }
            return getChapterTitleByIndex(chapterIndex);
        }

        @Override
        public int getResourceIndex(ChapterState resource) {
            // A resource with no recorded result reports 0.
            Integer index = chapterIndexMap.get(resource);
            return index == null ? 0 : index;
        }

        /**
         * The chapter's price in the book's price table; 0 is a free chapter.
         */
        @Override
        public short getBookStatus(long chapterIndex) {
            return book instanceof SerialBook ? ((SerialBook) book).getChapterPrice(chapterIndex) : 0;
        }

        @Override
        public OptionalValue<Integer> getChapterPrice(long chapterIndex) {
            // Always carries a value: the price from getBookStatus widened to int.
            return new OptionalValue<>((int) getBookStatus(chapterIndex));
        }

        @Override
        public int getChapterPrice(app.image.render.PageView pageInfo) {
            // The chapter is the one the page starts in.
            return getBookStatus(getChapterLength(pageInfo));
        }

        /**
         * The book is read free in a limited-free period (read now: the period can end while
         * reading).
         */
        @Override
        public boolean isBookFree(long chapterIndex) {
            return book.getLimitedFreeStatus().isFree();
        }

        /**
         * A chapter a wait to unlock has made free.
         */
        @Override
        public OptionalValue<Boolean> observeFreeState(long chapterIndex) {
            // Always carries a value: true only when a record exists for this chapter and it
            // reports unlocked.
            WaitToUnlockBook unlockBook = FictionManager.sWrapper.get().findBook(book.getBookUuid(), getChapterIdByIndex(chapterIndex));
            return new OptionalValue<>(unlockBook != null && unlockBook.isUnlocked());
        }

        /**
         * A free chapter, or one of a bought book, counts as bought. Otherwise the account's
         * purchased chapters decide; no value while the book has no purchase record.
         */
        @Override
        public OptionalValue<Boolean> checkChapterPurchased(long chapterIndex, String chapterId) {
            // For example, a chapter whose price is 0 counts as bought without looking at the
            // account's records.
            if (((FictionBook) book).isPurchased() || getBookStatus(chapterIndex) == 0) {
                return new OptionalValue<>(Boolean.TRUE);
            }
            DkCloudPurchasedFiction fiction = UserPurchasedFictionsManager.get().getPurchasedFiction(book.getBookUuid());
            return fiction == null ? new OptionalValue<Boolean>() : fiction.checkChapterPurchased(chapterId);
        }

        @Override
        public boolean isChapterPurchased(String chapterId) {
            // Unknown purchases count as not bought here, unlike isChapterFree, which treats them
            // as locked.
            return checkChapterPurchased(getChapterIndexById(chapterId), chapterId).orElse(Boolean.FALSE);
        }

        @Override
        public boolean isFictionPurchased(long chapterIndex) {
            return isChapterPurchased(getChapterIdByIndex(chapterIndex));
        }

        /**
         * Whether the account bought any chapter of the fiction; no value while it has no
         * purchase record.
         */
        @Override
        public OptionalValue<Boolean> queryFictionPurchase(int type, String fictionId) {
            DkCloudPurchasedFiction fiction = UserPurchasedFictionsManager.get().getPurchasedFiction(fictionId);
            return fiction == null ? new OptionalValue<Boolean>() : new OptionalValue<>(fiction.hasPurchasedChapter());
        }

        /**
         * Still locked: neither bought nor made free; no value while the purchases are unknown.
         */
        @Override
        public OptionalValue<Boolean> checkLastChapter(long chapterIndex) {
            // For example, a bought chapter gives false; one neither bought nor made free by
            // waiting gives true; an unknown purchase state passes through with no value.
            OptionalValue<Boolean> purchased = checkChapterPurchased(chapterIndex, getChapterIdByIndex(chapterIndex));
            if (!purchased.hasValue()) {
                return purchased;
            }
            return new OptionalValue<>(!purchased.getValue() && !observeFreeState(chapterIndex).holdsValue(Boolean.TRUE));
        }

        @Override
        public boolean isChapterFree(app.image.render.PageView pageInfo) {
            long chapterIndex = getChapterLength(pageInfo);
            // A chapter is free during a limited-free period or when known not to be locked; an
            // unknown state counts as locked.
            return isBookFree(chapterIndex) || !checkLastChapter(chapterIndex).orElse(Boolean.TRUE);
        }

        /**
         * The load result recorded for the chapter's text (1004: the chapter must be unlocked).
         */
        @Override
        public int getChapterErrorCode(app.image.render.PageView pageInfo) {
            ChapterState resource = getChapterManager().getChapterResource(getChapterLength(pageInfo));
            return resource == null ? 0 : getResourceIndex(resource);
        }

        @Override
        public List<String> getChapterIds(ImageDrawable source) {
            List<String> chapterIds = new ArrayList<>();
            // One or two chapters, as getChapterIdsOf finds them from the drawable's source range.
            for (long chapterIndex : getChapterIdsOf(source.getSource())) {
                chapterIds.add(getChapterIdByIndex(chapterIndex));
            }
            return chapterIds;
        }

        @Override
        public List<String> getPurchasedChapterIds(ImageDrawable source) {
            List<String> chapterIds = getChapterIds(source);
            // Chapters whose purchase is unknown are removed along with those not bought.
            chapterIds.removeIf(chapterId -> !isChapterPurchased(chapterId));
            return chapterIds;
        }

        /**
         * Records a chapter bought or unlocked on the server in the account's purchased chapters.
         */
        @Override
        public void purchaseChapter(String code, String chapterId, ChapterPurchaseResult result, TaskCallback<DkCloudPurchasedFiction> callback) {
            // With a null result the balances are left as they are; the chapter is recorded as
            // bought either way.
            if (result != null) {
                // the balances the server left after the purchase
                PaymentStore.getInstance3().setBalanceAndReward(result.getCoinBalance(), result.getAwardCoinBalance());
            }
            UserPurchasedFictionsManager.get().markChapterPurchased(book.getBookUuid(), Collections.singletonList(chapterId), callback);
        }

        /**
         * Reloads the account's purchased chapters of the book, then redraws the pages.
         */
        @Override
        public void refreshPurchases() {
            UserPurchasedFictionsManager.get().refreshPurchasedChapters(book.getBookUuid(), new TaskCallback<DkCloudPurchasedFiction>() {
                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onSuccess(DkCloudPurchasedFiction fiction) {
                    // The purchase filter runs first so the redrawn pages see the pruned list; a
                    // failed refresh changes nothing.
                    refreshPurchaseFilter();
                    refreshCurrentPages(true);
                }
            });
        }

        @Override
        public void seekTo(Position position) {
            showPage(document.getContentSource(position));
        }

        @Override
        public long[] getChapterIdsOf(ContentSource range) {
            // An invalid or empty range gives an empty array.
            if (!getChapterManager().isValidRange(range) || range.isEmpty()) {
                return new long[0];
            }
            EpubPosition start = (EpubPosition) range.getStart();
            EpubPosition end = (EpubPosition) range.getEnd();
            if (start.getChapterIndex() == end.getChapterIndex()) {
                return new long[]{start.getChapterIndex()};
            }
            // Only the start and end chapters are returned: a range from chapter 3 to chapter 5
            // gives {3, 5}.
            return new long[]{start.getChapterIndex(), end.getChapterIndex()};
        }

        @Override
        public void onBookChanged(ReadingBook book) {
            // Only the same book object counts; an equal copy is ignored.
            if (ReadingPagesFragment.this.book != book) {
                return;
            }
            if (!ready || closed) {
                return;
            }
            // An EPUB_OPF book reloads its pages only when not downloading; the cast requires such
            // a book to be a SerialBook.
            if (ReadingPagesFragment.this.book.getBookPackageType() == BookPackageType.EPUB_OPF && !((SerialBook) ReadingPagesFragment.this.book).isDownloading()) {
                reloadPages(true);
            }
        }

        public void onPurchaseChanged(ReadingBook item, final int flags) {

            // Changes to other books are ignored, and the work below waits until the reader is
            // idle.
            if (item != book) {
                return;
            }

            runWhenIdle(new Runnable() {
                @Override
                public void run() {
                    if (closed) {
                        return;
                    }

                    EpubDocument epubDocument = getChapterManager();

                    // type and newLimitType hold the values from before this change; bookType and
                    // limitType then take the book's current ones.
                    BookType type = getBookType();
                    BookLimitType newLimitType = getLimitType();

                    bookType = book.getBookType();
                    limitType = book.getLimitType();

                    if (type == BookType.SERIAL) {
                        // For a serial with bit 65536 set and a TOC revision that differs from the
                        // book's update time, a changed chapter count reloads the document and the
                        // pages, while an equal count only redraws.
                        if ((flags & 65536) == 65536) {
                            if (epubDocument.getTocRevision() != ((FictionBook) book).getUpdateTime()) {
                                if (epubDocument.getChapterCount() != ((FictionBook) book).getChapterCount()) {
                                    epubDocument.reload(null);

                                    reloadPages(true);
                                } else {
                                    refreshCurrentPages(true);
                                }
                            }
                        }

                        // Bit 16 only redraws the current pages.
                        if ((flags & 16) == 16) {
                            refreshCurrentPages(true);
                        }
                    } else if (type == BookType.NORMAL) {
                        // A normal book checks its DRM key when the limit type changed or bit 128
                        // is set; a new key reloads the document with it and the pages, the same
                        // key only redraws.
                        if (newLimitType != limitType || (flags & 0x80) == 128) {
                            BaseKey key = ((SerialBook) book).getDrmKey();
                            if (!epubDocument.getCurrentKey().equals(key)) {
                                // A time-limited, unpurchased book moving from a ByteMatrixKey to
                                // another kind of key first shows a dialog that neither back nor
                                // an outside touch closes.
                                if (book.isTimeLimited() && !((FictionBook) book).isPurchased() && epubDocument.getCurrentKey() instanceof ByteMatrixKey && !(key instanceof ByteMatrixKey)) {
                                    CenterDialog dialog = new CenterDialog(getContext());
                                    dialog.setBackCancelable(false);
                                    dialog.setOkTextRes(R.string.general__shared__iknow);
                                    dialog.setTouchOutsideCancelable(false);
                                    dialog.setCloseOnOk(false);
                                    dialog.setDescRes(R.string.reading__shared__timeout);
                                    dialog.show();
                                }

                                epubDocument.reload(key);

                                reloadPages(true);
                            } else {
                                refreshCurrentPages(true);
                            }
                        }
                    } else if (type == BookType.TRIAL) {
                        // A trial that became a normal book reloads the document with no key; a
                        // trial still a trial reloads its pages only when bit 128 is set.
                        if (bookType == BookType.NORMAL) {
                            epubDocument.reload(null);
                            reloadPages(true);
                        } else {
                            if ((flags & 128) == 128) {
                                reloadPages(true);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void reloadPages(boolean resetGesture) {
            // Resources that had recorded results are forgotten and loaded again so they can
            // report new results after the reload.
            if (!chapterIndexMap.isEmpty()) {
                ArrayList<ChapterState> list = new ArrayList<>(chapterIndexMap.keySet());
                chapterIndexMap.clear();
                loadResources(list, null);
            }

            // The popup listener is cleared before the base class reloads the pages.
            DelegatingPopupListener.get().clear();

            super.reloadPages(resetGesture);
        }

        @Override
        public String getCurrentChapterId() {
            return getChapterIdByIndex(getCurrentChapterIndex());
        }

        @Override
        public long getCurrentChapterIndex() {
            // The page's start names the chapter; a spread's source starts at its first page.
            return getPageChapterId(getCurrentPageDrawable().getSource().getStart());
        }

        /**
         * The index of the chapter the page starts in.
         */
        @Override
        public long getChapterLength(app.image.render.PageView pageInfo) {
            return getPageChapterId(((ImageDrawable) pageInfo).getSource().getStart());
        }

        public long getPageChapterId(Position anchor) {
            return ((EpubPosition) anchor).getChapterIndex();
        }

        @Override
        public String getChapterTitleByIndex(long chapterIndex) {
            Chapter item = getChapterManager().getToc().getItemOfChapter(chapterIndex);

            if (item == null) {
                return "";
            }
            return item.getTitle();
        }

        @Override
        public boolean isChapterLocked(app.image.render.PageView pageInfo) {
            // The cast requires the book to be a FictionBook. A chapter with an empty id is never
            // locked.
            FictionBook book = (FictionBook) ReadingPagesFragment.this.book;
            long chapterIndex = getChapterLength(pageInfo);
            String info = getChapterIdByIndex(chapterIndex);

            if (TextUtils.isEmpty(info)) {
                return false;
            }

            // Locked when the document's file for the chapter has the same name as the book's file
            // for that chapter id.
            if (TextUtils.equals(getChapterManager().getChapterFileName(chapterIndex), book.getChapterFile(info).getName())) {
                return true;
            }

            return false;
        }

        @Override
        public boolean isTraditionalChinese() {
            // The book's language tag counts as traditional Chinese when it contains "HK" or "TW".
            return book.getLanguage().contains("HK") || book.getLanguage().contains("TW");
        }

        public void setLoadingState(boolean loading) {

        }

        @Override
        public View createPageView(Context context) {
            // Before any page is current there is no view; otherwise the popup listener builds it
            // for the current page's chapter.
            ContentSource anchor = currentPage;
            if (anchor != null) {
                long rewardId = ((EpubPosition) anchor.getStart()).getChapterIndex();

                return DelegatingPopupListener.get().createView(context, rewardId);
            }

            return null;
        }

    }

    /**
     * callback is always called once with a list, which is empty on failure, on a dead activity or
     * on an empty response. The request names the book's categories; index only labels the
     * tracking data.
     */
    public final void fetchChapterRecommend(final long index, final ValueCallback2<List<FictionItem>> callback) {
        new WebSession() {
            public WebQueryResult<SimDetailBookItem> result;

            @Override
            public void onSessionTry() throws Exception {
                StoreService service = new StoreService(this, AccountManager.getInstance().getAccount());
                String bookUuid = book.getBookUuid();

                // The request is built from the book's uuid and category id, not from the chapter
                // index.
                result = service.getChapterEndPoolBooks(bookUuid, book.getCategoryId());
            }

            @Override
            public void onSessionFailed() {
                callback.onValue(new LinkedList<>());
            }

            @Override
            public void onSessionSucceeded() {
                if (!ActivityChecks.isAlive(getActivity())) {
                    callback.onValue(new LinkedList<>());
                    return;
                }

                if (result.data == null || !result.data.isSuccess() || result.data.getItems() == null || result.data.getItems().isEmpty()) {
                    callback.onValue(new LinkedList<FictionItem>());
                    return;
                }

                final List<FictionItem> items = result.data.getItems();

                // Items are numbered from 1 in response order, so three items get positions 1, 2
                // and 3 in both their index and their tracking data.
                int position = 1;
                final Iterator<FictionItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    final FictionItem next = iterator.next();

                    HashMap<String, Serializable> map = new HashMap<>();
                    map.put("module", "chapter_recommend");
                    map.put("type", "6");
                    map.put("position", position);
                    map.put("origin_book", book.getBookUuid());
                    map.put("chapter_index", index);

                    next.setIndex(position);
                    next.setModuleTrackNode((ModuleTrackNode) PageTrackNode.createChild(trackNode,
                            "chapter_recommend", map, ModuleTrackNode.class)
                    );
                    position++;
                }

                callback.onValue(items);
            }
        }.open();
    }

    public final void loadRecommendFor(final long index) {
        // The placeholder stored before the fetch keeps repeated draws of the same chapter from
        // starting a second request.
        if (recommendCache.containsKey(index)) {
            return;
        }

        recommendCache.put(index, new LinkedList<>());
        fetchChapterRecommend(index, new ValueCallback2<List<FictionItem>>() {
            @Override
            public void onValue(List<FictionItem> items) {
                // A non-empty result replaces the placeholder and refreshes the pages; an empty
                // one removes it so a later draw of the chapter can try again.
                if (items.size() > 0) {
                    recommendCache.put(index, items);
                    // the page shown may end the chapter: its decor asks again
                    refreshIfReady();
                } else {
                    recommendCache.remove(index);
                }
            }
        });
    }

    /**
     * A failed or empty result leaves the list as it was. Otherwise only full rows of bookCount
     * items are kept: 10 items with bookCount 4 give 2 rows, so items 1 to 8 are kept.
     */
    public final void fillRecommendItems(WebQueryResult<SimDetailBookItem> result, List<FictionItem> list, int bookCount, PageTrackNode node) {
        if (result.data == null || !result.data.isSuccess() ||
                result.data.getItems() == null || result.data.getItems().isEmpty()) {
            return;
        }

        list.clear();

        final List<FictionItem> items = result.data.getItems();
        int lineCount = items.size() / bookCount;
        int end = bookCount * lineCount;
        // With fewer items than one row, such as 3 items for rows of 4, end is 0 and the method
        // returns with the list already cleared.
        if (end < bookCount) {
            return;
        }

        // 去掉不满一个整行的书籍
        final List<FictionItem> subList = items.subList(0, end);
        int position = 1;
        final Iterator<FictionItem> iterator = subList.iterator();
        while (iterator.hasNext()) {
            final FictionItem next = iterator.next();

            HashMap<String, Serializable> map = new HashMap<>();
            map.put("module", node.getPageName());
            // The tracking type is chosen by row size, one value for rows of 3 and another for any
            // other size.
            map.put("type", bookCount == 3 ? "7" : "8");
            map.put("position", position);

            next.setIndex(position);
            next.setModuleTrackNode((ModuleTrackNode) PageTrackNode.createChild(node,
                    node.getPageName(), map, ModuleTrackNode.class)
            );
            position++;
        }

        list.addAll(subList);
    }

    /**
     * Quit tasks run in order: the wait-to-unlock presenter, or WaitUnlockRightController when the
     * presenter cannot run, then the add-to-shelf task, then the quit recommendations built from
     * both lists loaded on pause.
     */
    @Override
    public void startTaskQueue(CancelableRunnable onFinished) {
        QuitTaskQueue taskQueue = new QuitTaskQueue(2, onFinished);

        Queue<QuitTask> queue = new ConcurrentLinkedQueue<>();

        QuitTaskPresenter presenter = new QuitTaskPresenter(getContext(), callbacks, taskQueue, trackNode);
        if (!presenter.canRun()) {
            queue.add(new WaitUnlockRightController(getContext(), callbacks, taskQueue, trackNode));
        } else {
            queue.add(presenter);
        }

        queue.add(new AddShelfTask(getContext(), callbacks, taskQueue, trackNode));
        queue.add(new QuitRecommendPresenter(getContext(), callbacks,
                recommendItems, quitRecommendItems, false, taskQueue, trackNode
        ));

        taskQueue.setJobQueue(queue);
        taskQueue.start();
    }

}
