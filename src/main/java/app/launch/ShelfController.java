/*
 * Runs the reader activity's root frame. The frame holds the home cover page at the bottom and a
 * page stack on top, and a reading page is inserted between them when a book opens. Work that must
 * wait for the reading page goes through runPendingTask. One task sits in pendingTask while later
 * ones wait in pendingTasks, and advanceTask hands the current task to a PendingTaskRunner
 * together with the ShelfPage for what is shown. Opening books and going home both queue this way.
 * Most other feature calls forward either to the page stack or to the host activity, with fixed
 * fallbacks when there is no host.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evlerio.core.app.BrightnessMode;
import com.evlerio.reader.BookOpener;
import com.evlerio.reader.DkActions;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.NavUtils;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.mellador.global.R;

import account.AccountManager2;
import app.bookshelf.model.BookRecord;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.PageDocumentHolder;
import app.bookshelf.model.PresetBook;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.context.weak.HostActivity;
import app.core.scope.PageTrackNode;
import app.core.view.Overlay;
import app.epub.render.EpubPosition;
import app.main.reader.domain.open.BookOpenOptions;
import app.net.request.StoreDetailService;
import app.reader.curl.ReaderPageBase;
import app.surfing.SurfingHomeController;
import app.ui.widget.MessageToast;
import app.ui.widget.WaitingDialog;
import app.util.CancelableRunnable;
import app.util2.OptionalValue;
import app.util2.TaskExecutors;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.util3.ui.ManagedStub;
import reader.overlay.PageStackController;
import reader.overlay.ThemeColors;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * The root controller of the reader activity. Its cover page is the main home
 * (SurfingHomeController, with the Library, Discover and Me tabs); an open book's reading page lies
 * over the cover, and pushed pages and popups lie over both. It is the app's ReaderFeature: the
 * page stack, brightness, night and eye-saving modes, book opening and intent handling. Tasks that
 * must wait for the reading page to close run one by one through the pending-task queue.
 */
public class ShelfController extends ManagedStub implements ReaderFeature {

    /**
     * One book chosen for a batch download.
     */
    public static class ShelfItem {
        public ReadingBook book;
    }

    /**
     * What is shown at the moment a queued task runs: it runs the task's callback once the task
     * may start (after the reading page has closed), or cancels it.
     */
    public interface ShelfPage {
        /**
         * The callback is to run only once the task may start. For no reading page, the
         * implementation below runs it at once on the calling thread.
         */
        void execute(CancelableRunnable callback);
    }

    /**
     * Hosts the reading page, the one sub controller that is switched with the cover page.
     */
    public static class SubControllerHost {
        /**
         * The owning controller, passed to each switch callback built in currentShelfPage.
         */
        public final ShelfController controller;

        public SubControllerHost(ShelfController controller) {
            this.controller = controller;
        }
    }

    /**
     * The root view. Its active children (the page coming in or going out) are drawn above the
     * others.
     */
    public static class OverlayContainer extends FrameLayout {
        public OverlayContainer(android.content.Context context) {
            super(context);
        }

        /**
         * Sets translationZ to 1 while active, so the child draws above siblings left at 0
         * whatever order they were added in. A view that is not a direct child is ignored.
         */
        public void setChildActive(View child, boolean active) {
            if (child != null && child.getParent() == this) {
                child.setTranslationZ(active ? 1.0f : 0.0f);
            }
        }
    }

    public final OverlayContainer overlayContainer;
    public final SubControllerHost subControllerHost = new SubControllerHost(this);
    public final PageStackController pageStack;
    public SurfingHomeController coverPage;
    /**
     * Null while the cover page is shown. showReadingPage and setReadingPage set it, and back
     * handling, activation and bottom padding branch on it.
     */
    public ReaderPageBase readingPage = null;

    /**
     * Tasks waiting behind pendingTask, in the order runPendingTask received them.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /**
     * The task now being run. Null means the queue is idle, and then the next runPendingTask
     * starts at once instead of queuing.
     */
    public Runnable pendingTask = null;
    /**
     * Posted to the main thread. It reads pendingTask and the shown page only when it runs, so a
     * reading page opened in between is taken into account.
     */
    public final Runnable advanceTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing when no task is current.
            if (pendingTask != null) {
                new PendingTaskRunner(ShelfController.this, currentShelfPage(), pendingTask).run();
            }
        }
    };
    /**
     * Tasks held until the activity reports portrait again. onActivityConfigurationChanged posts
     * them.
     */
    public final ArrayList<Runnable> afterRotationTasks = new ArrayList<>();

    /**
     * Asked in list order by updateSystemUi, so a later addition can override an earlier one's
     * choice.
     */
    public final LinkedList<ReadingMenuDelegate> systemUiConditioners = new LinkedList<>();
    public boolean quitOnBack = true;
    public boolean eyesSavingMode = false;
    /**
     * Elapsed-realtime start of the current active stretch, or -1 while inactive.
     * getTotalActiveTime adds it to totalActiveTime.
     */
    public long activeSince = -1;
    public long totalActiveTime = 0;

    public ShelfController(FeatureHost host) {
        super(host);
        overlayContainer = new OverlayContainer(getContext());
        setContentView(overlayContainer);
        getContext().addFeature(this);

        // Added first, so the cover page's view lies at the bottom of the frame.
        coverPage = new SurfingHomeController(getContext(), true);
        overlayContainer.addView(coverPage.getContentView(), matchParent());
        addSubController(coverPage);

        // The stack's view is shown only while it holds pages, so it never covers the cover page's
        // touches.
        pageStack = new PageStackController(getContext()) {
            @Override
            public void onPagePopped(int pageCount) {
                super.onPagePopped(pageCount);
                if (pageCount == 0) {
                    getContentView().setVisibility(View.GONE);
                }
            }
        };
        // Hidden from the start. The push methods show it, and the popped callback hides it again
        // when the count reaches zero.
        pageStack.getContentView().setVisibility(View.GONE);
        overlayContainer.addView(pageStack.getContentView(), matchParent());
        addSubController(pageStack);
    }

    public ShelfController(HostActivity host, ReadingBook entry) {
        this(host);
        // The book goes through runPendingTask, so it opens on a later main-thread turn, after the
        // constructor has returned.
        openBook(entry, new PageTrackNode("intent"));
    }

    public ShelfController(FeatureHost host, Uri uri) {
        this(host);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Wraps the uri in a VIEW intent so that handleIntent's uri routing applies, including the
        // copying of content and file uris.
        handleIntent(intent);
    }

    public static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // static accessors used by the helper classes of this package

    public static ActivityCallbacks getCoverPage(ShelfController controller) {
        return controller.coverPage;
    }

    /**
     * Changes only the field. No view or sub controller is added or removed here.
     */
    public static void setReadingPage(ShelfController controller, ReaderPageBase page) {
        controller.readingPage = page;
    }

    public static OverlayContainer getOverlayContainer(ShelfController controller) {
        return controller.overlayContainer;
    }

    public static void setPendingTask(ShelfController controller, Runnable task) {
        controller.pendingTask = task;
    }

    public static LinkedList<Runnable> getPendingTasks(ShelfController controller) {
        return controller.pendingTasks;
    }

    public static Runnable getAdvanceTask(ShelfController controller) {
        return controller.advanceTask;
    }

    /**
     * Runs the task once the activity's rotation has settled; at once when it already has the
     * portrait orientation it asked for.
     */
    public static void scheduleAfterRotation(ShelfController controller, Runnable task) {
        // Example: in landscape the task waits in afterRotationTasks until a configuration change
        // reports portrait. With no activity, or already in portrait, it is posted at once.
        Activity activity = controller.getActivity();
        if (activity == null
                || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            UiThreads.postToMain(task);
        } else {
            controller.afterRotationTasks.add(task);
        }
    }

    // pending tasks

    public final ShelfPage currentShelfPage() {
        // Reads the reading page now, so the returned ShelfPage acts on this page even if the
        // field changes later.
        final ReaderPageBase page = readingPage;
        if (page == null) {
            return new ShelfPage() {
                @Override
                public void execute(CancelableRunnable callback) {
                    // With no reading page there is nothing to switch away from, so the callback
                    // runs at once.
                    callback.run();
                }
            };
        }
        return new ShelfPage() {
            @Override
            public void execute(CancelableRunnable callback) {
                // With an open reading page, the callback is passed to a
                // SubControllerSwitchCallback built with this page.
                new SubControllerSwitchCallback(subControllerHost, page, callback).run();
            }
        };
    }

    /**
     * Queues the task; it runs after the ones queued before it, once no reading page is open.
     */
    public final void runPendingTask(Runnable task) {
        // Example: with an idle queue, task A becomes pendingTask and advanceTask is posted. A
        // task B that arrives before pendingTask is cleared goes to the end of pendingTasks.
        // Within this class, pendingTask is cleared and pendingTasks is read only through the
        // static accessors.
        if (pendingTask == null) {
            pendingTask = task;
            UiThreads.postToMain(advanceTask);
        } else {
            pendingTasks.add(task);
        }
    }

    // lifecycle

    /**
     * The cover page is also a feature: pages reach its tab bar (PageOverlay) and its search
     * (ResultCallback) through it.
     */
    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        // Registers this controller and the cover page as features while attached. Detaching
        // removes them in the reverse order.
        getContext().addFeature(this);
        getContext().addFeature(coverPage);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        getContext().removeFeature(coverPage);
        getContext().removeFeature(this);
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // Starts a new active stretch, which onDeactive adds to the total.
        activeSince = SystemClock.elapsedRealtime();
        // The page stack is activated in every case, but only one of the reading page and the
        // cover page is.
        activate(pageStack);
        if (readingPage != null) {
            activate(readingPage);
        } else {
            activate(coverPage);
        }
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        // The -1 check keeps a second deactivation from counting the same stretch twice.
        if (activeSince >= 0) {
            totalActiveTime += SystemClock.elapsedRealtime() - activeSince;
            activeSince = -1;
        }
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {
        super.onActivityConfigurationChanged(newConfig);
        // The tasks are copied and the list cleared before posting. A task that schedules more
        // after-rotation work then adds it to the empty list instead of losing it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !afterRotationTasks.isEmpty()) {
            ArrayList<Runnable> tasks = new ArrayList<>(afterRotationTasks);
            afterRotationTasks.clear();
            for (Runnable task : tasks) {
                UiThreads.postToMain(task);
            }
        }
    }

    /**
     * Back goes to the top popup, then the top pushed page, then the reading page (closing it),
     * then the cover page.
     */
    @Override
    public boolean onBack() {
        // A popup takes back first, through the base class.
        if (getTopPopup() != null) {
            return super.onBack();
        }
        if (pageStack.onBack()) {
            return true;
        }
        if (readingPage != null) {
            // The reading page gets back first. Only when it declines is it closed, and back
            // counts as handled either way.
            if (!readingPage.onBack()) {
                closeReadingPage(null);
            }
            return true;
        }
        return coverPage.onBack();
    }

    @Override
    public boolean onRequestDetach(ActivityCallbacks requestor) {
        // Only the reading page is closed here. Every other requestor is left to the base class.
        if (requestor != null && requestor == readingPage) {
            closeReadingPage(null);
            return true;
        }
        return super.onRequestDetach(requestor);
    }

    // reading page

    public final void showReadingPage(ReaderPageBase page) {
        // Pushed pages and overlays are cleared first, so nothing is left above the new reading
        // page.
        pageStack.popToRoot();
        dismissOverlays();
        readingPage = page;
        View view = page.getContentView();
        // Inserted at the stack's index, so the page lies above the cover page and below anything
        // pushed later.
        overlayContainer.addView(view, overlayContainer.indexOfChild(pageStack.getContentView()), matchParent());
        addSubController(page);
        // The z swap draws the reading page over the cover. The cover is then deactivated and made
        // invisible, which keeps its place in the layout.
        overlayContainer.setChildActive(coverPage.getContentView(), false);
        overlayContainer.setChildActive(view, true);
        activate(page);
        deactivate(coverPage);
        coverPage.getContentView().setVisibility(View.INVISIBLE);
    }

    /**
     * Switches back to the cover page; the callback runs once the reading page is gone.
     */
    public final void closeReadingPage(final Runnable callback) {
        // cancel does nothing, so a cancelled switch never runs the callback.
        currentShelfPage().execute(new CancelableRunnable() {
            @Override
            public void cancel() {
            }

            @Override
            public void run() {
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    public final void openReadingBook(final ReadingBook book, final Runnable callback) {
        // A null book only shows the missing-file prompt, and nothing is queued.
        if (book == null) {
            prompt(getString(R.string.bookshelf__shared__file_not_exist));
            return;
        }
        runPendingTask(new Runnable() {
            @Override
            public void run() {
                // Runs only when the queue reaches this task. Non-empty error messages are shown,
                // and a null or empty one shows nothing.
                ReaderPageBase page = BookOpener.get().open(getContext(), book, null, new BookOpener.ErrorHandler() {
                    @Override
                    public void onError(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            prompt(message);
                        }
                    }
                });
                // When opening fails the page is null, nothing is shown and the callback is not
                // run.
                if (page != null) {
                    showReadingPage(page);
                    if (callback != null) {
                        callback.run();
                    }
                }
            }
        });
    }

    public static ReadingBook findShelfBook(String bookId) {
        return BookshelfManager.getInstance().findBook(bookId);
    }

    /**
     * A book opened by its id: the shelf's book, or else the store fiction of that id once its
     * detail is loaded (a book of the reading history or a recommendation, not on the shelf).
     */
    public final void openBookById(String bookId, Runnable callback) {
        openBookById(bookId, null, callback);
    }

    /** The same, a serial opened at the start of the chapter of chapterId where one is given. */
    public final void openBookById(String bookId, String chapterId, Runnable callback) {
        ReadingBook book = findShelfBook(bookId);
        // A preset book on the shelf is set aside and its uuid is used as the id to load. On
        // success the preset is removed and the loaded fiction is added in its place.
        final ReadingBook preset = book instanceof PresetBook ? book : null;
        if (preset != null) {
            // a preset book has no file: the store fiction of its id takes its place on the shelf
            bookId = book.getBookUuid();
            book = null;
        }
        // A shelf book opens directly. An empty id also lands here with a null book, which ends in
        // the missing-file prompt.
        if (book != null || TextUtils.isEmpty(bookId)) {
            openReadingBook(atChapter(book, chapterId), callback);
            return;
        }
        StoreDetailService.getInstance().loadFictionDetail(bookId, false, new StoreDetailService.DetailCallback() {
            @Override
            public void onSuccess(DkStoreItem item) {
                BookshelfManager shelf = BookshelfManager.getInstance();
                if (preset != null) {
                    shelf.removeBooks(Collections.singletonList(preset));
                }
                // addBook is used when a preset is replaced, and createFromDetail for a book not
                // on the shelf. Either result gets the chapter position before it is opened.
                openReadingBook(atChapter(preset != null ? shelf.addBook((DkStoreFictionDetail) item) : shelf.createFromDetail((DkStoreFictionDetail) item), chapterId), callback);
            }

            @Override
            public void onError(String message) {
                // A failed load opens a null book, which shows the missing-file prompt.
                openReadingBook(null, callback);
            }
        });
    }

    /** The reader opens a book at its reading position: a serial's is set to the chapter's start. */
    public static ReadingBook atChapter(ReadingBook book, String chapterId) {
        // Only a serial with a non-empty chapter id changes, and any other book, or null, passes
        // through. The new position holds the chapter's index, its id and offsets 0 and 0. Its
        // JSON is stored beside it before the holder is written back.
        if (book instanceof SerialBook && !TextUtils.isEmpty(chapterId)) {
            PageDocumentHolder holder = book.getReadingPosition();
            holder.position = new EpubPosition(((SerialBook) book).indexOfChapter(chapterId), chapterId, 0, 0);
            holder.positionJson = ((EpubPosition) holder.position).toJson();
            book.setReadingPosition(holder);
        }
        return book;
    }

    /**
     * The options, fullscreen, cancel flags and tracking node of these overloads are not used.
     * Each one comes down to openBookById or openReadingBook, with its callback where it has one.
     */
    @Override
    public void openBook(String bookId, BookOpenOptions options, boolean fullscreen, boolean canCancel, PageTrackNode pageTrackNode) {
        openBookById(bookId, null);
    }

    /**
     * This overload alone passes its chapterId on. Its cancelCallback is not used, and no callback
     * is given.
     */
    @Override
    public void openBook(String bookId, String chapterId, boolean hideList, boolean fullscreen, Runnable cancelCallback, PageTrackNode pageTrackNode) {
        openBookById(bookId, chapterId, null);
    }

    @Override
    public void openBook(ReadingBook book, PageTrackNode pageTrackNode) {
        openReadingBook(book, null);
    }

    @Override
    public void openBook(String bookId, BookOpenOptions options, boolean fullscreen, PageTrackNode pageTrackNode) {
        openBookById(bookId, null);
    }

    @Override
    public void openBook(ReadingBook book, BookOpenOptions options, boolean fullscreen, Runnable callback, PageTrackNode pageTrackNode) {
        openReadingBook(book, callback);
    }

    @Override
    public void openBook(String bookId, boolean fullscreen, boolean canCancel, Runnable callback, PageTrackNode pageTrackNode) {
        openBookById(bookId, callback);
    }

    @Override
    public void openBook(String bookId, BookOpenOptions options, PageTrackNode pageTrackNode) {
        openBookById(bookId, null);
    }

    @Override
    public void openBook(String bookId, BookOpenOptions options, Runnable callback, PageTrackNode pageTrackNode) {
        openBookById(bookId, callback);
    }

    @Override
    public void openBook(String bookId, boolean fullscreen, Runnable callback, PageTrackNode pageTrackNode) {
        openBookById(bookId, callback);
    }

    @Override
    public void openBook(ReadingBook book, BookOpenOptions options, Runnable callback, PageTrackNode pageTrackNode) {
        openReadingBook(book, callback);
    }

    @Override
    public ReadingBook getReadingBook() {
        return readingPage == null ? null : readingPage.getReadingBook();
    }

    @Override
    public void addReadHistoryToShelf(BookRecord book, ValueCallback2<ReadingBook> onCallback, Runnable onFailed) {
        // the record's store fiction goes on the shelf as its detail page adds it, at the record's place
        StoreDetailService.getInstance().loadFictionDetail(book.bookId, false, new StoreDetailService.DetailCallback() {
            @Override
            public void onSuccess(DkStoreItem item) {
                ReadingBook added = BookshelfManager.getInstance().addBook((DkStoreFictionDetail) item);
                // A null result from addBook is handled like a failed load and runs onFailed
                // through onError.
                if (added != null) {
                    // The record's chapter becomes the position of a serial before flush is called
                    // on the book.
                    atChapter(added, book.chapterId).flush();
                    if (onCallback != null) {
                        onCallback.onValue(added);
                    }
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(String message) {
                if (onFailed != null) {
                    onFailed.run();
                }
            }
        });
    }

    @Override
    public void downloadBooks(ReadingBook... books) {
        new BatchDownloadSession(this, null, books).open();
    }

    @Override
    public void shareBooks(ActivityCallbacks page, ReadingBook... books) {
        // Only books whose file exists are shared, each through a content uri from the app's
        // FileProvider with the authority <package>.fileprovider. With none, nothing is started.
        ArrayList<Uri> uris = new ArrayList<>();
        for (ReadingBook book : books) {
            File file = book.getBookFile();
            if (file != null && file.exists()) {
                uris.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file));
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        // One uri goes as a single stream with ACTION_SEND, and several go as a list with
        // ACTION_SEND_MULTIPLE. The read grant lets the chosen app open them.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        getActivity().startActivity(Intent.createChooser(intent, null));
    }

    // intents and navigation

    /**
     * Store, bookshelf and personal actions open their tab; a content or file uri is copied into
     * the local books and opened; any other uri, or a push message's deep link, is routed by
     * UrlRoutePage.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Action checks come first, so a tab action wins over any data or deep link the intent
        // carries.
        String action = intent.getAction();
        if (DkActions.SHOW_BOOKSHELF.getAction().equals(action)) {
            navigate("wonderfic://bookshelf", null, false, null);
            return;
        }
        if (DkActions.SHOW_STORE.getAction().equals(action)) {
            navigate("wonderfic://store", null, false, null);
            return;
        }
        if (DkActions.SHOW_PERSONAL.getAction().equals(action)) {
            navigate("wonderfic://personal", null, false, null);
            return;
        }
        String deepLink = intent.getStringExtra("deepLink");
        // A non-empty deepLink extra takes the place of the intent's data.
        Uri uri = !TextUtils.isEmpty(deepLink) ? Uri.parse(deepLink) : intent.getData();
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        // Content and file uris are given to BookFileLoader through TaskExecutors.submitCached,
        // with a waiting dialog shown, and go no further here.
        if ("content".equals(scheme) || "file".equals(scheme)) {
            WaitingDialog dialog = new WaitingDialog(getContext());
            dialog.show();
            TaskExecutors.submitCached(new BookFileLoader(this, uri, null, dialog));
            return;
        }
        final UrlRoutePage routePage = new UrlRoutePage(getContext(), uri, new PageTrackNode("intent"));
        // Once the app is ready, the route page is added, activated and removed in one run. It
        // acts on the uri through that one activation.
        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                addSubController(routePage);
                activate(routePage);
                removeSubController(routePage);
            }
        });
    }

    @Override
    public void resolveUriNavigate(Uri uri, String payCallback) {
        // The tracking node is named after payCallback, or "uri" when payCallback is empty.
        new NavUtils().resolveUrl(getContext(), uri.toString(), new PageTrackNode(TextUtils.isEmpty(payCallback) ? "uri" : payCallback));
    }

    /**
     * wonderfic://… links are the cover page's: pages, popups and the reading page are closed
     * first, then the cover selects its tab or page. Other links are the cover's only where its
     * navigate takes them, so they close nothing.
     */
    @Override
    public boolean navigate(String pageName, final Object pageArgs, final boolean immediate, final Runnable onCallback) {
        if (TextUtils.isEmpty(pageName)) {
            return false;
        }
        // Example: a link of the app scheme naming store is cut down to store. With a reading
        // page, a pushed page or a popup open, goHome is queued and the cover is asked for store
        // in its callback. With nothing above the cover, the cover is asked at once.
        final String link = pageName.startsWith("wonderfic://") ? pageName.substring("wonderfic://".length()) : pageName;
        if (pageName.startsWith("wonderfic://") && (readingPage != null || pageStack.getPageCount() > 0 || getTopPopup() != null)) {
            goHome(new Runnable() {
                @Override
                public void run() {
                    // Here and below, the cover gets the opposite of immediate as its third
                    // argument.
                    coverPage.navigate(link, pageArgs, !immediate, onCallback);
                }
            });
            // Returns true as soon as goHome is queued, before the cover has navigated.
            return true;
        }
        return coverPage.navigate(link, pageArgs, !immediate, onCallback);
    }

    @Override
    public boolean navigateSmoothly(String url) {
        return navigate(url, null, false, null);
    }

    @Override
    public boolean navigateSmoothly(String url, Runnable onCallback) {
        return navigate(url, null, false, onCallback);
    }

    @Override
    public void goHome(Runnable onDone) {
        goHome(onDone, 0);
    }

    @Override
    public void goHome(final Runnable onDone, int flags) {
        // flags is not used. The work is queued behind earlier tasks, then it dismisses overlays,
        // pops pushed pages and runs onDone.
        runPendingTask(new Runnable() {
            @Override
            public void run() {
                dismissOverlays();
                pageStack.popToRoot();
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }

    // page stack and popups

    @Override
    public int getPageCount() {
        return pageStack.getPageCount();
    }

    @Override
    public ActivityCallbacks getTopPage() {
        return pageStack.getTopPage();
    }

    /**
     * Each push makes the stack visible first, since it is hidden while empty.
     */
    @Override
    public boolean pushPage(ActivityCallbacks page) {
        pageStack.getContentView().setVisibility(View.VISIBLE);
        return pageStack.pushPage(page);
    }

    @Override
    public boolean pushPageSmoothly(ActivityCallbacks page, Runnable onDone) {
        pageStack.getContentView().setVisibility(View.VISIBLE);
        return pageStack.pushPageSmoothly(page, onDone);
    }

    @Override
    public boolean pushPopupPage(ActivityCallbacks page) {
        pageStack.getContentView().setVisibility(View.VISIBLE);
        return pageStack.pushPopupPage(page);
    }

    @Override
    public boolean pushPopupPageSmoothly(ActivityCallbacks page, Runnable onDone) {
        pageStack.getContentView().setVisibility(View.VISIBLE);
        return pageStack.pushPopupPageSmoothly(page, onDone);
    }

    @Override
    public boolean pushFloatingPage(ActivityCallbacks page) {
        pageStack.getContentView().setVisibility(View.VISIBLE);
        return pageStack.pushFloatingPage(page);
    }

    @Override
    public boolean pushFloatingPageSmoothly(ActivityCallbacks page, Runnable onDone) {
        pageStack.getContentView().setVisibility(View.VISIBLE);
        return pageStack.pushFloatingPageSmoothly(page, onDone);
    }

    @Override
    public int getPopupCount() {
        return popups.size();
    }

    @Override
    public boolean showPopup(ActivityCallbacks popup) {
        return showPopup(popup, Gravity.FILL, 0);
    }

    @Override
    public boolean showPopupSmoothly(ActivityCallbacks popup, Runnable onDone) {
        // onDone is posted right after the popup is shown, without waiting for any show animation.
        boolean shown = showPopup(popup, Gravity.FILL, 0);
        if (onDone != null) {
            UiThreads.postToMain(onDone);
        }
        return shown;
    }

    // screen

    public final HostActivity hostActivity() {
        // The brightness, timeout and night calls below go through this. Without a HostActivity,
        // getters return -1 for brightness, SYSTEM for modes and 0 for the timeout, and setters do
        // nothing.
        Activity activity = getActivity();
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    @Override
    public float getScreenBrightness() {
        HostActivity host = hostActivity();
        return host == null ? -1.0f : host.getScreenBrightness();
    }

    @Override
    public void setScreenBrightness(float brightness) {
        HostActivity host = hostActivity();
        if (host != null) {
            host.setScreenBrightness(brightness);
        }
    }

    /**
     * The range HostActivity clamps a manual screen brightness to.
     */
    @Override
    public float[] getScreenBrightnessRange() {
        return new float[]{0.08f, 1.0f};
    }

    @Override
    public void setScreenBrightnessMode(BrightnessMode mode) {
        HostActivity host = hostActivity();
        if (host != null) {
            host.setScreenBrightnessMode(mode);
        }
    }

    @Override
    public BrightnessMode getScreenBrightnessMode() {
        HostActivity host = hostActivity();
        return host == null ? BrightnessMode.SYSTEM : host.getScreenBrightnessMode();
    }

    @Override
    public float getKeyboardBrightness() {
        HostActivity host = hostActivity();
        return host == null ? -1.0f : host.getButtonBrightness();
    }

    @Override
    public void setKeyboardBrightness(float brightness) {
        HostActivity host = hostActivity();
        if (host != null) {
            host.setButtonBrightness(brightness);
        }
    }

    @Override
    public void setKeyboardBrightnessMode(BrightnessMode mode) {
        HostActivity host = hostActivity();
        if (host != null) {
            host.setButtonBrightnessMode(mode);
        }
    }

    @Override
    public BrightnessMode getKeyboardBrightnessMode() {
        HostActivity host = hostActivity();
        return host == null ? BrightnessMode.SYSTEM : host.getButtonBrightnessMode();
    }

    @Override
    public void setScreenTimeout(int timeout) {
        HostActivity host = hostActivity();
        if (host != null) {
            host.setTimeoutMs(timeout);
        }
    }

    @Override
    public int getScreenTimeout() {
        HostActivity host = hostActivity();
        return host == null ? 0 : host.getTimeoutMs();
    }

    @Override
    public void switchNightMode(boolean nightMode, boolean immediate) {
        // The night flag is stored even without a host. The fade animates unless immediate is set.
        DkEnv.get().setNightMode(nightMode);
        HostActivity host = hostActivity();
        if (host != null) {
            host.setFadeVisible(nightMode, !immediate);
        }
    }

    @Override
    public boolean inNightMode() {
        return DkEnv.get().isNightMode();
    }

    /**
     * Eye-saving mode tints the overlays warm; the densities are the red, green and blue factors.
     */
    @Override
    public float[] getEyesSavingModeDensity() {
        return eyesSavingMode ? new float[]{1.0f, 0.9f, 0.75f} : new float[]{1.0f, 1.0f, 1.0f};
    }

    @Override
    public void switchEyesSavingMode(boolean enabled) {
        // The mode is stored first so the densities read next follow it. Turning it off passes 1,
        // 1, 1.
        eyesSavingMode = enabled;
        float[] density = getEyesSavingModeDensity();
        Overlay.setOverlayRgb(density[0], density[1], density[2]);
    }

    // system ui

    @Override
    public void addSystemUiConditioner(ReadingMenuDelegate systemUiConditioner) {
        // Each change recomputes the bars as present.
        systemUiConditioners.add(systemUiConditioner);
        updateSystemUi(true);
    }

    @Override
    public void removeSystemUiConditioner(ReadingMenuDelegate systemUiConditioner) {
        systemUiConditioners.remove(systemUiConditioner);
        updateSystemUi(true);
    }

    /**
     * The conditioners are asked newest last, so the newest one's choice wins. With present false
     * the bars are hidden.
     */
    @Override
    public void updateSystemUi(boolean present) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Each conditioner may set any of the three values. A value no one sets leaves that part
        // of the window unchanged.
        OptionalValue<Boolean> lightStatusBar = new OptionalValue<>();
        OptionalValue<SystemUiMode> navigationMode = new OptionalValue<>();
        OptionalValue<Integer> navigationColor = new OptionalValue<>();
        for (ReadingMenuDelegate conditioner : systemUiConditioners) {
            conditioner.chooseStatusBarStyle(lightStatusBar);
            conditioner.chooseNavigationBarMode(navigationMode);
            conditioner.chooseNavigationBarColor(navigationColor);
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current flags, so bits set elsewhere are kept.
        int flags = decor.getSystemUiVisibility();
        // The light status bar flag needs API 23. Below that, the choice is ignored.
        if (lightStatusBar.isSet() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = lightStatusBar.getValue() ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Example: present true with a GONE navigation choice hides only the navigation bar, in
        // sticky immersive mode, and the status bar stays shown. present false hides both.
        boolean hideNavigation = !present || (navigationMode.isSet() && navigationMode.getValue() == SystemUiMode.GONE);
        flags = hideNavigation ? flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : flags & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = present ? flags & ~View.SYSTEM_UI_FLAG_FULLSCREEN : flags | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decor.setSystemUiVisibility(flags);
        if (navigationColor.isSet()) {
            window.setNavigationBarColor(navigationColor.getValue());
        }
    }

    // theme: page metrics

    @Override
    public ThemeColors getTheme() {
        // Each value is read from the current theme on every call. A missing colour attribute
        // gives 0.
        return new ThemeColors() {
            @Override
            public int getBackgroundColor() {
                return themeColor(android.R.attr.colorBackground);
            }

            @Override
            public int getTextColor() {
                return themeColor(android.R.attr.textColorPrimary);
            }

            @Override
            public int getAccentColor() {
                return themeColor(android.R.attr.colorAccent);
            }

            @Override
            public int getDividerColor() {
                TypedArray values = getContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                try {
                    Drawable divider = values.getDrawable(0);
                    // Only a plain colour divider has a colour. Any other drawable, or none, gives
                    // 0.
                    return divider instanceof ColorDrawable ? ((ColorDrawable) divider).getColor() : 0;
                } finally {
                    values.recycle();
                }
            }

            @Override
            public int getShadowColor() {
                return 0x33000000;
            }

            @Override
            public int getColor() {
                return themeColor(android.R.attr.colorPrimary);
            }

            @Override
            public int getStatusBarHeight() {
                return DkEnv.get().getStatusBarHeight(getContext());
            }

            @Override
            public int getNavigationHeight() {
                // The platform's navigation_bar_height dimension, or 0 when it is not defined.
                int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            }

            /**
             * The status bar plus the theme's action bar height.
             */
            @Override
            public int getPageHeaderHeight() {
                TypedValue value = new TypedValue();
                // Example: a 24-pixel status bar plus a resolved 56-pixel action bar gives 80. An
                // attribute that doesn't resolve adds 0.
                int actionBar = getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                        ? TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics()) : 0;
                return getStatusBarHeight() + actionBar;
            }

            /**
             * Pages lie under the translucent status bar.
             */
            @Override
            public int getPagePaddingTop() {
                return getStatusBarHeight();
            }

            /**
             * Pages shown with the cover page leave room for its tab bar.
             */
            @Override
            public int getPagePaddingBottom() {
                return readingPage == null ? coverPage.getPaddingBottom() : 0;
            }

            @Override
            public int getHorizontalPadding() {
                // 16 dp in pixels, for example 48 at density 3.
                return Math.round(16 * getResources().getDisplayMetrics().density);
            }
        };
    }

    public final int themeColor(int attr) {
        // The TypedArray is recycled even when getColor throws.
        TypedArray values = getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    // misc

    @Override
    public void prompt(String message, int duration) {
        MessageToast.makeText(getContext(), message, duration).show();
    }

    @Override
    public void prompt(String message) {
        prompt(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showGoogleSignInDialog(PageTrackNode pageTrackNode) {
        // A null node gives an empty page name.
        AccountManager2.getInstance().loginUser(pageTrackNode == null ? "" : pageTrackNode.getPageName(), null);
    }

    @Override
    public void setQuitOnBack(boolean quitOnBack) {
        this.quitOnBack = quitOnBack;
    }

    @Override
    public boolean isQuitOnBack() {
        return quitOnBack;
    }

    /**
     * Milliseconds this controller has been active, the current stretch included.
     */
    @Override
    public long getTotalActiveTime() {
        // Example: 5000 ms stored plus a current stretch of 2000 ms gives 7000. While inactive,
        // only the stored total is returned.
        return totalActiveTime + (activeSince >= 0 ? SystemClock.elapsedRealtime() - activeSince : 0);
    }
}
